/*
 * Plain holder locating one region by tick, index, page, line and beat count, plus its rectangle.
 */
package dramebex;

public class SVGUnskilledRegion {
    public int tick;
    public int index;
    public int page;
    public int line;
    public int beatCount;
    public guidorect rectRegion;
    public int lianYin = 0;//0表示没有连音或者连音的第一个tick，1表示连音后的一个tick
}
