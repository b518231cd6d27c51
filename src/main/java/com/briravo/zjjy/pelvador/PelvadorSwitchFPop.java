/*
 * Shows a small popup list above an anchor view, filled either with playback speeds or with
 * fluency labels, and passes the user's choice to an ItemClickListener. The constructor inflates
 * the layout and sets up the list once. Each show() call installs a fresh adapter, restarts a
 * shared Handler timer that closes the popup after three seconds, and places the window centred
 * over the anchor.
 */
package com.briravo.zjjy.pelvador;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.view.BKVideoAdapter;

import java.util.List;

public class PelvadorSwitchFPop extends PopupWindow {

    private View root_view;
    private Context mContext;
    private RecyclerView rv;
    /**
     * Bound to the looper of the thread that builds the popup; shared by every show() call so a
     * new timer can cancel the previous one.
     */
    private final Handler mHandler = new Handler();

    public PelvadorSwitchFPop(Context context) {
        super(context);
        this.mContext = context;

        root_view = LayoutInflater.from(mContext).inflate(R.layout.pop_video_f, null);
        rv = root_view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        setContentView(root_view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Type 1 shows speedList and reports the tapped index through itemClick; type 2 shows
     * fluencyList and reports the tapped string through itemFluencyClick. Any other type keeps
     * whatever adapter the last call installed.
     */
    public void show(View view, List<Float> speedList, List<String> fluencyList, int type, ItemClickListener listener) {
        if (type==1){
            BKVideoAdapter adapter = new BKVideoAdapter(mContext);
            rv.setAdapter(adapter);
            adapter.setNewInstance(speedList);
            adapter.setOnItemClickListener((adapter12, view1, position) -> {
                // With a null listener the tap is ignored and the popup stays open until the timer
                // or an outside touch closes it.
                if (listener != null) {
                    listener.itemClick(position);
                    dismiss();
                }
            });
        }else if (type==2){
            PelvadorFAdapter  adapter = new PelvadorFAdapter(mContext);
            rv.setAdapter(adapter);
            adapter.setNewInstance(fluencyList);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (listener != null) {
                        listener.itemFluencyClick((String) adapter.getData().get(position));
                        dismiss();
                    }
                }
            });
        }

        // The popup closes itself after 3000 ms. Each call replaces any earlier timer.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
            }
        }, 3000);


        // Set before showAtLocation so they take effect for this showing.
        setOutsideTouchable(true);
        setFocusable(true);

        //测量pop的宽高值
        root_view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = root_view.getMeasuredWidth();
        int height = root_view.getMeasuredHeight();

        //获取控件的位置
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Centres the popup horizontally on the anchor and puts its bottom edge at the anchor's
        // top. An anchor at x 100, y 800 with width 60, and a 120 by 200 popup, gives x 100 + 30 -
        // 60 = 70 and y 800 - 200 = 600.
        showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - width / 2, location[1] - height);

    }

    public interface ItemClickListener {
        /**
         * show() passes only the position, so url is always empty in the shown calls.
         */
        void itemClick(int position, String... url);

        void itemFluencyClick(String fluency);
    }

}
