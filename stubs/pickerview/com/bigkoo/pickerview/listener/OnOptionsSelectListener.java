// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement written from the
// app's calls. Receives the chosen index of each level when OptionsPickerView.returnData() runs.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
