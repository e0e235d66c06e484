// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served here): written from this project's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told the picked positions of the three wheels when the user confirms; v is the confirm button.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
