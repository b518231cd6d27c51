// Stand-in for the live library's native video view (com.pelvador.player.stream.play.impl): a
// small replacement written from the library's calls. An empty view that keeps its watermark; no
// video is drawn.
package com.pelvador.player.stream.play.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pelvador.player.stream.play.IVHVideoPlayer;

public class VHVideoPlayerView extends FrameLayout implements IVHVideoPlayer {
    private Drawable waterMark;
    private float waterMarkAlpha = 1f;
    private int waterMarkGravity;

    public VHVideoPlayerView(Context context) {
        super(context);
    }

    public VHVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Drawable getWaterMark() {
        return waterMark;
    }

    public void setWaterMark(Drawable waterMark) {
        this.waterMark = waterMark;
    }

    public void setWaterMarkAlpha(float alpha) {
        waterMarkAlpha = alpha;
    }

    public void setWaterMarkGravity(int gravity) {
        waterMarkGravity = gravity;
    }
}
