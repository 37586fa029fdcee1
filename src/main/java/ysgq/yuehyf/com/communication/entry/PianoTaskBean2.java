/*
 * Summarises one piece's practice tasks: it keeps the task detail list and derives per-type totals
 * and a completion flag from it. The public count fields and isOver hold whatever the last
 * updataCounts call left. They must be refreshed with updataCounts after the list or its entries
 * change and before they are read.
 */
package ysgq.yuehyf.com.communication.entry;

import java.util.List;

public class PianoTaskBean2 {
    /**
     * This field and the six counters below are public and have no setters; within this class they
     * are written only by updataCounts.
     */
    public boolean isOver;
    public int videoCount;
    public int videoOverCount;
    public int zhutanCount;
    public int zhutanOverCount;
    public int banzouCount;
    public int banzouOverCount;

    private String musicName;
    private String musicId;
    private String coverUrl;
    private String courseId;
    private List<TaskDetail> pianoTaskDetails;
    private String dateTime;
    private int isAccomplishSingle;//1完成 其他未完成

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public List<TaskDetail> getPianoTaskDetails() {
        return pianoTaskDetails;
    }

    public void setPianoTaskDetails(List<TaskDetail> pianoTaskDetails) {
        this.pianoTaskDetails = pianoTaskDetails;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getIsAccomplishSingle() {
        return isAccomplishSingle;
    }

    public void setIsAccomplishSingle(int isAccomplishSingle) {
        this.isAccomplishSingle = isAccomplishSingle;
    }

    /**
     * Zeroes all six counters first so that repeated calls do not accumulate. It then adds each
     * task's exercise and accomplished numbers to the pair for its type: "3" to video, "2" to
     * banzou, "1" to zhutan. Tasks of any other type, or with a null type, are skipped. For
     * example, two type "1" tasks with exercise 3 and 2 and accomplished 3 and 1 give zhutanCount
     * 5 and zhutanOverCount 4, so isOver is false.
     */
    public void updataCounts() {
        videoCount = 0;
        zhutanCount = 0;
        banzouCount = 0;
        videoOverCount = 0;
        zhutanOverCount = 0;
        banzouOverCount = 0;
        if (pianoTaskDetails != null && pianoTaskDetails.size() > 0) {
            for (TaskDetail task : pianoTaskDetails) {
                if ("3".equals(task.getType())) {
                    videoCount = videoCount + task.getExerciseNumber();
                    videoOverCount = videoOverCount + task.getAccomplishNumber();
                } else if ("2".equals(task.getType())) {
                    banzouCount = banzouCount + task.getExerciseNumber();
                    banzouOverCount = banzouOverCount + task.getAccomplishNumber();
                } else if ("1".equals(task.getType())) {
                    zhutanCount = zhutanCount + task.getExerciseNumber();
                    zhutanOverCount = zhutanOverCount + task.getAccomplishNumber();
                }
            }
        }
        // A null or empty list leaves every pair at 0, so isOver becomes true. isOver is set
        // from the current counts on every call.
        isOver = videoCount == videoOverCount && zhutanCount == zhutanOverCount && banzouCount == banzouOverCount;
    }

}
