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
 *  - runs the beat player (JPQ): one beat after another at the speed set, after a count-in of two
 *    bars when asked, reported through OnJiepai / OnJiepaiProgress / OnJiepaiFinish,
 *  - grades the notes played on the piano against the score (see "grading" below) and reports
 *    through OnDecompositionExercise, OnJiucuo, OnUnpreficientScopes and OnAchievement.
 * A note index of a staff (1 treble, 2 bass, 0 both) counts the beats where notes of that staff
 * start: index 0 is the first such beat.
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

static void reset_eval(void);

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

static int in_staff(const note_t *n, int staff) {
    return staff == 0 || n->staff == staff;
}

/* The beats where notes of the staff start, in order (a staff's note indexes); free it. */
static int *staff_beats(int staff, int *count) {
    int nb = total_beats();
    int *v = malloc(sizeof(int) * (nb + 1));
    char *on = calloc(nb + 1, 1);
    for (int i = 0; i < g_score.nnotes; i++) {
        int b = g_score.notes[i].start / TICKS_PER_BEAT;
        if (in_staff(&g_score.notes[i], staff) && b < nb) on[b] = 1;
    }
    int n = 0;
    for (int b = 0; b < nb; b++) if (on[b]) v[n++] = b;
    free(on);
    *count = n;
    return v;
}

/* The beat of note index `index` of the staff, -1 past the last. */
static int index_beat(int staff, int index) {
    int n, *v = staff_beats(staff, &n);
    int b = index >= 0 && index < n ? v[index] : -1;
    free(v);
    return b;
}

/* The first note index of the staff at or after `beat` (the count when none is), or with `exact`
 * the index of that very beat, else -1. */
static int beat_index(int staff, int beat, int exact) {
    int n, *v = staff_beats(staff, &n), i = 0;
    while (i < n && v[i] < beat) i++;
    if (exact && (i == n || v[i] != beat)) i = -1;
    free(v);
    return i;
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
    /* the app colours graded notes by class: start beat_staff_end beat_voice(_key) */
    fprintf(f, "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><script>\n"
               "function updateClass(c, color) { var e = document.getElementsByClassName(c);"
               " for (var i = 0; i < e.length; i++) e[i].setAttribute('fill', color); }\n"
               "</script></head><body style=\"margin:0\">\n");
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
            int b = n->start / TICKS_PER_BEAT, e = b + n->end / TICKS_PER_BEAT - n->start / TICKS_PER_BEAT;
            fprintf(f, "<ellipse id=\"note%d\" class=\"%d_%d_%d_%d %d_%d_%d_%d_%d\" cx=\"%d\" cy=\"%d\" rx=\"5\" ry=\"4\" fill=\"black\"/>\n",
                    i, b, n->staff, e, n->voice, b, n->staff, e, n->voice, n->key, x, y);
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
    reset_eval();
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
    reset_eval();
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

/* The staves at note index `index` of the staff; a beat count of -1 past the last. */
JNIEXPORT jobject JNICALL BASE(svgStaffRect)(JNIEnv *env, jclass cls, jint staff, jint index) {
    jobject o = key_list(env, index_beat(staff, index));
    if (o) set_int(env, o, "index", index);
    return o;
}

JNIEXPORT jobject JNICALL BASE(svgStaffProgressRect)(JNIEnv *env, jclass cls, jint staffOrder, jint beat) {
    return key_list(env, beat);
}

/* The staves at the beat where note number `note` (in score order) starts. */
JNIEXPORT jobject JNICALL BASE(svgStaffNoteRect)(JNIEnv *env, jclass cls, jint staff, jint note) {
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

/* The notes of the staff at its note index `index`. */
JNIEXPORT jobjectArray JNICALL BASE(demonstrationOrderArrayStaff)(JNIEnv *env, jclass cls, jint staff, jint index) {
    return beat_notes(env, index_beat(staff, index), staff);
}

JNIEXPORT jobjectArray JNICALL BASE(getNoteRangeList)(JNIEnv *env, jclass cls, jint track, jint beat, jint range) {
    jclass c = (*env)->FindClass(env, "[Ldramebex/notemidiinfo;");
    int n = range > 0 ? range : 0;
    jobjectArray a = (*env)->NewObjectArray(env, n, c, NULL);
    for (int i = 0; i < n; i++) (*env)->SetObjectArrayElement(env, a, i, beat_notes(env, beat + i, track));
    return a;
}

/* The note index of the staff at beat `beat` (-1 when no note of it starts there) and its tick. */
JNIEXPORT jobject JNICALL BASE(tickStaffBeatCount)(JNIEnv *env, jclass cls, jint staff, jint beat) {
    jclass c = (*env)->FindClass(env, "dramebex/IndexTick");
    jmethodID ctor = (*env)->GetMethodID(env, c, "<init>", "(III)V");
    return (*env)->NewObject(env, c, ctor, beat_index(staff, beat, 1), beat * TICKS_PER_BEAT, 0);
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

/* The first note index of the staff in the phrase from beat `start` (to beat `end`). */
JNIEXPORT jint JNICALL BASE(yueJuStartIndex)(JNIEnv *env, jclass cls, jint start, jint end, jint staff) {
    return beat_index(staff, start, 0);
}

JNIEXPORT jintArray JNICALL BASE(getSectionStartBeatCounts)(JNIEnv *env, jclass cls) {
    int n = g_score.nmeasures;
    int *v = malloc(sizeof(int) * (n + 1));
    for (int i = 0; i < n; i++) v[i] = measure_beat(i);
    jintArray a = int_array(env, v, n);
    free(v);
    return a;
}

/* The tick of note index `index` of the staff, 0 past the last. */
JNIEXPORT jint JNICALL BASE(getIndexInStaffTick)(JNIEnv *env, jclass cls, jint staff, jint index) {
    int b = index_beat(staff, index);
    return b < 0 ? 0 : b * TICKS_PER_BEAT;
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

/* The number of note indexes of the staff. */
JNIEXPORT jint JNICALL BASE(midiCount)(JNIEnv *env, jclass cls, jint staff) {
    int n;
    free(staff_beats(staff, &n));
    return n;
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
    int pre, bar;         /* count-in beats still to play, of bars of `bar` beats */
    int finished;         /* the last run reached its end beat */
    int started;          /* a run started since the keys played were last dropped */
    int tag_tick;
    int sound;
    pthread_cond_t cond;
} J = {.speed = 90, .cond = PTHREAD_COND_INITIALIZER};

/* The beats of a bar of the meter at the beat. */
static int bar_beats(int beat) {
    const measure_t *m = &g_score.measures[measure_at(beat * TICKS_PER_BEAT)];
    int n = m->beat_type > 0 ? m->beats * 4 / m->beat_type : 4;
    return n > 0 ? n : 1;
}

/* The beat's number in its bar, 1 for the first (strong) beat. */
static int bar_number(int beat) {
    const measure_t *m = &g_score.measures[measure_at(beat * TICKS_PER_BEAT)];
    return (beat * TICKS_PER_BEAT - m->start) / TICKS_PER_BEAT % bar_beats(beat) + 1;
}

static void *jpq_run(void *arg) {
    JNIEnv *env;
    if ((*g_vm)->AttachCurrentThread(g_vm, (void **) &env, NULL) != JNI_OK) return NULL;
    for (;;) {
        pthread_mutex_lock(&g_lock);
        while (J.paused && !J.stop) pthread_cond_wait(&J.cond, &g_lock);
        if (J.stop || J.beat > J.end) {
            int finished = !J.stop;
            J.running = 0;
            J.finished = finished;
            pthread_mutex_unlock(&g_lock);
            if (finished) call_static(env, "OnJiepaiFinish", "()V");
            break;
        }
        int beat = -1, number, speed = J.speed;
        if (J.pre > 0) {   /* a beat of the count-in */
            number = (2 * J.bar - J.pre--) % J.bar + 1;
        } else {
            beat = J.beat++;
            number = bar_number(beat);
            if (beat < J.nbeat_speed && J.beat_speed[beat] > 0) speed = J.beat_speed[beat];
        }
        pthread_mutex_unlock(&g_lock);
        call_static(env, "OnJiepai", "(I)V", number);
        if (beat >= 0) call_static(env, "OnJiepaiProgress", "(II)V", beat * TICKS_PER_BEAT, beat * TICKS_PER_BEAT);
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

/* Plays beats start..end (end -1: to the last beat of the score), with `sound` after a count-in
 * of two bars. Each beat is reported by its number in the bar (OnJiepai) and, but for the
 * count-in, by its tick (OnJiepaiProgress: the tick played and the score's tick, the same here). */
JNIEXPORT void JNICALL BASE(StartJiePai)(JNIEnv *env, jclass cls, jint start, jint end, jboolean sound) {
    ensure_base(env);
    stop_jpq();
    pthread_mutex_lock(&g_lock);
    J.stop = 0;
    J.paused = 0;
    J.sound = sound;
    J.beat = start < 0 ? 0 : start;
    J.end = end < 0 ? total_beats() - 1 : end;
    J.bar = g_loaded ? bar_beats(J.beat) : 4;
    J.pre = sound ? 2 * J.bar : 0;
    J.finished = 0;
    J.started = 1;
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

/* ---- grading ----
 * The app hands each message from the piano as 7 bytes: status, key, velocity and 4 bytes of its
 * own; the note-ons (0x9n, velocity above 0) are graded against the notes of the score.
 *  - decompositionExercise (note by note): the keys played at the staff's note index are compared
 *    with the notes starting there. Once all of them are played the position is reported right
 *    (flag 1, each note jcType 2); a key that is not among them is reported at once (flag 0: that
 *    key jcType 1, with the notes of the position already played, jcType 2).
 *  - aijiucuoinput and songPractice (the whole piece): the milliseconds since the start are ticks
 *    at the beat player's speed. A key counts for the unmatched note of that key starting nearest
 *    it within a beat (jcType 2), else it is a wrong key (jcType 1) placed at the note nearest in
 *    time. aijiucuoinput reports each key at once (OnJiucuo); aijiucuofinishedfull then reports
 *    the notes of the staff left unplayed up to where the playing got (jcType 0).
 *  - aiEvaluateclearInputData ends an evaluation (songPractice): of the staves played, the notes
 *    up to where the playing got are reported measure by measure (OnJiucuo), each run of measures
 *    with wrong or missing notes as an unpractised area (OnUnpreficientScopes: a start and an end
 *    AreaInfo), then the grade (OnAchievement): total, intonation (right keys of the keys
 *    played), integrity (notes played of the notes), speed (time played of the score's time
 *    between the first and last notes played), rhythm (how near their notes' beat the right keys
 *    came), fluency (steps between neighbouring notes played in time); then the keys are dropped.
 */
#define TOL TICKS_PER_BEAT

typedef struct {
    int key, tick;
    int note;     /* the score note it counts for or is placed at, -1 none */
    int right;
} played_t;

typedef struct {
    int note, key, jc;
} res_t;

static struct {
    int staff, index;   /* note by note: the position played */
    char *done;         /* its notes played right, per score note */
    int mode;           /* the whole piece: 2 error correction, 3 evaluation */
    played_t *played;
    int nplayed, cap;
    int *hit;           /* per score note: 1 + the tick of the key that counted for it, 0 none */
} E = {.staff = -1, .index = -1};

static void reset_eval(void) {
    free(E.done);
    free(E.played);
    free(E.hit);
    memset(&E, 0, sizeof E);
    E.staff = E.index = -1;
}

static void ensure_eval(void) {
    if (!E.done) E.done = calloc(g_score.nnotes + 1, 1);
    if (!E.hit) E.hit = calloc(g_score.nnotes + 1, sizeof(int));
}

/* The key of a note-on, else -1. */
static int note_on(JNIEnv *env, jbyteArray midiData) {
    jbyte b[3];
    if (!midiData || (*env)->GetArrayLength(env, midiData) < 3) return -1;
    (*env)->GetByteArrayRegion(env, midiData, 0, 3, b);
    return (b[0] & 0xF0) == 0x90 && (b[2] & 0x7F) > 0 ? b[1] & 0x7F : -1;
}

static jobject eresult(JNIEnv *env, const res_t *r) {
    const note_t *n = &g_score.notes[r->note];
    jobject o = new_obj(env, "dramebex/EResult");
    int x, y, m = n->measure < g_score.nmeasures ? n->measure : g_score.nmeasures - 1;
    if (!o) return NULL;
    head_pos(n, &x, &y);
    set_int(env, o, "startTime", n->start);
    set_int(env, o, "endTime", n->end);
    set_int(env, o, "key", r->key);
    set_int(env, o, "voice", n->voice);
    set_int(env, o, "staff", n->staff);
    set_int(env, o, "jcType", r->jc);
    set_int(env, o, "currentPage", g_rects[m].page);
    set_int(env, o, "left", x - 5);
    set_int(env, o, "top", y - 4);
    set_int(env, o, "right", x + 5);
    set_int(env, o, "bottom", y + 4);
    return o;
}

static jobjectArray results(JNIEnv *env, const res_t *r, int n) {
    jobjectArray a = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "dramebex/EResult"), NULL);
    for (int i = 0; i < n; i++) (*env)->SetObjectArrayElement(env, a, i, eresult(env, &r[i]));
    return a;
}

/* Reports the results measure by measure. */
static void report_by_measure(JNIEnv *env, const res_t *r, int n) {
    res_t *m = malloc(sizeof(res_t) * (n + 1));
    for (int k = 0; k < g_score.nmeasures; k++) {
        int c = 0;
        for (int i = 0; i < n; i++) if (g_score.notes[r[i].note].measure == k) m[c++] = r[i];
        if (c) call_static(env, "OnJiucuo", "([Ldramebex/EResult;)V", results(env, m, c));
    }
    free(m);
}

JNIEXPORT jint JNICALL BASE(decompositionExercise)(JNIEnv *env, jclass cls, jbyteArray midiData, jint staff, jint index) {
    ensure_base(env);
    int key = note_on(env, midiData), n = 0, flag = -1, beat = -1;
    if (key < 0 || !g_loaded) return total_beats();
    res_t *r = malloc(sizeof(res_t) * (g_score.nnotes + 1));
    pthread_mutex_lock(&g_lock);
    ensure_eval();
    if (staff != E.staff || index != E.index) {
        memset(E.done, 0, g_score.nnotes);
        E.staff = staff;
        E.index = index;
    }
    beat = index_beat(staff, index);
    int hit = -1, again = 0, open = -1;
    for (int i = 0; i < g_score.nnotes; i++) {
        const note_t *nt = &g_score.notes[i];
        if (!in_staff(nt, staff) || nt->start / TICKS_PER_BEAT != beat || nt->key != key) continue;
        if (E.done[i]) again = 1;
        else if (hit < 0) hit = i;
    }
    if (hit >= 0) E.done[hit] = 1;
    for (int i = 0; i < g_score.nnotes; i++) {
        const note_t *nt = &g_score.notes[i];
        if (in_staff(nt, staff) && nt->start / TICKS_PER_BEAT == beat && !E.done[i]
            && (open < 0 || abs(nt->key - key) < abs(g_score.notes[open].key - key))) open = i;   /* the nearest in pitch */
    }
    if (hit >= 0 && open < 0) {
        flag = 1;
    } else if (hit < 0 && !again && open >= 0) {
        flag = 0;
        r[n++] = (res_t) {open, key, 1};
    }
    for (int i = 0; flag >= 0 && i < g_score.nnotes; i++) {
        if (E.done[i]) r[n++] = (res_t) {i, g_score.notes[i].key, 2};
        if (flag == 1) E.done[i] = 0;
    }
    pthread_mutex_unlock(&g_lock);
    if (flag >= 0) call_static(env, "OnDecompositionExercise", "([Ldramebex/EResult;II)V", results(env, r, n), beat * TICKS_PER_BEAT, flag);
    free(r);
    return total_beats();
}

/* Counts a key played `ms` after the start (lock held); returns the note it counts for or is
 * placed at. */
static int place(int key, int ms, int mode, int *right) {
    ensure_eval();
    if (E.mode != mode) {
        E.nplayed = 0;
        memset(E.hit, 0, sizeof(int) * g_score.nnotes);
        E.mode = mode;
    }
    int tick = (int) ((long) ms * J.speed * TICKS_PER_BEAT / 60000), note = -1, near = -1;
    for (int i = 0, best = TOL + 1, nearest = -1; i < g_score.nnotes; i++) {
        int d = abs(g_score.notes[i].start - tick);
        if (!E.hit[i] && g_score.notes[i].key == key && d < best) best = d, note = i;
        if (nearest < 0 || d < nearest) nearest = d, near = i;
    }
    *right = note >= 0;
    if (note >= 0) E.hit[note] = tick + 1;
    else note = near;
    if (E.nplayed == E.cap) E.played = realloc(E.played, sizeof(played_t) * (E.cap = E.cap ? E.cap * 2 : 64));
    E.played[E.nplayed++] = (played_t) {key, tick, note, *right};
    return note;
}

/* Where the playing got: the end of the piece when the beat player's run reached it, else the beat
 * it plays, or just past the last key played (or the note it counted for) when that is later. */
static int reached_tick(void) {
    int t = !J.started ? 0 : J.finished ? total_ticks() : (J.beat - 1) * TICKS_PER_BEAT;
    for (int i = 0; i < E.nplayed; i++) {
        const played_t *p = &E.played[i];
        int end = p->right && g_score.notes[p->note].start > p->tick ? g_score.notes[p->note].start : p->tick;
        if (end + 1 > t) t = end + 1;
    }
    return t;
}

JNIEXPORT void JNICALL BASE(aijiucuoinput)(JNIEnv *env, jclass cls, jbyteArray midiData, jint ms) {
    ensure_base(env);
    int key = note_on(env, midiData), right;
    if (key < 0 || !g_loaded || !g_score.nnotes) return;
    pthread_mutex_lock(&g_lock);
    res_t r = {place(key, ms, 2, &right), key, 0};
    pthread_mutex_unlock(&g_lock);
    r.jc = right ? 2 : 1;
    call_static(env, "OnJiucuo", "([Ldramebex/EResult;)V", results(env, &r, 1));
}

/* The notes of the staff (0 both) left unplayed up to where the playing got. */
JNIEXPORT void JNICALL BASE(aijiucuofinishedfull)(JNIEnv *env, jclass cls, jint staff) {
    ensure_base(env);
    int n = 0;
    res_t *r = malloc(sizeof(res_t) * (g_score.nnotes + 1));
    pthread_mutex_lock(&g_lock);
    if (E.mode == 2) {
        int reached = reached_tick();
        for (int i = 0; i < g_score.nnotes; i++) {
            const note_t *nt = &g_score.notes[i];
            if (in_staff(nt, staff) && nt->start < reached && !E.hit[i]) r[n++] = (res_t) {i, nt->key, 0};
        }
    }
    pthread_mutex_unlock(&g_lock);
    report_by_measure(env, r, n);
    free(r);
}

JNIEXPORT void JNICALL BASE(songPractice)(JNIEnv *env, jclass cls, jbyteArray midiData, jint ms) {
    int key = note_on(env, midiData), right;
    if (key < 0 || !g_loaded || !g_score.nnotes) return;
    pthread_mutex_lock(&g_lock);
    place(key, ms, 3, &right);
    pthread_mutex_unlock(&g_lock);
}

static int percent(long part, long whole) {
    return whole > 0 ? (int) (100 * part / whole) : 0;
}

/* Grades the evaluation (lock held): the results into r (count in *nr), the unpractised areas into
 * a as start/end pairs (count of pairs in *na), the grade into g. */
static void grade(res_t *r, int *nr, int *a, int *na, int g[6]) {
    int reached = reached_tick(), s1 = 0, s2 = 0, n = 0, right = 0, wrong = 0;
    long err = 0;
    for (int i = 0; i < g_score.nnotes; i++) if (E.hit[i]) g_score.notes[i].staff == 1 ? s1++ : s2++;
    int staff = s1 && !s2 ? 1 : s2 && !s1 ? 2 : 0;
    int *order = malloc(sizeof(int) * (g_score.nnotes + 1));
    char *weak = calloc(g_score.nmeasures + 1, 1);
    int *weak_note = malloc(sizeof(int) * (g_score.nmeasures + 1));
    *nr = 0;
    for (int i = 0; i < g_score.nnotes; i++) {
        const note_t *nt = &g_score.notes[i];
        if (!in_staff(nt, staff) || nt->start >= reached) continue;
        int k = n++;   /* graded notes by start */
        while (k > 0 && g_score.notes[order[k - 1]].start > nt->start) order[k] = order[k - 1], k--;
        order[k] = i;
        r[(*nr)++] = (res_t) {i, nt->key, E.hit[i] ? 2 : 0};
        if (E.hit[i]) {
            right++;
            err += abs(E.hit[i] - 1 - nt->start);
        } else if (!weak[nt->measure]) {
            weak[nt->measure] = 1, weak_note[nt->measure] = i;
        }
    }
    for (int i = 0; i < E.nplayed; i++) {
        const played_t *p = &E.played[i];
        if (p->right || !in_staff(&g_score.notes[p->note], staff)) continue;
        wrong++;
        r[(*nr)++] = (res_t) {p->note, p->key, 1};
        int m = g_score.notes[p->note].measure;
        if (!weak[m]) weak[m] = 1, weak_note[m] = p->note;
    }
    /* neighbouring notes: both played, and the time between them near the score's */
    int first = -1, last = -1, steps = 0, even = 0;
    for (int k = 0; k < n; k++) {
        int i = order[k];
        if (E.hit[i] && first < 0) first = i;
        if (E.hit[i]) last = i;
        if (k == 0 || g_score.notes[order[k - 1]].start == g_score.notes[i].start) continue;
        int j = order[k - 1];
        steps++;
        if (E.hit[i] && E.hit[j] && abs((E.hit[i] - E.hit[j]) - (g_score.notes[i].start - g_score.notes[j].start)) <= TOL / 2) even++;
    }
    int integrity = percent(right, n);
    int span = first >= 0 ? g_score.notes[last].start - g_score.notes[first].start : 0;
    int played = first >= 0 ? abs(E.hit[last] - E.hit[first]) : 0;
    g[1] = percent(right, right + wrong);
    g[2] = integrity;
    g[3] = span > 0 && played > 0 ? percent(span < played ? span : played, span < played ? played : span) : integrity;
    g[4] = right ? 100 - percent(err, (long) right * TOL) : 0;
    if (g[4] < 0) g[4] = 0;
    g[5] = steps ? percent(even, steps) : integrity;
    g[0] = (30 * g[1] + 30 * g[2] + 10 * g[3] + 20 * g[4] + 10 * g[5]) / 100;
    /* each run of weak measures: its first and its last wrong or missing note */
    *na = 0;
    for (int m = 0; m < g_score.nmeasures; m++) {
        if (!weak[m] || (m > 0 && weak[m - 1])) continue;
        int e = m;
        while (e + 1 < g_score.nmeasures && weak[e + 1]) e++;
        a[4 * *na] = weak_note[m];
        a[4 * *na + 1] = g_score.measures[m].start / TICKS_PER_BEAT;
        a[4 * *na + 2] = weak_note[e];
        a[4 * *na + 3] = g_score.measures[e].end / TICKS_PER_BEAT;
        (*na)++;
    }
    free(order);
    free(weak);
    free(weak_note);
}

static jobject area(JNIEnv *env, int note, int beat) {
    jobject o = new_obj(env, "dramebex/AreaInfo");
    if (!o) return NULL;
    set_int(env, o, "staff", g_score.notes[note].staff - 1);   /* 0 treble, 1 bass */
    set_int(env, o, "beatcount", beat);
    set_int(env, o, "key", g_score.notes[note].key);
    set_int(env, o, "type", 2);                                  /* practice */
    return o;
}

JNIEXPORT void JNICALL BASE(aiEvaluateclearInputData)(JNIEnv *env, jclass cls) {
    ensure_base(env);
    int nr = 0, na = 0, g[6], graded = 0;
    pthread_mutex_lock(&g_lock);
    res_t *r = malloc(sizeof(res_t) * (g_score.nnotes + E.nplayed + 1));
    int *a = malloc(sizeof(int) * (4 * g_score.nmeasures + 1));
    if (E.mode == 3 && E.nplayed > 0) {
        graded = 1;
        grade(r, &nr, a, &na, g);
    }
    E.nplayed = 0;
    E.mode = 0;
    J.started = 0;
    pthread_mutex_unlock(&g_lock);
    if (graded) {
        report_by_measure(env, r, nr);
        jobjectArray areas = (*env)->NewObjectArray(env, 2 * na, (*env)->FindClass(env, "dramebex/AreaInfo"), NULL);
        for (int i = 0; i < na; i++) {
            (*env)->SetObjectArrayElement(env, areas, 2 * i, area(env, a[4 * i], a[4 * i + 1]));
            (*env)->SetObjectArrayElement(env, areas, 2 * i + 1, area(env, a[4 * i + 2], a[4 * i + 3]));
        }
        call_static(env, "OnUnpreficientScopes", "([Ldramebex/AreaInfo;I)V", areas, na);
        call_static(env, "OnAchievement", "([I)V", int_array(env, g, 6));
    }
    free(r);
    free(a);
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
