package ysgq.yuehyf.com.communication.entry.practice;

/**
 * A phrase choice of the practice menu: its label and its detail text.
 */
public class PhraseBean {
    private String name;
    private String desc;

    public PhraseBean() {
    }

    public PhraseBean(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
