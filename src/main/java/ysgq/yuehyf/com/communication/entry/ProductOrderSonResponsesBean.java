package ysgq.yuehyf.com.communication.entry;

import java.math.BigDecimal;

public class ProductOrderSonResponsesBean {
    private String courseName;
    private int courseNum;
    private int courseGivingNum;
    private int type;
    private int cardType;
    private BigDecimal coursePrice;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public int getCourseGivingNum() {
        return courseGivingNum;
    }

    public void setCourseGivingNum(int courseGivingNum) {
        this.courseGivingNum = courseGivingNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public BigDecimal getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(BigDecimal coursePrice) {
        this.coursePrice = coursePrice;
    }
}
