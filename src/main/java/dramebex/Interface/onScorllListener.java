/*
 * Callback contract that reports a single float value through scrolly.
 */
package dramebex.Interface;

public interface onScorllListener
{
    public void scrolly(float y);
}
