/*
 * Serializable pair of an int type and a boolean isShowHot flag. The only constructor sets both,
 * and setters can change them later.
 */
package ysgq.yuehyf.com.communication.entry;

import java.io.Serializable;

public class MessageTypeBean implements Serializable {
    private int type;
    private boolean isShowHot;

    public MessageTypeBean(int type, boolean isShowHot) {
        this.type = type;
        this.isShowHot = isShowHot;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isShowHot() {
        return isShowHot;
    }

    public void setShowHot(boolean showHot) {
        isShowHot = showHot;
    }
}
