/*
 * Single-method callback contract with no arguments, sharing its method name with the other Jiepai
 * listeners.
 */
package dramebex.Interface;

public interface OnJiepaiFinishCallbackListener {
    public void callbackbyJiePaiClick();

}
