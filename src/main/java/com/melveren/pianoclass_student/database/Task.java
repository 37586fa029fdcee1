/*
 * Mutable holder for one updatetask_list row; DBManager fills it field by field, keeping _id as
 * text and reading the url column into urlprex.
 */
package com.melveren.pianoclass_student.database;

public class Task {

    public String cover;
    public String videoPath;
    public String midiPath;
    public String qnmidiPath;
    public String qnvideoPath;
    public String qnimagePath;
    public String midiToken;
    public String videoToken;
    public String imageToken;

    public String urlprex;
    public String userid;
    public String studentUserId;
    public String courseId;
    public String _id;

    public int filetype;
}
