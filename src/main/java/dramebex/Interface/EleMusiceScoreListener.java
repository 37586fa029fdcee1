/*
 * Callback contract that reports an outcome through either success() or failed(), neither taking
 * arguments.
 */
package dramebex.Interface;

public interface EleMusiceScoreListener
{
    public void success();
    public void failed();
}
