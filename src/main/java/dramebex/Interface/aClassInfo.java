/*
 * Callback contract that delivers an int array through achievementcallback.
 */
package dramebex.Interface;

public interface aClassInfo
{
    public void achievementcallback(int[] achievement);
}
