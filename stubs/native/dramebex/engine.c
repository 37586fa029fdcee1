/*
 * Stand-in for the score engine library "DrameBex-android" that
 * fr.dorvelix.android.drawcommand.NativeBaseClass loads (the Java side: dramebex.guido,
 * dramebex.guidoscorebase, fr.dorvelix.android.Musicxml2guido). The real engine is a score
 * renderer and player; this one is a plain renderer of the score the app hands it:
 *  - it reads the MusicXML (measures, meters, notes of both staves, timing at 30 ticks a beat),
 *  - lays the measures out in lines and pages for the screen width, writes the pages as SVG in
 *    one HTML file and reports the load through guidoscorebase.OnLoadStatu (2 pages written,
 *    3 all loaded, 4 error),
 *  - answers the page, line, staff, note and beat queries from that layout,
 *  - runs the beat player (JPQ): one beat after another at the speed set, reported through
 *    OnJiepai / OnJiepaiProgress / OnJiepaiFinish.
 * It keeps the played MIDI the evaluation calls hand it but grades nothing, so it reports no
 * evaluation results.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#include "score.h"

#define MARGIN 20
#define LINE_H 170

typedef struct {
    int page, line, row;
    int left, top, right, bottom;
} mrect_t;

static JavaVM *g_vm;
static jclass g_base;   /* dramebex/guidoscorebase */

static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;
static score_t g_score;
static mrect_t *g_rects;
static int g_loaded, g_width = 1080, g_page_h = 1527, g_pages, g_lines;
static int g_function_type, g_resolv_mode, g_hezou_type;
static char g_music_font[128], g_text_font[128];

/* played MIDI handed to the evaluation calls */
static unsigned char *g_input;
static size_t g_input_len;

/* ---- layout ---- */

static void layout(int width) {
    g_width = width < 320 ? 320 : width;
    g_page_h = (int) (g_width * 1.414);
    int per_line = (g_width - 2 * MARGIN) / 240;
    if (per_line < 1) per_line = 1;
    int lines_per_page = (g_page_h - 2 * MARGIN) / LINE_H;
    if (lines_per_page < 1) lines_per_page = 1;
    int mw = (g_width - 2 * MARGIN) / per_line;
    free(g_rects);
    g_rects = calloc(g_score.nmeasures > 0 ? g_score.nmeasures : 1, sizeof(mrect_t));
    for (int i = 0; i < g_score.nmeasures; i++) {
        mrect_t *r = &g_rects[i];
        r->line = i / per_line;
        r->page = r->line / lines_per_page;
        r->row = r->line % lines_per_page;
        r->left = MARGIN + (i % per_line) * mw;
        r->right = r->left + mw;
        r->top = MARGIN + r->row * LINE_H;
        r->bottom = r->top + 150;
    }
    g_lines = g_score.nmeasures ? g_rects[g_score.nmeasures - 1].line + 1 : 0;
    g_pages = g_score.nmeasures ? g_rects[g_score.nmeasures - 1].page + 1 : 0;
}

static int total_ticks(void) {
    return g_score.nmeasures ? g_score.measures[g_score.nmeasures - 1].end : 0;
}

static int total_beats(void) {
    return (total_ticks() + TICKS_PER_BEAT - 1) / TICKS_PER_BEAT;
}

static int measure_at(int tick) {
    for (int i = 0; i < g_score.nmeasures; i++) if (tick < g_score.measures[i].end) return i;
    return g_score.nmeasures - 1;
}

static int staff_top(const mrect_t *r, int staff) {
    return staff == 2 ? r->top + 90 : r->top + 20;
}

static void head_pos(const note_t *n, int *x, int *y) {
    static const int letter[] = {0, 0, 1, 1, 2, 3, 3, 4, 4, 5, 5, 6};
    const measure_t *m = &g_score.measures[n->measure < g_score.nmeasures ? n->measure : g_score.nmeasures - 1];
    const mrect_t *r = &g_rects[m - g_score.measures];
    int len = m->end - m->start > 0 ? m->end - m->start : 1;
    *x = r->left + 10 + (n->start - m->start) * (r->right - r->left - 20) / len;
    int d = (n->key / 12 - 1) * 7 + letter[n->key % 12];
    int bottom = staff_top(r, n->staff) + 40;
    *y = bottom - (d - (n->staff == 2 ? 18 : 30)) * 5;  /* bottom line: E4 treble, G2 bass */
}

static int write_html(const char *path) {
    FILE *f = fopen(path, "w");
    if (!f) return -1;
    fprintf(f, "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"></head><body style=\"margin:0\">\n");
    for (int p = 0; p < g_pages; p++) {
        fprintf(f, "<svg id=\"page%d\" xmlns=\"http://www.w3.org/2000/svg\" width=\"%d\" height=\"%d\" viewBox=\"0 0 %d %d\">\n",
                p + 1, g_width, g_page_h, g_width, g_page_h);
        for (int i = 0; i < g_score.nmeasures; i++) {
            const mrect_t *r = &g_rects[i];
            if (r->page != p) continue;
            for (int s = 1; s <= 2; s++) {
                int t = staff_top(r, s);
                for (int l = 0; l < 5; l++) {
                    fprintf(f, "<line x1=\"%d\" y1=\"%d\" x2=\"%d\" y2=\"%d\" stroke=\"black\"/>\n", r->left, t + l * 10, r->right, t + l * 10);
                }
            }
            fprintf(f, "<line id=\"bar%d\" x1=\"%d\" y1=\"%d\" x2=\"%d\" y2=\"%d\" stroke=\"black\"/>\n",
                    i, r->right, staff_top(r, 1), r->right, staff_top(r, 2) + 40);
        }
        for (int i = 0; i < g_score.nnotes; i++) {
            const note_t *n = &g_score.notes[i];
            if (n->measure >= g_score.nmeasures || g_rects[n->measure].page != p) continue;
            int x, y;
            head_pos(n, &x, &y);
            fprintf(f, "<ellipse id=\"note%d\" cx=\"%d\" cy=\"%d\" rx=\"5\" ry=\"4\" fill=\"black\"/>\n", i, x, y);
        }
        fprintf(f, "</svg>\n");
    }
    fprintf(f, "</body></html>\n");
    return fclose(f) == 0 ? 0 : -1;
}

/* ---- Java objects ---- */

static void set_int(JNIEnv *env, jobject o, const char *name, int v) {
    jfieldID id = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, "I");
    if (id) (*env)->SetIntField(env, o, id, v);
    else (*env)->ExceptionClear(env);
}

static void set_obj(JNIEnv *env, jobject o, const char *name, const char *sig, jobject v) {
    jfieldID id = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), name, sig);
    if (id) (*env)->SetObjectField(env, o, id, v);
    else (*env)->ExceptionClear(env);
}

static jobject new_obj(JNIEnv *env, const char *cls) {
    jclass c = (*env)->FindClass(env, cls);
    if (!c) return NULL;
    jmethodID ctor = (*env)->GetMethodID(env, c, "<init>", "()V");
    return ctor ? (*env)->NewObject(env, c, ctor) : NULL;
}

static jobject new_rect(JNIEnv *env, int l, int t, int r, int b) {
    jobject o = new_obj(env, "dramebex/guidorect");
    if (!o) return NULL;
    set_int(env, o, "left", l);
    set_int(env, o, "top", t);
    set_int(env, o, "right", r);
    set_int(env, o, "bottom", b);
    return o;
}

static jintArray int_array(JNIEnv *env, const int *v, int n) {
    jintArray a = (*env)->NewIntArray(env, n);
    if (a && n) (*env)->SetIntArrayRegion(env, a, 0, n, v);
    return a;
}

static void call_static(JNIEnv *env, const char *name, const char *sig, ...) {
    if (!g_base) return;
    jmethodID m = (*env)->GetStaticMethodID(env, g_base, name, sig);
    if (!m) {
        (*env)->ExceptionClear(env);
        return;
    }
    va_list ap;
    va_start(ap, sig);
    (*env)->CallStaticVoidMethodV(env, g_base, m, ap);
    va_end(ap);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
}

static char *utf(JNIEnv *env, jstring s) {
    if (!s) return strdup("");
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *d = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return d;
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    g_vm = vm;
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) == JNI_OK) {
        jclass c = (*env)->FindClass(env, "dramebex/guidoscorebase");
        if (c) g_base = (*env)->NewGlobalRef(env, c);
        else (*env)->ExceptionClear(env);
    }
    return JNI_VERSION_1_6;
}

static void ensure_base(JNIEnv *env) {
    if (g_base) return;
    jclass c = (*env)->FindClass(env, "dramebex/guidoscorebase");
    if (c) g_base = (*env)->NewGlobalRef(env, c);
    else (*env)->ExceptionClear(env);
}

/* ---- dramebex.guido ---- */

JNIEXPORT void JNICALL Java_dramebex_guido_Init(JNIEnv *env, jclass cls, jstring music, jstring text) {
    char *m = utf(env, music), *t = utf(env, text);
    snprintf(g_music_font, sizeof g_music_font, "%s", m);
    snprintf(g_text_font, sizeof g_text_font, "%s", t);
    free(m);
    free(t);
}

/* ---- loading ---- */

#define BASE(name) Java_dramebex_guidoscorebase_##name

JNIEXPORT void JNICALL BASE(ELEInit)(JNIEnv *env, jclass cls, jstring src, jstring dest, jstring abc, jint width) {
    ensure_base(env);
    char *s = utf(env, src), *d = utf(env, dest);
    char *xml = read_file(s);
    int status = 4, code = 1;
    pthread_mutex_lock(&g_lock);
    score_free(&g_score);
    g_loaded = 0;
    if (xml && score_parse(xml, &g_score) == 0) {
        layout(width);
        g_loaded = 1;
        if (write_html(d) == 0) status = 2, code = 0;
        else code = 2;
    }
    pthread_mutex_unlock(&g_lock);
    call_static(env, "OnLoadStatu", "(II)V", status, code);
    if (status == 2) call_static(env, "OnLoadStatu", "(II)V", 3, 0);
    free(xml);
    free(s);
    free(d);
}

static void stop_jpq(void);

JNIEXPORT void JNICALL BASE(ELERelease)(JNIEnv *env, jclass cls) {
    stop_jpq();
    pthread_mutex_lock(&g_lock);
    score_free(&g_score);
    free(g_rects);
    g_rects = NULL;
    g_loaded = g_pages = g_lines = 0;
    pthread_mutex_unlock(&g_lock);
}

/* Transposes the MusicXML at src by `semitones` into dest: 1 when written, else 0. */
JNIEXPORT jint JNICALL BASE(analyzeXML)(JNIEnv *env, jclass cls, jstring src, jstring dest, jint semitones) {
    char *s = utf(env, src), *d = utf(env, dest);
    char *xml = read_file(s);
    int ok = xml && transpose_xml(xml, semitones, d) == 0;
    free(xml);
    free(s);
    free(d);
    return ok ? 1 : 0;
}

/* Answers a command or MusicXML text: the key signature (fifths) of the given MusicXML, "" if none. */
JNIEXPORT jstring JNICALL BASE(analyzeKey)(JNIEnv *env, jclass cls, jstring text) {
    char *t = utf(env, text);
    char out[32] = "";
    const char *f = strstr(t, "<fifths>");
    if (f) snprintf(out, sizeof out, "%d", atoi(f + 8));
    free(t);
    return (*env)->NewStringUTF(env, out);
}

JNIEXPORT jint JNICALL BASE(GetPageCount)(JNIEnv *env, jobject self) {
    return g_pages;
}

JNIEXPORT void JNICALL BASE(close)(JNIEnv *env, jobject self) {
    BASE(ELERelease)(env, NULL);
}

JNIEXPORT jobjectArray JNICALL BASE(GetMeters)(JNIEnv *env, jclass cls) {
    jclass c = (*env)->FindClass(env, "dramebex/guidodate");
    int n = 0;
    for (int i = 0; i < g_score.nmeasures; i++) n += g_score.measures[i].meter_change;
    jobjectArray a = (*env)->NewObjectArray(env, n, c, NULL);
    for (int i = 0; i < n; i++) (*env)->SetObjectArrayElement(env, a, i, new_obj(env, "dramebex/guidodate"));
    return a;
}

JNIEXPORT jobjectArray JNICALL BASE(getSvgPageInfo)(JNIEnv *env, jclass cls) {
    jclass c = (*env)->FindClass(env, "dramebex/SVGPageInfo");
    jobjectArray a = (*env)->NewObjectArray(env, g_pages, c, NULL);
    jfieldID w = (*env)->GetFieldID(env, c, "width", "F"), h = (*env)->GetFieldID(env, c, "height", "F");
    for (int i = 0; i < g_pages; i++) {
        jobject o = new_obj(env, "dramebex/SVGPageInfo");
        (*env)->SetFloatField(env, o, w, (float) g_width);
        (*env)->SetFloatField(env, o, h, (float) g_page_h);
        (*env)->SetObjectArrayElement(env, a, i, o);
    }
    return a;
}

/* The rectangle is reported only through queries that return one. */
JNIEXPORT void JNICALL BASE(GetRectByJiepai)(JNIEnv *env, jclass cls, jint jiepai, jint page, jint index) {
}

JNIEXPORT void JNICALL BASE(updateFuntionType)(JNIEnv *env, jclass cls, jint type, jobject infos) {
    g_function_type = type;
}

JNIEXPORT void JNICALL BASE(setResolvModeType)(JNIEnv *env, jclass cls, jint type) {
    g_resolv_mode = type;
}

JNIEXPORT void JNICALL BASE(setHezouType)(JNIEnv *env, jclass cls, jint type) {
    g_hezou_type = type;
}

/* ---- beats, staves, notes ---- */

/* The staves at beat `beat`: notes starting in it (keys, ends, voices, heads) and notes held into it. */
static jobject key_list(JNIEnv *env, int beat) {
    jobject o = new_obj(env, "dramebex/SVGMidiKeyList");
    if (!o || !g_loaded) return o;
    int tick = beat * TICKS_PER_BEAT;
    int m = measure_at(tick);
    const mrect_t *r = &g_rects[m];
    set_int(env, o, "page", r->page);
    set_int(env, o, "line", r->row + 1);
    set_int(env, o, "index", beat);
    set_int(env, o, "beatCount", beat);
    set_obj(env, o, "rectStaffHight", "Ldramebex/guidorect;", new_rect(env, r->left, staff_top(r, 1), r->right, staff_top(r, 1) + 40));
    set_obj(env, o, "rectStaffLow", "Ldramebex/guidorect;", new_rect(env, r->left, staff_top(r, 2), r->right, staff_top(r, 2) + 40));
    int top_min = staff_top(r, 1);
    static const char *sfx[2] = {"High", "Low"};
    for (int s = 1; s <= 2; s++) {
        int n = 0, held = 0;
        int *keys = malloc(sizeof(int) * (g_score.nnotes + 1)), *ends = malloc(sizeof(int) * (g_score.nnotes + 1));
        int *voices = malloc(sizeof(int) * (g_score.nnotes + 1)), *held_keys = malloc(sizeof(int) * (g_score.nnotes + 1));
        jclass rc = (*env)->FindClass(env, "dramebex/guidorect");
        jobjectArray heads = NULL;
        int *idx = malloc(sizeof(int) * (g_score.nnotes + 1));
        for (int i = 0; i < g_score.nnotes; i++) {
            const note_t *nt = &g_score.notes[i];
            if (nt->staff != s) continue;
            if (nt->start >= tick && nt->start < tick + TICKS_PER_BEAT) {
                idx[n] = i;
                keys[n] = nt->key;
                ends[n] = (nt->end + TICKS_PER_BEAT - 1) / TICKS_PER_BEAT;
                voices[n] = nt->voice;
                n++;
            } else if (nt->start < tick && nt->end > tick) {
                held_keys[held++] = nt->key;
            }
        }
        heads = (*env)->NewObjectArray(env, n, rc, NULL);
        for (int k = 0; k < n; k++) {
            int x, y;
            head_pos(&g_score.notes[idx[k]], &x, &y);
            if (y - 4 < top_min) top_min = y - 4;
            (*env)->SetObjectArrayElement(env, heads, k, new_rect(env, x - 5, y - 4, x + 5, y + 4));
        }
        char name[64];
        snprintf(name, sizeof name, "listCount%s", sfx[s - 1]);
        set_int(env, o, name, n);
        snprintf(name, sizeof name, "listCountyanying%s", sfx[s - 1]);
        set_int(env, o, name, held);
        snprintf(name, sizeof name, "midiKey%s", sfx[s - 1]);
        set_obj(env, o, name, "[I", int_array(env, keys, n));
        snprintf(name, sizeof name, "endBeatCount%s", sfx[s - 1]);
        set_obj(env, o, name, "[I", int_array(env, ends, n));
        snprintf(name, sizeof name, "voiceNum%s", sfx[s - 1]);
        set_obj(env, o, name, "[I", int_array(env, voices, n));
        snprintf(name, sizeof name, "yanyin%s", sfx[s - 1]);
        set_obj(env, o, name, "[I", int_array(env, held_keys, held));
        set_int(env, o, s == 1 ? "rectFutouHightListCount" : "rectFutouLowListCount", n);
        set_obj(env, o, s == 1 ? "rectFutouHightList" : "rectFutouLowList", "[Ldramebex/guidorect;", heads);
        free(keys);
        free(ends);
        free(voices);
        free(held_keys);
        free(idx);
    }
    set_int(env, o, "topMin", top_min);
    return o;
}

JNIEXPORT jobject JNICALL BASE(svgStaffRect)(JNIEnv *env, jclass cls, jint index, jint tag) {
    return key_list(env, index);
}

JNIEXPORT jobject JNICALL BASE(svgStaffProgressRect)(JNIEnv *env, jclass cls, jint staffOrder, jint beat) {
    return key_list(env, beat);
}

/* The staves at the beat where note number `note` (in score order) starts. */
JNIEXPORT jobject JNICALL BASE(svgStaffNoteRect)(JNIEnv *env, jclass cls, jint page, jint note) {
    int beat = note >= 0 && note < g_score.nnotes ? g_score.notes[note].start / TICKS_PER_BEAT : 0;
    return key_list(env, beat);
}

JNIEXPORT jobject JNICALL BASE(svgUnskilledRect)(JNIEnv *env, jclass cls, jint type, jint sdCount, jint laterStart, jint beat) {
    jobject o = new_obj(env, "dramebex/SVGUnskilledRegion");
    if (!o || !g_loaded) return o;
    int m = measure_at(beat * TICKS_PER_BEAT);
    const mrect_t *r = &g_rects[m];
    set_int(env, o, "tick", beat * TICKS_PER_BEAT);
    set_int(env, o, "index", beat);
    set_int(env, o, "page", r->page);
    set_int(env, o, "line", r->row + 1);
    set_int(env, o, "beatCount", beat);
    set_obj(env, o, "rectRegion", "Ldramebex/guidorect;", new_rect(env, r->left, r->top, r->right, r->bottom));
    return o;
}

/* The rectangle of measure `index`; a left of 10000 when there is none. */
JNIEXPORT jobject JNICALL BASE(svgGuidoBarRect)(JNIEnv *env, jclass cls, jint order, jint index, jboolean lastStart) {
    if (!g_loaded || index < 0 || index >= g_score.nmeasures) return new_rect(env, 10000, 0, 0, 0);
    const mrect_t *r = &g_rects[index];
    return new_rect(env, r->left, r->top, r->right, r->bottom);
}

static jobject note_info(JNIEnv *env, const note_t *n) {
    jobject o = new_obj(env, "dramebex/notemidiinfo");
    set_int(env, o, "key", n->key);
    set_int(env, o, "staff", n->staff);
    set_int(env, o, "dur", n->end - n->start);
    set_int(env, o, "matchindex", 0);
    return o;
}

/* Notes starting in the beat, of staff `staff` (0 both). */
static jobjectArray beat_notes(JNIEnv *env, int beat, int staff) {
    jclass c = (*env)->FindClass(env, "dramebex/notemidiinfo");
    int tick = beat * TICKS_PER_BEAT, n = 0;
    for (int i = 0; i < g_score.nnotes; i++) {
        const note_t *nt = &g_score.notes[i];
        if (nt->start >= tick && nt->start < tick + TICKS_PER_BEAT && (staff == 0 || nt->staff == staff)) n++;
    }
    jobjectArray a = (*env)->NewObjectArray(env, n, c, NULL);
    n = 0;
    for (int i = 0; i < g_score.nnotes; i++) {
        const note_t *nt = &g_score.notes[i];
        if (nt->start >= tick && nt->start < tick + TICKS_PER_BEAT && (staff == 0 || nt->staff == staff)) {
            (*env)->SetObjectArrayElement(env, a, n++, note_info(env, nt));
        }
    }
    return a;
}

JNIEXPORT jobjectArray JNICALL BASE(demonstrationOrderArrayStaff)(JNIEnv *env, jclass cls, jint index, jint tag) {
    return beat_notes(env, index, tag);
}

JNIEXPORT jobjectArray JNICALL BASE(getNoteRangeList)(JNIEnv *env, jclass cls, jint track, jint beat, jint range) {
    jclass c = (*env)->FindClass(env, "[Ldramebex/notemidiinfo;");
    int n = range > 0 ? range : 0;
    jobjectArray a = (*env)->NewObjectArray(env, n, c, NULL);
    for (int i = 0; i < n; i++) (*env)->SetObjectArrayElement(env, a, i, beat_notes(env, beat + i, track));
    return a;
}

JNIEXPORT jobject JNICALL BASE(tickStaffBeatCount)(JNIEnv *env, jclass cls, jint track, jint tick) {
    jclass c = (*env)->FindClass(env, "dramebex/IndexTick");
    jmethodID ctor = (*env)->GetMethodID(env, c, "<init>", "(III)V");
    int beat = tick < 0 ? 0 : tick / TICKS_PER_BEAT;
    return (*env)->NewObject(env, c, ctor, beat, beat * TICKS_PER_BEAT, 0);
}

/* 1 when scannedIndex lies within [start, end]. */
JNIEXPORT jint JNICALL BASE(yueJuIsInclude)(JNIEnv *env, jclass cls, jint staffOrder, jint start, jint end, jint scannedIndex) {
    return scannedIndex >= start && scannedIndex <= end ? 1 : 0;
}

static int measure_beat(int m) {
    return m >= 0 && m < g_score.nmeasures ? g_score.measures[m].start / TICKS_PER_BEAT : 0;
}

/* The first beats of the measures from `measure` on (each measure one passage). */
JNIEXPORT jintArray JNICALL BASE(yueJuStartBeats)(JNIEnv *env, jclass cls, jint track, jint measure, jint beatPos) {
    int from = measure < 0 ? 0 : measure, n = g_score.nmeasures > from ? g_score.nmeasures - from : 0;
    int *v = malloc(sizeof(int) * (n + 1));
    for (int i = 0; i < n; i++) v[i] = measure_beat(from + i);
    jintArray a = int_array(env, v, n);
    free(v);
    return a;
}

JNIEXPORT jint JNICALL BASE(yueJuStartIndex)(JNIEnv *env, jclass cls, jint track, jint measure, jint beatPos) {
    return measure_beat(measure) + beatPos;
}

JNIEXPORT jintArray JNICALL BASE(getSectionStartBeatCounts)(JNIEnv *env, jclass cls) {
    int n = g_score.nmeasures;
    int *v = malloc(sizeof(int) * (n + 1));
    for (int i = 0; i < n; i++) v[i] = measure_beat(i);
    jintArray a = int_array(env, v, n);
    free(v);
    return a;
}

/* The beat is the same in every staff. */
JNIEXPORT jint JNICALL BASE(getIndexInStaffTick)(JNIEnv *env, jclass cls, jint staff, jint index) {
    return index;
}

/* The beats of an opening pickup measure (shorter than its meter), 0 when there is none. */
JNIEXPORT jint JNICALL BASE(weakBeat)(JNIEnv *env, jclass cls) {
    if (!g_score.nmeasures) return 0;
    const measure_t *m = &g_score.measures[0];
    int full = m->beats * TICKS_PER_BEAT * 4 / m->beat_type;
    return m->end - m->start < full ? (m->end - m->start) / TICKS_PER_BEAT : 0;
}

JNIEXPORT jint JNICALL BASE(allMeterTotalTick)(JNIEnv *env, jclass cls) {
    return total_ticks();
}

JNIEXPORT jint JNICALL BASE(getLeftPosition)(JNIEnv *env, jclass cls, jint width) {
    return g_loaded ? g_rects[0].left : 0;
}

JNIEXPORT jint JNICALL BASE(getRightPosition)(JNIEnv *env, jclass cls, jint width) {
    int right = 0;
    for (int i = 0; g_loaded && i < g_score.nmeasures; i++) if (g_rects[i].right > right) right = g_rects[i].right;
    return right;
}

JNIEXPORT jint JNICALL BASE(getStartBeatCount)(JNIEnv *env, jclass cls, jint exercise) {
    return measure_beat(exercise);
}

JNIEXPORT jint JNICALL BASE(getLineCount)(JNIEnv *env, jclass cls) {
    return g_lines;
}

static int count_notes(int staff, int from_tick, int to_tick) {
    int n = 0;
    for (int i = 0; i < g_score.nnotes; i++) {
        const note_t *nt = &g_score.notes[i];
        if ((staff == 0 || nt->staff == staff) && nt->start >= from_tick && nt->start < to_tick) n++;
    }
    return n;
}

/* Right-hand (treble) notes of measure `exercise`. */
JNIEXPORT jint JNICALL BASE(getRightTotalCount)(JNIEnv *env, jclass cls, jint exercise) {
    if (exercise < 0 || exercise >= g_score.nmeasures) return 0;
    return count_notes(1, g_score.measures[exercise].start, g_score.measures[exercise].end);
}

JNIEXPORT jint JNICALL BASE(getTrackTotalCount)(JNIEnv *env, jclass cls, jint track) {
    return count_notes(track, 0, total_ticks() + 1);
}

JNIEXPORT jint JNICALL BASE(midiCount)(JNIEnv *env, jclass cls, jint track) {
    return count_notes(track, 0, total_ticks() + 1);
}

/* The last beat of measure `exercise`. */
JNIEXPORT jint JNICALL BASE(endIndex)(JNIEnv *env, jclass cls, jint exercise) {
    if (exercise < 0 || exercise >= g_score.nmeasures) return 0;
    return g_score.measures[exercise].end / TICKS_PER_BEAT - 1;
}

JNIEXPORT jint JNICALL BASE(measureStartTick)(JNIEnv *env, jclass cls, jint index) {
    return index >= 0 && index < g_score.nmeasures ? g_score.measures[index].start : 0;
}

JNIEXPORT jint JNICALL BASE(measureEndTick)(JNIEnv *env, jclass cls, jint index) {
    return index >= 0 && index < g_score.nmeasures ? g_score.measures[index].end : 0;
}

JNIEXPORT jint JNICALL BASE(getTotalBeatCount)(JNIEnv *env, jclass cls) {
    return total_beats();
}

JNIEXPORT jint JNICALL BASE(getLastBeatCount)(JNIEnv *env, jclass cls) {
    if (!g_score.nmeasures) return 0;
    const measure_t *m = &g_score.measures[g_score.nmeasures - 1];
    return (m->end - m->start) / TICKS_PER_BEAT;
}

/* ---- the beat player ---- */

static struct {
    pthread_t thread;
    int running, paused, stop;
    int speed;            /* beats a minute */
    int *beat_speed;      /* per beat, 0 = the speed */
    int nbeat_speed;
    int beat, end;
    int tag_tick;
    int sound;
    pthread_cond_t cond;
} J = {.speed = 90, .cond = PTHREAD_COND_INITIALIZER};

static void *jpq_run(void *arg) {
    JNIEnv *env;
    if ((*g_vm)->AttachCurrentThread(g_vm, (void **) &env, NULL) != JNI_OK) return NULL;
    for (;;) {
        pthread_mutex_lock(&g_lock);
        while (J.paused && !J.stop) pthread_cond_wait(&J.cond, &g_lock);
        if (J.stop || J.beat > J.end) {
            int finished = !J.stop;
            J.running = 0;
            pthread_mutex_unlock(&g_lock);
            if (finished) call_static(env, "OnJiepaiFinish", "()V");
            break;
        }
        int beat = J.beat++, total = J.end + 1;
        int speed = beat < J.nbeat_speed && J.beat_speed[beat] > 0 ? J.beat_speed[beat] : J.speed;
        pthread_mutex_unlock(&g_lock);
        call_static(env, "OnJiepai", "(I)V", beat);
        call_static(env, "OnJiepaiProgress", "(II)V", beat, total);
        long ms = 60000L / (speed > 0 ? speed : 1);
        struct timespec until;
        clock_gettime(CLOCK_REALTIME, &until);
        until.tv_sec += ms / 1000;
        until.tv_nsec += (ms % 1000) * 1000000L;
        if (until.tv_nsec >= 1000000000L) until.tv_sec++, until.tv_nsec -= 1000000000L;
        pthread_mutex_lock(&g_lock);
        while (!J.stop && pthread_cond_timedwait(&J.cond, &g_lock, &until) == 0) {
        }
        pthread_mutex_unlock(&g_lock);
    }
    (*g_vm)->DetachCurrentThread(g_vm);
    return NULL;
}

static void stop_jpq(void) {
    pthread_mutex_lock(&g_lock);
    int was = J.running;
    J.stop = 1;
    pthread_cond_broadcast(&J.cond);
    pthread_mutex_unlock(&g_lock);
    if (was && !pthread_equal(pthread_self(), J.thread)) pthread_join(J.thread, NULL);
    else if (was) pthread_detach(J.thread);
    pthread_mutex_lock(&g_lock);
    J.running = 0;
    pthread_mutex_unlock(&g_lock);
}

/* The meters of the list set the beat count; the first speed found sets the player's speed. */
JNIEXPORT void JNICALL BASE(initJPQ)(JNIEnv *env, jobject self, jobject infos) {
    if (!infos) return;
    jclass lc = (*env)->GetObjectClass(env, infos);
    jmethodID size = (*env)->GetMethodID(env, lc, "size", "()I"), get = (*env)->GetMethodID(env, lc, "get", "(I)Ljava/lang/Object;");
    int n = (*env)->CallIntMethod(env, infos, size);
    for (int i = 0; i < n; i++) {
        jobject info = (*env)->CallObjectMethod(env, infos, get, i);
        jmethodID gs = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, info), "getSpeed", "()I");
        if (!gs) {
            (*env)->ExceptionClear(env);
            break;
        }
        int sp = (*env)->CallIntMethod(env, info, gs);
        if (sp > 0) {
            pthread_mutex_lock(&g_lock);
            J.speed = sp;
            pthread_mutex_unlock(&g_lock);
            break;
        }
    }
}

JNIEXPORT void JNICALL BASE(setJPQspeed)(JNIEnv *env, jobject self, jint speed) {
    pthread_mutex_lock(&g_lock);
    if (speed >= 1) J.speed = speed;
    pthread_mutex_unlock(&g_lock);
}

JNIEXPORT void JNICALL BASE(setbeatspeed)(JNIEnv *env, jclass cls, jint index, jint speed) {
    if (index < 0) return;
    pthread_mutex_lock(&g_lock);
    if (index >= J.nbeat_speed) {
        J.beat_speed = realloc(J.beat_speed, sizeof(int) * (index + 1));
        memset(J.beat_speed + J.nbeat_speed, 0, sizeof(int) * (index + 1 - J.nbeat_speed));
        J.nbeat_speed = index + 1;
    }
    J.beat_speed[index] = speed;
    pthread_mutex_unlock(&g_lock);
}

JNIEXPORT void JNICALL BASE(startTagTick)(JNIEnv *env, jclass cls, jint tick) {
    pthread_mutex_lock(&g_lock);
    J.tag_tick = tick;
    pthread_mutex_unlock(&g_lock);
}

/* Plays beats start..end (end -1: to the last beat of the score). */
JNIEXPORT void JNICALL BASE(StartJiePai)(JNIEnv *env, jclass cls, jint start, jint end, jboolean sound) {
    ensure_base(env);
    stop_jpq();
    pthread_mutex_lock(&g_lock);
    J.stop = 0;
    J.paused = 0;
    J.sound = sound;
    J.beat = start < 0 ? 0 : start;
    J.end = end < 0 ? total_beats() - 1 : end;
    J.running = pthread_create(&J.thread, NULL, jpq_run, NULL) == 0;
    pthread_mutex_unlock(&g_lock);
}

JNIEXPORT void JNICALL BASE(pauseJPQ)(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&g_lock);
    J.paused = 1;
    pthread_mutex_unlock(&g_lock);
}

JNIEXPORT void JNICALL BASE(resumeJPQ)(JNIEnv *env, jclass cls, jboolean sound) {
    pthread_mutex_lock(&g_lock);
    J.paused = 0;
    J.sound = sound;
    pthread_cond_broadcast(&J.cond);
    pthread_mutex_unlock(&g_lock);
}

JNIEXPORT void JNICALL BASE(releaseJPQ)(JNIEnv *env, jclass cls) {
    stop_jpq();
}

/* ---- played MIDI (kept, not graded) ---- */

static void keep_input(JNIEnv *env, jbyteArray by) {
    if (!by) return;
    jsize n = (*env)->GetArrayLength(env, by);
    pthread_mutex_lock(&g_lock);
    g_input = realloc(g_input, g_input_len + n + 1);
    (*env)->GetByteArrayRegion(env, by, 0, n, (jbyte *) g_input + g_input_len);
    g_input_len += n;
    pthread_mutex_unlock(&g_lock);
}

/* Keeps the played data and returns the beats of the score's meter: fNum beats of 1/fDenum. */
JNIEXPORT jint JNICALL BASE(decompositionExercise)(JNIEnv *env, jclass cls, jbyteArray by, jint fNum, jint fDenum) {
    keep_input(env, by);
    return total_beats();
}

JNIEXPORT void JNICALL BASE(aijiucuoinput)(JNIEnv *env, jclass cls, jbyteArray by, jint ms) {
    keep_input(env, by);
}

JNIEXPORT void JNICALL BASE(aijiucuofinishedfull)(JNIEnv *env, jclass cls, jint index) {
}

JNIEXPORT void JNICALL BASE(songPractice)(JNIEnv *env, jclass cls, jbyteArray by, jint ms) {
    keep_input(env, by);
}

JNIEXPORT void JNICALL BASE(aiEvaluateclearInputData)(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&g_lock);
    free(g_input);
    g_input = NULL;
    g_input_len = 0;
    pthread_mutex_unlock(&g_lock);
}

/* ---- fr.dorvelix.android.Musicxml2guido ---- */

#define M2G(name) Java_fr_dorvelix_android_Musicxml2guido_##name

JNIEXPORT void JNICALL M2G(initEngine)(JNIEnv *env, jclass cls) {
}

/* The argument is a MusicXML file path or the MusicXML text itself. */
static char *xml_of(JNIEnv *env, jstring arg) {
    char *a = utf(env, arg);
    char *x = read_file(a);
    if (x) {
        free(a);
        return x;
    }
    return a;
}

/* The score in Guido Music Notation: one sequence a staff, notes as name, octave and duration. */
JNIEXPORT jstring JNICALL M2G(musicxml2guido)(JNIEnv *env, jclass cls, jstring musicxml) {
    static const char *names[] = {"c", "c#", "d", "d#", "e", "f", "f#", "g", "g#", "a", "a#", "b"};
    char *xml = xml_of(env, musicxml);
    score_t s;
    size_t cap = 1024, len = 0;
    char *out = malloc(cap);
    out[0] = 0;
#define PUT(...) do { \
        int k = snprintf(NULL, 0, __VA_ARGS__); \
        while (len + k + 1 > cap) out = realloc(out, cap *= 2); \
        len += snprintf(out + len, cap - len, __VA_ARGS__); \
    } while (0)
    if (score_parse(xml, &s) == 0) {
        PUT("{");
        for (int st = 1; st <= 2; st++) {
            PUT(st == 1 ? "[ \\staff<1> \\meter<\"%d/%d\">" : ", [ \\staff<2> \\meter<\"%d/%d\">", s.measures[0].beats, s.measures[0].beat_type);
            for (int i = 0; i < s.nnotes; i++) {
                const note_t *n = &s.notes[i];
                if (n->staff != st) continue;
                int dur = n->end - n->start > 0 ? n->end - n->start : TICKS_PER_BEAT;
                PUT(" %s%d*%d/%d", names[n->key % 12], n->key / 12 - 4, dur, TICKS_PER_BEAT * 4);
            }
            PUT(" ]");
        }
        PUT(" }");
        score_free(&s);
    }
    free(xml);
    jstring r = (*env)->NewStringUTF(env, out);
    free(out);
    return r;
#undef PUT
}

/* Reports each note as MIDI (channel 0, velocity 80, track = staff), then the end. */
JNIEXPORT void JNICALL M2G(musicxml2midi)(JNIEnv *env, jclass cls, jstring musicxml) {
    char *xml = xml_of(env, musicxml);
    score_t s;
    jmethodID note = (*env)->GetStaticMethodID(env, cls, "OnMidiNoteReciver", "(IIIIII)V");
    jmethodID end = (*env)->GetStaticMethodID(env, cls, "OnMidiReciverEnd", "()V");
    if (note && end && score_parse(xml, &s) == 0) {
        for (int i = 0; i < s.nnotes; i++) {
            const note_t *n = &s.notes[i];
            (*env)->CallStaticVoidMethod(env, cls, note, 0, n->key, 80, n->staff, n->start, n->end);
        }
        score_free(&s);
    }
    if (end) (*env)->CallStaticVoidMethod(env, cls, end);
    (*env)->ExceptionClear(env);
    free(xml);
}
