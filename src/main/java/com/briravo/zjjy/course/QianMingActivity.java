/*
 * A landscape screen where the user draws a signature and saves it to Constants.QM_FILEPATH.
 * onCreate reads the "type" extra that actionStart set and wires the back, clear and finish
 * buttons to the LinePathView. Pressing finish calls getImage, which saves only a touched canvas,
 * then clears it and closes the screen. When the launcher passed type 1 it also reports RESULT_OK.
 * A failed save logs the error and shows a toast, and the screen stays open.
 */
package com.briravo.zjjy.course;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.briravo.zjjy.R;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.LinePathView;

import java.io.IOException;

import me.jessyan.autosize.AutoSize;

public class QianMingActivity extends AppCompatActivity{
    private ImageView backIv;
    /**
     * Holds the "type" extra, or 0 when the extra is absent; only the value 1 makes getImage set
     * RESULT_OK.
     */
    private int re_from;
    private LinePathView linePathView;


    /**
     * @desc: 签名页的启动意图
     */
    public static Intent actionStart(Context context, int from){
        // Builds the intent but does not start it; onCreate reads `from` back under the same
        // "type" key.
        Intent intent=new Intent(context,QianMingActivity.class);
        intent.putExtra("type",from);
        return intent;
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Applies AutoSize's 640-based, width-based density again on every resume, not only at
        // creation.
        AutoSize.autoConvertDensity(this,  640, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout is inflated with the adjusted density.
        AutoSize.autoConvertDensity(this,  640, true);
        setContentView(R.layout.activity_qian_ming);
        ActivityUtils.getAppManager().addActivity(this);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarDarkTheme(this, true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (getIntent()!=null){
            re_from=getIntent().getIntExtra("type",0);
        }
        linePathView = (LinePathView) findViewById(R.id.mPathView);
        backIv =findViewById(R.id.back);
        StatusBarUtils.setPaddingSmart(this,backIv);
        backIv.setOnClickListener(v -> finish());
        findViewById(R.id.clear_iv).setOnClickListener(v -> linePathView.clear());

        findViewById(R.id.finish_tv).setOnClickListener(v -> getImage());

    }

    private void getImage() {
        // getTouched stops a blank canvas from being saved; the user gets a toast asking them to
        // sign first.
        if (linePathView.getTouched()){
            try {
                linePathView.save(Constants.QM_FILEPATH);
            } catch (IOException e) {
                LogUtils.getInstance().d("---"+e.toString());
                Toast.makeText(QianMingActivity.this,"签名文件保存失败",Toast.LENGTH_LONG).show();
                // Returning here keeps the screen open with the drawing intact, so the user can
                // press finish again.
                return;
            }
            linePathView.clear();
            // With from == 1, RESULT_OK is set; any other value finishes without setting a result.
            if (re_from==1){
                setResult(RESULT_OK);
            }
            finish();
        }else{
            Toast.makeText(QianMingActivity.this,"请先签名再点击完成",Toast.LENGTH_LONG).show();
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
