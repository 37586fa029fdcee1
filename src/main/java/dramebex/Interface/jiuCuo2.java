/*
 * Callback contract that delivers an EResult array; it has the same signature as jiuCuo1 but is a
 * distinct type.
 */
package dramebex.Interface;

import dramebex.EResult;

public interface jiuCuo2 {
    public void jiucuocallback(EResult[] result);
}
