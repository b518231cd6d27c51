/*
 * Panel at the end edge, full height, that lists a player's chapters and lets the user expand a
 * chapter and pick a video. Each show installs a new adapter over the given chapter list. Tapping
 * a chapter flips its expend flag in that list and redraws. Tapping a video sends it to
 * PlayDataSelectListener and then redraws. Unlike the other popups in this package, it does not
 * change the host window's alpha.
 */
package com.briravo.zjjy.course.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.course.adapter.PlayMenuPopAdapter;
import com.briravo.zjjy.course.bean.ChildrenDTO;
import com.briravo.zjjy.course.bean.ChildrenDTO1;

import java.util.List;

/**
 * 播放器的目录的pop
 */

public class PlayerMenuPop extends PopupWindow {

    private Context mContext;
    private RecyclerView rv;
    private PlayMenuPopAdapter oneAdapter;
    private TextView closeTv;

    public PlayerMenuPop(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_player_menu, null);
        setContentView(view);

        rv = view.findViewById(R.id.rv);
        closeTv = view.findViewById(R.id.back_tv);
        closeTv.setOnClickListener(v -> dismiss());

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // The background is transparent, so nothing is drawn behind the inflated layout.
        setBackgroundDrawable(AppCompatResources.getDrawable(mContext, android.R.color.transparent));
    }

    public void show(View view, List<ChildrenDTO> listData, PlayDataSelectListener playDataSelectListener) {
        // A new layout manager and adapter are set on each show, so a list from an earlier show is
        // not kept.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        oneAdapter = new PlayMenuPopAdapter(mContext);
        rv.setAdapter(oneAdapter);
        oneAdapter.setNewInstance(listData);

        oneAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The expand state is stored in the caller's ChildrenDTO objects, so it remains on
            // those objects after the panel closes.
            listData.get(position).setExpend(!listData.get(position).isExpend());
            oneAdapter.notifyDataSetChanged();
        });

        oneAdapter.setTwoClickListener(dataDTO -> {
            if (playDataSelectListener != null) {
                playDataSelectListener.selectPlayData(dataDTO);
            }
            // Redraws after the listener returns, so anything it changed in the list appears.
            oneAdapter.notifyDataSetChanged();
        });

        setOutsideTouchable(true);
        setFocusable(true);

        showAtLocation(view, Gravity.END, 0, 0);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 播放选择的监听器
     */
    public interface PlayDataSelectListener {
        void selectPlayData(ChildrenDTO1 dataDTO);
    }
}
