// Plain stand-in for the OCR camera library (com.gamerole.orcameralib): there is no camera here,
// so the ID-card capture screen takes no picture (nothing is written to the "outputFilePath"
// extra) and closes at once with RESULT_CANCELED.
package com.gamerole.orcameralib;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
