/*
 * Describes one music list entry with int or Integer flags for singing, video, piano help,
 * accompaniment, assistant and trial, plus a boolean pass flag. isTrial combines the stored trial
 * flag with a shared preference, so its answer can change while the object stays the same.
 */
package ysgq.yuehyf.com.communication.entry;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;

public class MusicListInfo {

    private String id;
    private String name;
    private int amout;
    private Integer isSing;
    private int isExistVideo;
    //是否存在钢琴助教
    private int isExistPianoHelp;
    //是否存在伴奏
    private int isExistAccompaniment;
    private int isAssistant;
    private boolean isPass;
    private int isTrial;

    public boolean isTrial() {
        // True only when the trial field is 1 and the "unlock_material" preference is false or
        // absent. Once that preference is true, every entry reads as not trial. getTrial returns
        // the raw int without the preference check.
        return isTrial == 1 && !SharedPreferencesUtils.getBoolean("unlock_material", false);
    }

    public int getTrial() {
        return isTrial;
    }

    public boolean isPass() {
        return isPass;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }

    public int getIsAssistant() {
        return isAssistant;
    }

    public void setIsAssistant(int isAssistant) {
        this.isAssistant = isAssistant;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAmout() {
        return amout;
    }

    public void setAmout(int amout) {
        this.amout = amout;
    }

    public Boolean isSing() {
        // The field is a boxed Integer, so an absent value stays null. null reads as false and
        // only 1 reads as true; for example, 2 gives false.
        return isSing == null ? false : isSing == 1;
    }

    public void setIsSing(Integer isSing) {
        this.isSing = isSing;
    }

    public int getIsExistVideo() {
        return isExistVideo;
    }

    public void setIsExistVideo(int isExistVideo) {
        this.isExistVideo = isExistVideo;
    }

    public int getIsExistPianoHelp() {
        return isExistPianoHelp;
    }

    public void setIsExistPianoHelp(int isExistPianoHelp) {
        this.isExistPianoHelp = isExistPianoHelp;
    }

    public int getIsExistAccompaniment() {
        return isExistAccompaniment;
    }

    public void setIsExistAccompaniment(int isExistAccompaniment) {
        this.isExistAccompaniment = isExistAccompaniment;
    }
}
