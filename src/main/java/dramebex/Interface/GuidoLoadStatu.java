/*
 * Callback contract that hands two int values, musicscoreNum and locNum, to implementers.
 */
package dramebex.Interface;

public interface GuidoLoadStatu
{
    public void LoadStatu(int musicscoreNum,int locNum);
}
