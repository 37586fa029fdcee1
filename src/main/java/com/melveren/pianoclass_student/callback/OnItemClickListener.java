package com.melveren.pianoclass_student.callback;

/**
 * Click on a row of a CommonRecyclerAdapter, by adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
