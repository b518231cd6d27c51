/*
 * Pop-up menu that lists either playback speeds or quality tracks and places itself centered just
 * above an anchor view. The constructor inflates the content and the RecyclerView once. Each show
 * call then attaches a new adapter chosen by type, sends item taps to the listener and dismisses,
 * and starts a 3-second auto-dismiss. It measures the content before showing, because the
 * on-screen position depends on the pop-up's own size.
 */
package com.briravo.zjjy.aliyun.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.nativeclass.TrackInfo;
import com.briravo.zjjy.R;

import java.util.List;

public class BKVideoSwitchFPop extends PopupWindow{

    private  Context mContext;
    private  View root_view;
    private  RecyclerView rv;

    public BKVideoSwitchFPop(Context context) {
        super(context);
        mContext=context;
        root_view = LayoutInflater.from(context).inflate(R.layout.pop_video_f, null);
        rv = root_view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        setContentView(root_view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A type of 1 lists the sts speeds and reports a position; a type of 2 lists qualityTrackInfos
     * and reports the tapped TrackInfo. Any other type leaves whatever adapter rv already holds.
     */
    public void show(View view, List<Float> sts, int type, List<TrackInfo> qualityTrackInfos, ItemClickListener listener){
        if (type==1){
            BKVideoAdapter adapter = new BKVideoAdapter(mContext);
            rv.setAdapter(adapter);
           adapter.setNewInstance(sts);
           // Only a non-null listener both receives the tap and closes the pop-up; with a null
           // listener, taps are ignored and the pop-up stays open until the timeout.
           adapter.setOnItemClickListener((adapter1, view1, i) -> {
               if (listener!=null){
                   // Only the position is passed, so the varargs of itemClick arrive empty.
                   listener.itemClick(i);
                   dismiss();
               }

           });
        }else if (type==2){
            BKVideoTrackAdapter adapter = new BKVideoTrackAdapter(mContext);
            rv.setAdapter(adapter);
            adapter.setNewInstance(qualityTrackInfos);
            adapter.setOnItemClickListener((adapter2, view1, i) -> {
                if (listener!=null){
                    listener.itemTrackClick(adapter.getData().get(i));
                    dismiss();
                }
            });
        }

        // The Handler posts to the looper of the calling thread, and the isShowing check skips
        // dismiss if the user already closed the pop-up.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
            }
        }, 3000);
        setOutsideTouchable(true);
        setFocusable(true);
        // The UNSPECIFIED spec measures the content at its natural size, which gives the width and
        // height used for placement before the window exists.
        root_view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);//测量十分重要，否则会显示不出来
        //此处可得到宽高
        int window_width = root_view.getMeasuredWidth();
        int window_height = root_view.getMeasuredHeight();
        int[] viewsLocation = new int[2];
        view.getLocationOnScreen(viewsLocation);
        //设置popupWindow 显示的位置
        showAtLocation(view, Gravity.NO_GRAVITY, viewsLocation[0] + view.getWidth() / 2 - window_width / 2, viewsLocation[1] - window_height);

    }

    /**
     * Callback for the two list kinds: itemClick serves the speed list and itemTrackClick serves
     * the quality list.
     */
    public interface ItemClickListener{
        void itemClick(int position,String ... args);
        void itemTrackClick(TrackInfo trackInfo);
    }
}
