/*
 * Mutable record of int beat and tempo settings: several numerator/denominator pairs (num/denum,
 * rsnum/rsdenum, renum/redenum, snum/sdenum), stick, logictick, speed and logicEndTick. It does no
 * arithmetic itself; callers set values, read them back through the accessors, copy the object
 * with clone and print it with toString.
 */
package dramebex;

/**
 * 节拍处理，每个小节都是4分音符QUARTER*，但实际演奏的节拍不同 , per,每有多少
 */
public class JiePaiInfo implements Cloneable {
    /**
     * 当前Voice的一小节四分音符的个数，就是标准小节一个小节的节拍个数
     */
    private int num;
    /**
     * 用来计算一小节四分音符，例如6/8，就是2 即一小节有2个四分音符，也就是denum=8; 即表述一小节中什么音符为參考音符计算成num个,根据num和denum可以用比率来做小节的换算，都转换为四分音符，方便统一計算
     */
    private int denum;
    /**
     * 用来计算倒数小节四分音符
     */
    private int rsdenum;
    /**
     * 用来计算倒数小节四分音符的个数
     */
    private int rsnum;

    /**
     * 用来计算第一小节四分音符
     */
    private int redenum;

    /**
     * 用来计算第一小节四分音符的个数
     */
    private int renum;
    /**
     * 表示时间，速度，比如：110，tick
     */
    private int stick;

    /**
     * 用来计算每bar
     */
    private int logictick;//计算tick 用的

    /**
     * snum and sdenum have no other use inside this class; they are only reached through their
     * accessors and toString.
     */
    private int snum;
    private int sdenum;

    /**
     * 表示速度，比如：110，每分钟多少拍
     */
    private int speed;

    /**
     * 逻辑结尾的tick
     */
    public int logicEndTick = 0;

    /**
     * Every field starts at zero, including each denominator, so a caller that divides by one must
     * set it first.
     */
    public JiePaiInfo() {
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getDenum() {
        return denum;
    }

    public void setDenum(int denum) {
        this.denum = denum;
    }

    public int getRsnum() {
        return rsnum;
    }

    public void setRsnum(int rsnum) {
        this.rsnum = rsnum;
    }

    public int getRsdenum() {
        return rsdenum;
    }

    public void setRsdenum(int rsdenum) {
        this.rsdenum = rsdenum;
    }

    public int getRenum() {
        return renum;
    }

    public void setRenum(int renum) {
        this.renum = renum;
    }

    public int getRedenum() {
        return redenum;
    }

    public void setRedenum(int redenum) {
        this.redenum = redenum;
    }

    public int getStick() {
        return stick;
    }

    public void setStick(int stick) {
        this.stick = stick;
    }

    public int getLogictick() {
        return logictick;
    }

    public void setLogictick(int logictick) {
        this.logictick = logictick;
    }

    public int getSnum() {
        return snum;
    }

    public void setSnum(int snum) {
        this.snum = snum;
    }

    public int getSdenum() {
        return sdenum;
    }

    public void setSdenum(int sdenum) {
        this.sdenum = sdenum;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getLogicEndTick() {
        return logicEndTick;
    }

    public void setLogicEndTick(int logicEndTick) {
        this.logicEndTick = logicEndTick;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Every field is a primitive int, so the shallow copy from Object.clone is already a fully
        // independent copy.
        JiePaiInfo jiePaiInfo = null;
        try {
            jiePaiInfo = (JiePaiInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this catch is not expected to run; if it did, the
            // exception is only printed and null is returned.
            e.printStackTrace();
        }
        return jiePaiInfo;
    }

    @Override
    public String toString() {
        // Lists all twelve fields, writing logicEndTick under the lowercase key logicendtick.
        return "JiePaiInfo{" +
                "num=" + num +
                ", denum=" + denum +
                ", rsnum=" + rsnum +
                ", rsdenum=" + rsdenum +
                ", renum=" + renum +
                ", redenum=" + redenum +
                ", stick=" + stick +
                ", logictick=" + logictick +
                ", snum=" + snum +
                ", sdenum=" + sdenum +
                ", speed=" + speed +
                ", logicendtick=" + logicEndTick +
                '}';
    }
}
