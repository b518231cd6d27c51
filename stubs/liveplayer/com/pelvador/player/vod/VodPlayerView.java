// Stand-in for the live library's native VOD render view (com.pelvador.player.vod): a small
// replacement written from the library's calls. An empty view that keeps its watermark; no video
// is drawn.
package com.pelvador.player.vod;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VodPlayerView extends FrameLayout {
    private Drawable waterMark;
    private float waterMarkAlpha = 1f;
    private int waterMarkGravity;

    public VodPlayerView(Context context) {
        super(context);
    }

    public VodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
