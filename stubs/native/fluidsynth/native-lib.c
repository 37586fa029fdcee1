/*
 * Stand-in for the synthesizer library "native-lib" (a FluidSynth build) that
 * com.almevel.fluidsynth.FluidsynthNative loads. The real library needs an Android audio device;
 * this one keeps the synthesizer's clock and state without sound:
 *  - setMidiPath reads the standard MIDI file: its division, tempo map and length in ticks;
 *  - start/stop run and hold a tick clock over it, from the monotonic system clock, at the
 *    file's tempo map, or at the tempo set with setSpeed (beats per minute) when one is set;
 *  - seekto moves the clock, setLoop makes it wrap at the end instead of finishing;
 *  - realtime MIDI (playReatimeMidi/playSuperMidi/playRight/releaseRight) sets which keys sound.
 * getStatus: 0 no file, 1 playing, 2 stopped, 3 finished (reached the end without looping).
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define MAX_TEMPOS 4096

typedef struct {
    long tick;
    long us_per_quarter;
} tempo_t;

static struct {
    pthread_mutex_t lock;
    int loaded;
    int division;          /* ticks per quarter note; < 0 for SMPTE (frames << 8 | ticks) */
    long total_tick;
    tempo_t tempos[MAX_TEMPOS];
    int ntempos;
    int speed_bpm;         /* 0: follow the file's tempo map */
    int loop;
    int playing;
    int finished;
    long anchor_tick;      /* tick at anchor time */
    double anchor_time;    /* seconds, monotonic */
    unsigned char keys[16][128];
    int right_keys[128];
    float gain;
    char font_path[1024];
} S = {PTHREAD_MUTEX_INITIALIZER};

static double now_seconds(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return ts.tv_sec + ts.tv_nsec / 1e9;
}

/* ---- reading the MIDI file ---- */

static long read_be(const unsigned char *p, int n) {
    long v = 0;
    for (int i = 0; i < n; i++) v = (v << 8) | p[i];
    return v;
}

static long read_var(const unsigned char **p, const unsigned char *end) {
    long v = 0;
    while (*p < end) {
        unsigned char b = *(*p)++;
        v = (v << 7) | (b & 0x7f);
        if (!(b & 0x80)) break;
    }
    return v;
}

static int tempo_cmp(const void *a, const void *b) {
    long d = ((const tempo_t *) a)->tick - ((const tempo_t *) b)->tick;
    return d < 0 ? -1 : d > 0;
}

/* Returns 0 when the file was read. */
static int load_midi(const char *path) {
    FILE *f = fopen(path, "rb");
    if (!f) return -1;
    fseek(f, 0, SEEK_END);
    long size = ftell(f);
    fseek(f, 0, SEEK_SET);
    unsigned char *buf = malloc(size > 0 ? size : 1);
    if (!buf || fread(buf, 1, size, f) != (size_t) size) {
        fclose(f);
        free(buf);
        return -1;
    }
    fclose(f);
    if (size < 14 || memcmp(buf, "MThd", 4) != 0) {
        free(buf);
        return -1;
    }
    long hlen = read_be(buf + 4, 4);
    int ntracks = (int) read_be(buf + 10, 2);
    int division = (int) (int16_t) read_be(buf + 12, 2);
    const unsigned char *p = buf + 8 + hlen, *end = buf + size;
    S.ntempos = 0;
    S.total_tick = 0;
    for (int t = 0; t < ntracks && p + 8 <= end; t++) {
        if (memcmp(p, "MTrk", 4) != 0) break;
        long len = read_be(p + 4, 4);
        const unsigned char *q = p + 8, *tend = p + 8 + len;
        if (tend > end) tend = end;
        long tick = 0;
        unsigned char status = 0;
        while (q < tend) {
            tick += read_var(&q, tend);
            if (q >= tend) break;
            unsigned char b = *q;
            if (b & 0x80) {
                status = b;
                q++;
            }
            if (status == 0xff) {
                if (q >= tend) break;
                unsigned char type = *q++;
                long mlen = read_var(&q, tend);
                if (type == 0x51 && mlen == 3 && q + 3 <= tend && S.ntempos < MAX_TEMPOS) {
                    S.tempos[S.ntempos].tick = tick;
                    S.tempos[S.ntempos].us_per_quarter = read_be(q, 3);
                    S.ntempos++;
                }
                q += mlen;
                if (type == 0x2f) break;
            } else if (status == 0xf0 || status == 0xf7) {
                long mlen = read_var(&q, tend);
                q += mlen;
            } else {
                int hi = status & 0xf0;
                q += (hi == 0xc0 || hi == 0xd0) ? 1 : 2;
            }
        }
        if (tick > S.total_tick) S.total_tick = tick;
        p = p + 8 + len;
    }
    free(buf);
    qsort(S.tempos, S.ntempos, sizeof(tempo_t), tempo_cmp);
    if (S.ntempos == 0 || S.tempos[0].tick > 0) {
        memmove(S.tempos + 1, S.tempos, sizeof(tempo_t) * (S.ntempos < MAX_TEMPOS ? S.ntempos : MAX_TEMPOS - 1));
        S.tempos[0].tick = 0;
        S.tempos[0].us_per_quarter = 500000;
        if (S.ntempos < MAX_TEMPOS) S.ntempos++;
    }
    S.division = division;
    return 0;
}

/* ---- the clock ---- */

/* Seconds per tick at the given tick. */
static double tick_seconds(long tick) {
    if (S.division < 0) {
        int fps = -(S.division >> 8);
        int tpf = S.division & 0xff;
        return 1.0 / ((fps == 29 ? 29.97 : fps) * (tpf > 0 ? tpf : 1));
    }
    int div = S.division > 0 ? S.division : 480;
    if (S.speed_bpm > 0) return 60.0 / S.speed_bpm / div;
    long us = S.tempos[0].us_per_quarter;
    for (int i = 0; i < S.ntempos && S.tempos[i].tick <= tick; i++) us = S.tempos[i].us_per_quarter;
    return us / 1e6 / div;
}

/* The tick reached from tick `from` after `secs` seconds (following tempo changes). */
static long advance(long from, double secs) {
    long tick = from;
    while (secs > 0) {
        long next = -1;
        if (S.speed_bpm <= 0 && S.division > 0) {
            for (int i = 0; i < S.ntempos; i++) {
                if (S.tempos[i].tick > tick) {
                    next = S.tempos[i].tick;
                    break;
                }
            }
        }
        double per = tick_seconds(tick);
        if (next < 0 || (next - tick) * per > secs) return tick + (long) (secs / per);
        secs -= (next - tick) * per;
        tick = next;
    }
    return tick;
}

/* Brings the clock up to now; called with the lock held. */
static long current_locked(void) {
    if (!S.playing) return S.anchor_tick;
    double t = now_seconds();
    long tick = advance(S.anchor_tick, t - S.anchor_time);
    if (S.total_tick > 0 && tick >= S.total_tick) {
        if (S.loop) {
            tick %= S.total_tick;
        } else {
            tick = S.total_tick;
            S.playing = 0;
            S.finished = 1;
        }
    }
    S.anchor_tick = tick;
    S.anchor_time = t;
    return tick;
}

/* ---- JNI ---- */

#define FN(name) Java_com_almevel_fluidsynth_FluidsynthNative_##name

JNIEXPORT void JNICALL FN(setSpeed)(JNIEnv *env, jobject self, jint speed) {
    pthread_mutex_lock(&S.lock);
    current_locked();
    S.speed_bpm = speed > 0 ? speed : 0;
    pthread_mutex_unlock(&S.lock);
}

JNIEXPORT void JNICALL FN(setMidiPath)(JNIEnv *env, jobject self, jstring path) {
    if (!path) return;
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    pthread_mutex_lock(&S.lock);
    S.playing = 0;
    S.finished = 0;
    S.anchor_tick = 0;
    S.loaded = load_midi(p) == 0;
    pthread_mutex_unlock(&S.lock);
    (*env)->ReleaseStringUTFChars(env, path, p);
}

JNIEXPORT void JNICALL FN(setLoop)(JNIEnv *env, jobject self, jboolean loop) {
    pthread_mutex_lock(&S.lock);
    current_locked();
    S.loop = loop ? 1 : 0;
    pthread_mutex_unlock(&S.lock);
}

JNIEXPORT void JNICALL FN(setFontPath)(JNIEnv *env, jobject self, jstring path) {
    if (!path) return;
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    pthread_mutex_lock(&S.lock);
    snprintf(S.font_path, sizeof S.font_path, "%s", p);
    pthread_mutex_unlock(&S.lock);
    (*env)->ReleaseStringUTFChars(env, path, p);
}

JNIEXPORT void JNICALL FN(start)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&S.lock);
    if (S.loaded && !S.playing) {
        if (S.finished) S.anchor_tick = 0;
        S.finished = 0;
        S.playing = 1;
        S.anchor_time = now_seconds();
    }
    pthread_mutex_unlock(&S.lock);
}

JNIEXPORT void JNICALL FN(stop)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&S.lock);
    current_locked();
    S.playing = 0;
    memset(S.keys, 0, sizeof S.keys);
    pthread_mutex_unlock(&S.lock);
}

JNIEXPORT jint JNICALL FN(currentTick)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&S.lock);
    long t = current_locked();
    pthread_mutex_unlock(&S.lock);
    return (jint) t;
}

JNIEXPORT jint JNICALL FN(totalTick)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&S.lock);
    long t = S.loaded ? S.total_tick : 0;
    pthread_mutex_unlock(&S.lock);
    return (jint) t;
}

JNIEXPORT void JNICALL FN(seekto)(JNIEnv *env, jobject self, jint seek) {
    pthread_mutex_lock(&S.lock);
    long t = seek < 0 ? 0 : seek;
    if (t > S.total_tick) t = S.total_tick;
    S.anchor_tick = t;
    S.anchor_time = now_seconds();
    S.finished = 0;
    pthread_mutex_unlock(&S.lock);
}

JNIEXPORT jint JNICALL FN(getBpm)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&S.lock);
    int bpm = 0;
    if (S.speed_bpm > 0) {
        bpm = S.speed_bpm;
    } else if (S.loaded && S.division > 0) {
        long tick = current_locked();
        long us = S.tempos[0].us_per_quarter;
        for (int i = 0; i < S.ntempos && S.tempos[i].tick <= tick; i++) us = S.tempos[i].us_per_quarter;
        bpm = (int) (60000000L / us);
    }
    pthread_mutex_unlock(&S.lock);
    return bpm;
}

JNIEXPORT jint JNICALL FN(getMidiTempo)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&S.lock);
    int us = S.loaded ? (int) S.tempos[0].us_per_quarter : 0;
    pthread_mutex_unlock(&S.lock);
    return us;
}

JNIEXPORT jint JNICALL FN(getStatus)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&S.lock);
    current_locked();
    int st = !S.loaded ? 0 : S.playing ? 1 : S.finished ? 3 : 2;
    pthread_mutex_unlock(&S.lock);
    return st;
}

JNIEXPORT void JNICALL FN(destory)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&S.lock);
    S.loaded = S.playing = S.finished = 0;
    S.anchor_tick = 0;
    S.total_tick = 0;
    S.ntempos = 0;
    S.speed_bpm = 0;
    memset(S.keys, 0, sizeof S.keys);
    memset(S.right_keys, 0, sizeof S.right_keys);
    pthread_mutex_unlock(&S.lock);
}

/* Note-on/off messages set which keys sound (a note-on of velocity 0 is a note-off). */
static void play_bytes(JNIEnv *env, jbyteArray data) {
    if (!data) return;
    jsize n = (*env)->GetArrayLength(env, data);
    jbyte *b = (*env)->GetByteArrayElements(env, data, NULL);
    pthread_mutex_lock(&S.lock);
    for (jsize i = 0; i + 2 < n;) {
        unsigned char st = (unsigned char) b[i];
        int hi = st & 0xf0, ch = st & 0x0f;
        if (hi == 0x90 || hi == 0x80) {
            int key = b[i + 1] & 0x7f, vel = b[i + 2] & 0x7f;
            S.keys[ch][key] = (hi == 0x90 && vel > 0) ? (unsigned char) vel : 0;
            i += 3;
        } else if (st & 0x80) {
            i += (hi == 0xc0 || hi == 0xd0) ? 2 : 3;
        } else {
            i++;
        }
    }
    pthread_mutex_unlock(&S.lock);
    (*env)->ReleaseByteArrayElements(env, data, b, JNI_ABORT);
}

JNIEXPORT void JNICALL FN(playReatimeMidi)(JNIEnv *env, jobject self, jbyteArray data) {
    play_bytes(env, data);
}

JNIEXPORT void JNICALL FN(playSuperMidi)(JNIEnv *env, jobject self, jbyteArray data) {
    play_bytes(env, data);
}

JNIEXPORT void JNICALL FN(playRight)(JNIEnv *env, jobject self, jintArray keys) {
    if (!keys) return;
    jsize n = (*env)->GetArrayLength(env, keys);
    jint *k = (*env)->GetIntArrayElements(env, keys, NULL);
    pthread_mutex_lock(&S.lock);
    for (jsize i = 0; i < n; i++) if (k[i] >= 0 && k[i] < 128) S.right_keys[k[i]] = 1;
    pthread_mutex_unlock(&S.lock);
    (*env)->ReleaseIntArrayElements(env, keys, k, JNI_ABORT);
}

JNIEXPORT void JNICALL FN(releaseRight)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&S.lock);
    memset(S.right_keys, 0, sizeof S.right_keys);
    pthread_mutex_unlock(&S.lock);
}

JNIEXPORT void JNICALL FN(updateZengyi)(JNIEnv *env, jclass cls, jfloat zengyi) {
    pthread_mutex_lock(&S.lock);
    S.gain = zengyi;
    pthread_mutex_unlock(&S.lock);
}
