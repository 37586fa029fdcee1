// Stand-in for HandyGridView (com.huxq17.handygridview), which no registry serves: only the
// members the app calls.
package com.huxq17.handygridview.scrollrunner;

/** An adapter that lets its items be dragged to another place. */
public interface OnItemMovedListener {
    void onItemMoved(int from, int to);

    /** Whether the item must stay where it is. */
    boolean isFixed(int position);
}
