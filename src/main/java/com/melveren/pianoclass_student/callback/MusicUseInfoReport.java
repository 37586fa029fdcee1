package com.melveren.pianoclass_student.callback;

/**
 * Reports how the practice tools (accompaniment, demo playback) are used, for the usage report.
 */
public interface MusicUseInfoReport {
    void updateToolsUseStatus(boolean isAccompany);

    /** A tool stopped before the end: tool type, start and end time, piece id, seconds played. */
    void toolsUsenotFull(int type, int start, int end, String id, int duration, Boolean isComplete);
}
