// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served here): written from this project's calls.
package com.bigkoo.pickerview.listener;

/**
 * Told the wheels' positions each time one of them settles on a new item.
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
