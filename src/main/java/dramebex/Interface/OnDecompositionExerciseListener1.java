/*
 * Callback contract that delivers an EResult array together with an int index and an int flag.
 */
package dramebex.Interface;

import dramebex.EResult;

public interface OnDecompositionExerciseListener1 {
    public void callbackbyDecompositionExercise1(EResult[] result,int index,int flag);
}
