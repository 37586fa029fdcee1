/*
 * Stand-in for the score engine library "DrameBex-android": a small MusicXML reader (measures,
 * time signatures, notes with their staff, voice, pitch and timing) and transposition.
 */
#include "score.h"

#include <ctype.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

char *read_file(const char *path) {
    FILE *f = fopen(path, "rb");
    if (!f) return NULL;
    fseek(f, 0, SEEK_END);
    long n = ftell(f);
    fseek(f, 0, SEEK_SET);
    char *buf = malloc(n + 1);
    if (buf && fread(buf, 1, n, f) == (size_t) n) {
        buf[n] = 0;
    } else {
        free(buf);
        buf = NULL;
    }
    fclose(f);
    return buf;
}

/* The element `name` starting at p ("<name" followed by '>', ' ' or '/'). */
static int is_tag(const char *p, const char *name) {
    size_t n = strlen(name);
    return p[0] == '<' && strncmp(p + 1, name, n) == 0 && (p[n + 1] == '>' || p[n + 1] == ' ' || p[n + 1] == '/' || p[n + 1] == '\t' || p[n + 1] == '\n' || p[n + 1] == '\r');
}

static int is_end(const char *p, const char *name) {
    size_t n = strlen(name);
    return p[0] == '<' && p[1] == '/' && strncmp(p + 2, name, n) == 0 && p[n + 2] == '>';
}

/* The integer text of the element starting at p, or def. */
static int int_text(const char *p, int def) {
    const char *gt = strchr(p, '>');
    if (!gt || gt[-1] == '/') return def;
    return (int) strtol(gt + 1, NULL, 10);
}

static char char_text(const char *p) {
    const char *gt = strchr(p, '>');
    if (!gt) return 0;
    gt++;
    while (*gt && isspace((unsigned char) *gt)) gt++;
    return *gt;
}

static int step_semitone(char step) {
    static const int map[] = {9, 11, 0, 2, 4, 5, 7}; /* A B C D E F G */
    step = (char) toupper((unsigned char) step);
    return step >= 'A' && step <= 'G' ? map[step - 'A'] : 0;
}

typedef struct {
    int *a;
    int n, cap;
} vec_t;

int score_parse(const char *xml, score_t *out) {
    memset(out, 0, sizeof *out);
    int ncap = 256, mcap = 64;
    out->notes = malloc(sizeof(note_t) * ncap);
    out->measures = malloc(sizeof(measure_t) * mcap);
    int divisions = 1, beats = 4, beat_type = 4;
    int pos = 0, measure_start = 0, measure_max = 0, last_start = 0;
    int in_measure = 0, in_note = 0, in_backup = 0, in_forward = 0, meter_changed = 0;
    /* the note being read */
    int n_dur = 0, n_staff = 1, n_voice = 1, n_chord = 0, n_rest = 0, n_grace = 0, n_alter = 0, n_octave = 4;
    char n_step = 'C';
    for (const char *p = xml; (p = strchr(p, '<')) != NULL; p++) {
        if (is_tag(p, "measure")) {
            in_measure = 1;
            pos = measure_start;
            measure_max = measure_start;
            meter_changed = out->nmeasures == 0;
        } else if (is_end(p, "measure") && in_measure) {
            in_measure = 0;
            int len = measure_max - measure_start;
            if (len <= 0) len = beats * TICKS_PER_BEAT * 4 / beat_type;
            if (out->nmeasures == mcap) out->measures = realloc(out->measures, sizeof(measure_t) * (mcap *= 2));
            measure_t *m = &out->measures[out->nmeasures++];
            m->start = measure_start;
            m->end = measure_start + len;
            m->beats = beats;
            m->beat_type = beat_type;
            m->meter_change = meter_changed;
            measure_start += len;
        } else if (is_tag(p, "divisions")) {
            divisions = int_text(p, 1);
            if (divisions <= 0) divisions = 1;
        } else if (is_tag(p, "beats")) {
            int b = int_text(p, 4);
            if (b > 0 && b != beats) meter_changed = 1;
            if (b > 0) beats = b;
        } else if (is_tag(p, "beat-type")) {
            int b = int_text(p, 4);
            if (b > 0 && b != beat_type) meter_changed = 1;
            if (b > 0) beat_type = b;
        } else if (is_tag(p, "backup")) {
            in_backup = 1;
        } else if (is_end(p, "backup")) {
            in_backup = 0;
        } else if (is_tag(p, "forward")) {
            in_forward = 1;
        } else if (is_end(p, "forward")) {
            in_forward = 0;
        } else if (is_tag(p, "note")) {
            in_note = 1;
            n_dur = 0, n_staff = 1, n_voice = 1, n_chord = 0, n_rest = 0, n_grace = 0, n_alter = 0, n_octave = 4;
            n_step = 'C';
        } else if (in_note && is_tag(p, "chord")) {
            n_chord = 1;
        } else if (in_note && is_tag(p, "rest")) {
            n_rest = 1;
        } else if (in_note && is_tag(p, "grace")) {
            n_grace = 1;
        } else if (in_note && is_tag(p, "step")) {
            n_step = char_text(p);
        } else if (in_note && is_tag(p, "alter")) {
            n_alter = int_text(p, 0);
        } else if (in_note && is_tag(p, "octave")) {
            n_octave = int_text(p, 4);
        } else if (in_note && is_tag(p, "staff")) {
            n_staff = int_text(p, 1);
        } else if (in_note && is_tag(p, "voice")) {
            n_voice = int_text(p, 1);
        } else if (is_tag(p, "duration")) {
            int d = int_text(p, 0) * TICKS_PER_BEAT / divisions;
            if (in_note) {
                n_dur = d;
            } else if (in_backup) {
                pos -= d;
                if (pos < measure_start) pos = measure_start;
            } else if (in_forward) {
                pos += d;
                if (pos > measure_max) measure_max = pos;
            }
        } else if (is_end(p, "note") && in_note) {
            in_note = 0;
            if (n_grace) continue;
            int start = n_chord ? last_start : pos;
            if (!n_chord) pos += n_dur;
            if (pos > measure_max) measure_max = pos;
            last_start = start;
            if (n_rest) continue;
            if (out->nnotes == ncap) out->notes = realloc(out->notes, sizeof(note_t) * (ncap *= 2));
            note_t *n = &out->notes[out->nnotes++];
            n->start = start;
            n->end = start + n_dur;
            n->key = (n_octave + 1) * 12 + step_semitone(n_step) + n_alter;
            n->staff = n_staff == 2 ? 2 : 1;
            n->voice = n_voice;
            n->measure = out->nmeasures;
        }
    }
    return out->nmeasures > 0 ? 0 : -1;
}

void score_free(score_t *s) {
    free(s->notes);
    free(s->measures);
    memset(s, 0, sizeof *s);
}

/* Writes the text with each <pitch> moved by semitones (spelt with sharps). */
int transpose_xml(const char *xml, int semitones, const char *path) {
    static const char steps[] = "CCDDEFFGGAAB";
    static const int alters[] = {0, 1, 0, 1, 0, 0, 1, 0, 1, 0, 1, 0};
    FILE *f = fopen(path, "wb");
    if (!f) return -1;
    const char *p = xml;
    const char *q;
    while ((q = strstr(p, "<pitch>")) != NULL) {
        const char *e = strstr(q, "</pitch>");
        if (!e) break;
        fwrite(p, 1, q - p, f);
        char step = 'C';
        int alter = 0, octave = 4;
        for (const char *t = q; t < e; t++) {
            if (is_tag(t, "step")) step = char_text(t);
            else if (is_tag(t, "alter")) alter = int_text(t, 0);
            else if (is_tag(t, "octave")) octave = int_text(t, 4);
        }
        int key = (octave + 1) * 12 + step_semitone(step) + alter + semitones;
        if (key < 0) key = 0;
        int pc = key % 12;
        fprintf(f, "<pitch><step>%c</step>", steps[pc]);
        if (alters[pc]) fprintf(f, "<alter>1</alter>");
        fprintf(f, "<octave>%d</octave></pitch>", key / 12 - 1);
        p = e + strlen("</pitch>");
    }
    fputs(p, f);
    return fclose(f) == 0 ? 0 : -1;
}
