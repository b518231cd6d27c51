/*
 * Loads images with Glide into ImageViews, both for the app's own screens and for PictureSelector,
 * which calls it through the ImageEngine interface. One shared instance is handed out by
 * getInstance. Every loading method first passes its context through canLoad and returns without
 * starting a request when that check fails. The preview path alone uses a custom target, which
 * picks at runtime between a plain view and a subsampling view and reports loading state to the
 * picker's callback.
 */
package com.torvaro.comment.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 图片加载: Glide for the app's images, and PictureSelector's image engine for its album, grid and
 * preview.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created on the first getInstance call and kept afterwards; the object holds no other state,
     * so every caller shares the same behaviour.
     */
    private static GlideEngine instance;

    /**
     * Private so that instances come only from getInstance.
     */
    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        if (null == instance) {
            instance = new GlideEngine();
        }
        return instance;
    }

    /**
     * Glide refuses a load for an activity that is already destroyed; such loads are skipped.
     */
    private boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isFinishing also rejects an activity whose finish has been requested but which is
            // not yet destroyed.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // A non-activity context, such as the application context, is always accepted.
        return true;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The drawable stands in while loading and when the url is empty or fails.
     */
    public void loadImage(Context context, String url, int placeholder, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // fallback covers a null url and error a failed load, so all three states show the same
        // drawable.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).fallback(placeholder).into(imageView);
    }

    /**
     * Preview: a long image goes to the scaling view, any other to the plain one.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        if (!canLoad(context)) {
            return;
        }
        // asBitmap makes Glide hand setResource a decoded Bitmap, whose width and height decide
        // which of the two views shows it.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // Loading is hidden before the null check, so the indicator goes away even when no
                // bitmap arrives.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource == null) {
                    return;
                }
                // isLong is false whenever no long view was given, so such an image goes to the
                // plain view and the longImageView calls below never run on null.
                boolean isLong = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                if (longImageView != null) {
                    longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                }
                // The plain view is set opposite to the long one, so after a load only one of them
                // is visible.
                imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                if (isLong) {
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    // The cached bitmap is shown with zoom and quick scale enabled, starting from
                    // centre point (0, 0) with orientation 0.
                    longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // centerCrop fills the whole view and cuts off what overflows, so covers of different
        // shapes fill their views alike.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // Cropped the same way as folder covers, so grid cells of different image shapes line up.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public void loadAsGifImage(Context context, int resId, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // asGif makes Glide decode the resource as an animated GIF rather than a still image.
        Glide.with(context).asGif().load(resId).into(imageView);
    }

    public void loadDrawable(Context context, int resId, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * For a file that is rewritten under the same path (signature, ID photos): neither cache is
     * used, so the new content shows.
     */
    public void loadImageNoCache(Context context, String path, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // skipMemoryCache bypasses the in-memory copy and DiskCacheStrategy.NONE the disk copy;
        // leaving either on could still show the old picture.
        Glide.with(context).load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }
}
