// Stand-in for Android-PickerView's wheel (com.contrarywind / com.bigkoo.pickerview), which no
// registry serves: only the members the app calls.
package com.contrarywind.adapter;

/** The items a WheelView shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
