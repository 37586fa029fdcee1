package ysgq.yuehyf.com.communication.entry;

/**
 * A count of lessons of one product type; type "1" counts lessons, other types count days.
 */
public class CourseNumListBean {
    private String productTypeName;
    private String type;
    private int courseNum;

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }
}
