/*
 * Stand-in for the score engine library "DrameBex-android": the score model read from MusicXML.
 * Times are ticks, 30 to a quarter note (one beat of an x/4 meter).
 */
#ifndef STANDIN_SCORE_H
#define STANDIN_SCORE_H

#define TICKS_PER_BEAT 30

typedef struct {
    int start, end;     /* ticks */
    int key;            /* MIDI key */
    int staff;          /* 1 treble, 2 bass */
    int voice;
    int measure;        /* index */
} note_t;

typedef struct {
    int start, end;     /* ticks */
    int beats, beat_type;
    int meter_change;   /* the measure sets a new time signature */
} measure_t;

typedef struct {
    note_t *notes;
    int nnotes;
    measure_t *measures;
    int nmeasures;
} score_t;

/* Reads MusicXML text; returns 0 when at least one measure was found. */
int score_parse(const char *xml, score_t *out);
void score_free(score_t *s);
/* Reads a whole file into a NUL-terminated buffer (free it), or NULL. */
char *read_file(const char *path);
/* Writes the MusicXML text transposed by `semitones` to `path`; 0 on success. */
int transpose_xml(const char *xml, int semitones, const char *path);

#endif
