// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement written from the
// app's calls. Called with the inflated custom layout (setLayoutRes) so the app can wire its own
// buttons to returnData() and dismiss().
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
