/*
 * Public fields for one calendar day with its weekday and lesson flag.
 */
package ysgq.yuehyf.com.communication.entry;

public class WeekDay {
    public int hasWork=0;//是否有课 1有课
    public int month=0;
    public int day=0;
    public int year=0;
    public String week;
}
