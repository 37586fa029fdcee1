/*
 * Single-method callback contract that passes one int index on each invocation.
 */
package dramebex.Interface;

public interface OnJiepaiCallbackListener {
    public void callbackbyJiePaiClick(int index);

}
