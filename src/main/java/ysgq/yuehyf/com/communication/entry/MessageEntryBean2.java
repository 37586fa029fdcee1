/*
 * Holds one message as a title, an opening line, five keyword values each paired with a label, a
 * closing remark and a creation date. All of these are plain strings with getters and setters and
 * no logic.
 */
package ysgq.yuehyf.com.communication.entry;

/**
 * No field is validated or given a default, so every value is null until set.
 */
public class MessageEntryBean2 {
    private String title;
    private String first;
    /**
     * Each keywordN holds a value and keywordNTitle holds its label. The five pairs follow the
     * same pattern, and each side is set on its own, so a value can be present without its label.
     */
    private String keyword1;
    private String keyword1Title;
    private String keyword2;
    private String keyword2Title;
    private String keyword3;
    private String keyword3Title;
    private String keyword4;
    private String keyword4Title;
    private String keyword5;
    private String keyword5Title;
    /**
     * remark comes after the keyword pairs. createDate is kept as a String, so its format is
     * whatever the caller puts in it.
     */
    private String remark;
    private String createDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getKeyword1() {
        return keyword1;
    }

    public void setKeyword1(String keyword1) {
        this.keyword1 = keyword1;
    }

    public String getKeyword1Title() {
        return keyword1Title;
    }

    public void setKeyword1Title(String keyword1Title) {
        this.keyword1Title = keyword1Title;
    }

    public String getKeyword2() {
        return keyword2;
    }

    public void setKeyword2(String keyword2) {
        this.keyword2 = keyword2;
    }

    public String getKeyword2Title() {
        return keyword2Title;
    }

    public void setKeyword2Title(String keyword2Title) {
        this.keyword2Title = keyword2Title;
    }

    public String getKeyword3() {
        return keyword3;
    }

    public void setKeyword3(String keyword3) {
        this.keyword3 = keyword3;
    }

    public String getKeyword3Title() {
        return keyword3Title;
    }

    public void setKeyword3Title(String keyword3Title) {
        this.keyword3Title = keyword3Title;
    }

    public String getKeyword4() {
        return keyword4;
    }

    public void setKeyword4(String keyword4) {
        this.keyword4 = keyword4;
    }

    public String getKeyword4Title() {
        return keyword4Title;
    }

    public void setKeyword4Title(String keyword4Title) {
        this.keyword4Title = keyword4Title;
    }

    public String getKeyword5() {
        return keyword5;
    }

    public void setKeyword5(String keyword5) {
        this.keyword5 = keyword5;
    }

    public String getKeyword5Title() {
        return keyword5Title;
    }

    public void setKeyword5Title(String keyword5Title) {
        this.keyword5Title = keyword5Title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
