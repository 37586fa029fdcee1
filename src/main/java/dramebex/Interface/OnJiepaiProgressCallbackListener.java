/*
 * Single-method callback contract that passes two int values, index and num, on each invocation.
 */
package dramebex.Interface;

public interface OnJiepaiProgressCallbackListener {
    public void callbackbyJiePaiClick(int index, int num);

}
