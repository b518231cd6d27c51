// Plain stand-in for zxinglibrary (com.yzq.zxinglibrary), a camera QR scanner: there is no camera
// here, so the scan screen decodes nothing and closes at once with RESULT_CANCELED.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
