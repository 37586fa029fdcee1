/*
 * Per-user row with a nickname, head picture, flower count and leave flag; when sorted, rows are
 * ordered by that flag.
 */
package ysgq.yuehyf.com.communication.entry;

public class FlowerListBean implements Comparable<FlowerListBean> {
    private String userId;
    private String niceng;
    private String headpic;
    private String flowerNum;
    //1是 0不是
    private String studentIsLeave;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNiceng() {
        return niceng;
    }

    public void setNiceng(String niceng) {
        this.niceng = niceng;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getFlowerNum() {
        return flowerNum;
    }

    public void setFlowerNum(String flowerNum) {
        this.flowerNum = flowerNum;
    }

    public String getStudentIsLeave() {
        return studentIsLeave;
    }

    public void setStudentIsLeave(String studentIsLeave) {
        this.studentIsLeave = studentIsLeave;
    }

    @Override
    public int compareTo(FlowerListBean o) {
        // Parses both leave flags as integers. With 0 meaning not left and 1 meaning left, a sort
        // puts "0" rows before "1" rows, since "0" against "1" gives -1. A null or non-numeric
        // flag throws NumberFormatException.
        return Integer.valueOf(getStudentIsLeave()) - Integer.valueOf(o.getStudentIsLeave());
    }
}
