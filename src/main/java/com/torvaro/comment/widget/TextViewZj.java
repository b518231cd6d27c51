/*
 * Text view with a rounded background that changes with the pressed, enabled and disabled states,
 * plus an optional rounded border. The constructor reads XML attributes in init, then initView
 * sets up the border paint and installs the state background. onDraw draws the border over the
 * normal text using strokeColor, strokeWidth and cornerRadius. Only setStrokeWidth and
 * setContentColor apply their change at once. The other setters just store a value, which takes
 * effect at the next draw or background rebuild.
 */
package com.torvaro.comment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torvaro.comment.R;

public class TextViewZj extends AppCompatTextView {
    /**
     * Stroke-style paint used for the border on every draw.
     */
    private Paint mPaint = new Paint();
    /**
     * Border bounds, refilled by onDraw on each draw.
     */
    private RectF mRectF = new RectF();

    //边框线宽度
    private int strokeWidth;

    //边框线颜色
    private int strokeColor;

    //边框线包裹的内容的背景色
    private int contentColor;

    //控件不可用时背景色
    private int enableColor;

    //控件按下时背景色
    private int pressedColor;

    //控件圆角度数
    private int cornerRadius;

    /**
     * 设置边框线是否随字体颜色变化
     */
    private boolean mFollowTextColor;

    public TextViewZj(Context context) {
        this(context, null);
    }

    public TextViewZj(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewZj(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        initView();
    }

    private void init(Context context, AttributeSet attrs) {

        // Attributes missing from the XML fall back to defaults. The pressed and stroke colors
        // copy the content color, and 0x000000 is fully transparent because its alpha byte is
        // zero.
        TypedArray arrays = context.obtainStyledAttributes(attrs, R.styleable.TextViewZj);
        if (arrays != null) {
            contentColor = arrays.getColor(R.styleable.TextViewZj_tv_contentBackColor, 0x000000);
            pressedColor = arrays.getColor(R.styleable.TextViewZj_tv_contentPressedColor, contentColor);
            enableColor = arrays.getColor(R.styleable.TextViewZj_tv_enableBackColor, 0x000000);
            strokeWidth = arrays.getDimensionPixelSize(R.styleable.TextViewZj_tv_strokeWidth, 0);
            strokeColor = arrays.getColor(R.styleable.TextViewZj_tv_strokeColor, contentColor);
            cornerRadius = arrays.getDimensionPixelSize(R.styleable.TextViewZj_tv_cornerRadius, 0);
            mFollowTextColor = arrays.getBoolean(R.styleable.TextViewZj_tv_followTextColor, false);
            arrays.recycle();
        }
    }


    private void initView() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(strokeWidth);

        // This runs only during construction, so the border takes the text color of that moment.
        // Later text color changes do not update strokeColor.
        if (mFollowTextColor && strokeColor != getCurrentTextColor()) {
            strokeColor = getCurrentTextColor();
        }

        setBackground(getPressedSelector(enableColor, contentColor, pressedColor, cornerRadius));
    }

    private Drawable getPressedSelector(int disableColor, int normalColor, int pressedColor, int cornerRadius) {
        GradientDrawable disable = createShape(disableColor, cornerRadius);
        GradientDrawable pressed = createShape(pressedColor, cornerRadius);
        GradientDrawable normal = createShape(normalColor, cornerRadius);
        StateListDrawable sl = new StateListDrawable();
        // StateListDrawable shows the first entry whose states match. Pressed must come before
        // enabled, and the empty set, which matches any state, must come last. The empty-set entry
        // is shown when the view is disabled.
        sl.addState(new int[]{android.R.attr.state_pressed}, pressed);
        sl.addState(new int[]{android.R.attr.state_enabled}, normal);
        sl.addState(new int[]{}, disable);
        return sl;
    }

    private GradientDrawable createShape(int color, int cornerRadius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(cornerRadius);
        shape.setColor(color);
        return shape;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(strokeColor);
        //设置了边框宽度时，沿控件边缘画圆角边框
        if (strokeWidth > 0) {
            mRectF.left = mRectF.top = strokeWidth * 0.5f;
            mRectF.right = getMeasuredWidth() - strokeWidth * 0.5f;
            mRectF.bottom = getMeasuredHeight() - strokeWidth * 0.5f;
            canvas.drawRoundRect(mRectF, cornerRadius, cornerRadius, mPaint);
        }
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        mPaint.setStrokeWidth(strokeWidth);
        // Requests a redraw so the new width appears.
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        // Takes effect at the next draw, since no redraw is requested here.
        this.strokeColor = strokeColor;
    }

    /**
     * The background picks this up only when setContentColor rebuilds it.
     */
    public void setEnableColor(int enableColor) {
        this.enableColor = enableColor;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
        setBackground(getPressedSelector(enableColor, contentColor, pressedColor, cornerRadius));
    }

    /**
     * The background picks this up only when setContentColor rebuilds it.
     */
    public void setPressedColor(int pressedColor) {
        this.pressedColor = pressedColor;
    }

    /**
     * Used by the border at the next draw and by the background only after setContentColor
     * rebuilds it.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * Read only in initView during construction, so setting it afterward does not change
     * strokeColor.
     */
    public void setmFollowTextColor(boolean mFollowTextColor) {
        this.mFollowTextColor = mFollowTextColor;
    }
}
