// Stand-in for Android-PickerView's wheel (com.contrarywind / com.bigkoo.pickerview), which no
// registry serves: only the members the app calls.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
