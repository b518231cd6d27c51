// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement written from the
// app's calls. Receives the chosen date when TimePickerView.returnData() runs.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
