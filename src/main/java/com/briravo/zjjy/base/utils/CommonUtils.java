package com.briravo.zjjy.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jpush.android.api.JPushInterface;

import com.briravo.zjjy.MyApplication;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.config.HostConfig;
import com.briravo.zjjy.course.bean.TypeDTO;
import com.briravo.zjjy.home.bean.DictMapHolder;
import com.briravo.zjjy.questionbank.ShowBigImageQbActivity;
import com.briravo.zjjy.questionbank.bean.DictAllBean;
import com.briravo.zjjy.view.H5KeFuActivity;
import com.briravo.zjjy.view.H5UniversalActivity;
import com.briravo.zjjy.view.ShowPdfActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.source.UserInfoDataSource;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.LogUtils;

/**
 * 通用工具: app init (push, share, live library), live-library login, agreement, customer-service
 * and share pages, the empty list view, tab text style, option letters, HTML text and the exam
 * paper type label.
 */
public class CommonUtils {

    private static volatile CommonUtils instance;

    private static final String[] CHINESE_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private CommonUtils() {
    }

    public static CommonUtils getInstance() {
        if (instance == null) {
            synchronized (CommonUtils.class) {
                if (instance == null) {
                    instance = new CommonUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Starts the third-party services once the user has agreed: data collection allowed, push,
     * share and the live library.
     */
    public void appInit() {
        Context context = MyApplication.getAppContext();
        JCollectionAuth.setAuth(context, true);
        JPushInterface.init(context);
        JShareInterface.init(context);
        PelvadorSDK.init(context, Constants.PELVADOR_APP_KEY, Constants.PELVADOR_SECRET_KEY);
    }

    /**
     * Logs the user of the database in to the live library by the app's user id.
     */
    public void loginByThirdId(Context context) {
        PelvadorSDK.loginByThirdId(DBManager.getUserId(context), DBManager.getNickName(context),
                DBManager.getIcon(context), new UserInfoDataSource.UserInfoCallback() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        LogUtils.getInstance().d("pelvador---登录成功 " + userInfo.user_id);
                    }

                    @Override
                    public void onError(int code, String reason) {
                        LogUtils.getInstance().d("pelvador---登录失败：" + reason);
                    }
                });
    }

    /**
     * The letter of the 0-based option index: 0 is "A", 1 is "B", ...
     */
    public String Arabic2English(int index) {
        return String.valueOf((char) ('A' + index));
    }

    /**
     * The Chinese numeral of the 0-based index counted from one: 0 is "一", 9 is "十", 10 is "十一".
     */
    public String Arabic2Chinese(int index) {
        int number = index + 1;
        if (number < 10) {
            return CHINESE_DIGITS[number];
        }
        int tens = number / 10;
        int ones = number % 10;
        return (tens == 1 ? "" : CHINESE_DIGITS[tens]) + "十" + (ones == 0 ? "" : CHINESE_DIGITS[ones]);
    }

    /**
     * Empty list view filling the list's space.
     */
    public View getEmptyView(Context context, int imgRes, String text) {
        return emptyView(context, R.layout.view_common_empty, imgRes, text);
    }

    /**
     * Empty list view as tall as its content, for a list below other content.
     */
    public View getEmptyViewH(Context context, int imgRes, String text) {
        return emptyView(context, R.layout.view_common_empty_h, imgRes, text);
    }

    private View emptyView(Context context, int layoutId, int imgRes, String text) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                layoutId == R.layout.view_common_empty ? ViewGroup.LayoutParams.MATCH_PARENT
                        : ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ImageView) view.findViewById(R.id.empty_iv)).setImageResource(imgRes);
        ((TextView) view.findViewById(R.id.empty_tv)).setText(text);
        return view;
    }

    /**
     * The label of an exam paper type from the dictionary MainActivity caches under "dictData";
     * "" when the dictionary or the type is missing.
     */
    public String getExamType(String type) {
        DictAllBean.DataDTO dict = (DictAllBean.DataDTO) DictMapHolder.getInstance().getData("dictData");
        if (dict == null || dict.getTiku_exam_paper_type() == null || type == null) {
            return "";
        }
        for (TypeDTO typeDTO : dict.getTiku_exam_paper_type()) {
            if (type.equals(typeDTO.getValue())) {
                return typeDTO.getLabel() == null ? "" : typeDTO.getLabel();
            }
        }
        return "";
    }

    /**
     * Shows an agreement file (a PDF) by its URL.
     */
    public void jumpXieYi(Context context, String url) {
        ShowPdfActivity.actionStart(context, "协议", url);
    }

    /**
     * Opens the WeChat mini program that subscribes the user to the live class; its answer comes
     * back through WXEntryActivity as "live_ding_yue".
     */
    public void openWxDingYue(Context context, String id, String title) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = Constants.WX_MINI_PROGRAM_ID;
        req.path = "pages/index/index?id=" + id + "&title=" + Uri.encode(title);
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * Bold text for the selected tab, normal for the others.
     */
    public void setTabTextStyle(TabLayout.Tab tab, boolean isSelect) {
        if (tab == null || tab.view == null) {
            return;
        }
        for (int i = 0; i < tab.view.getChildCount(); i++) {
            View child = tab.view.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(
                        Typeface.defaultFromStyle(isSelect ? Typeface.BOLD : Typeface.NORMAL));
            }
        }
    }

    /**
     * The agreement page the server serves: type 1 the user agreement, 2 the privacy policy.
     */
    public void showAgreement(Context context, String title, int type) {
        H5UniversalActivity.actionStart(context, title,
                HostConfig.getInstance().getHost() + "app/agreement/" + type + ".html");
    }

    /**
     * The online customer-service page.
     */
    public void showBaiduKeFu(Context context) {
        H5KeFuActivity.actionStart(context, "在线客服", HostConfig.getInstance().getHost() + "app/kefu.html");
    }

    /**
     * Shares a web page to the platform of the clicked share-dialog view; other views share nothing.
     */
    public void showShare(Activity activity, int viewId, String title, String text, String url) {
        String platform;
        if (viewId == R.id.wechat_ll) {
            platform = Wechat.Name;
        } else if (viewId == R.id.pyq_ll) {
            platform = WechatMoments.Name;
        } else if (viewId == R.id.qq_ll) {
            platform = QQ.Name;
        } else if (viewId == R.id.qzone_ll) {
            platform = QZone.Name;
        } else {
            return;
        }
        JPUtils.getInstance().shareUrl(activity, platform, title, text, url);
    }

    /**
     * Rich text (an article, an answer analysis) with its images.
     */
    public void textViewShowHtml(Context context, String html, TextView textView) {
        showHtml(context, html, textView, false);
    }

    /**
     * A question stem; the blank lines that closing paragraphs leave at the end are dropped.
     */
    public void textViewShowHtmlTitle(Context context, String html, TextView textView) {
        showHtml(context, html, textView, true);
    }

    /**
     * An option of a question, without trailing blank lines.
     */
    public void textViewShowItemHtml(Context context, String html, TextView textView) {
        showHtml(context, html, textView, true);
    }

    private void showHtml(Context context, String html, TextView textView, boolean trim) {
        if (textView == null) {
            return;
        }
        SpannableStringBuilder spanned = new SpannableStringBuilder(Html.fromHtml(html == null ? "" : html,
                Html.FROM_HTML_MODE_LEGACY, new GlideImageGetter(context, textView), null));
        // A tap on an image (through the text's LinkMovementMethod) opens it large.
        for (ImageSpan image : spanned.getSpans(0, spanned.length(), ImageSpan.class)) {
            spanned.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ShowBigImageQbActivity.actionStart(widget.getContext(), image.getSource());
                }
            }, spanned.getSpanStart(image), spanned.getSpanEnd(image), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        CharSequence text = spanned;
        if (trim) {
            int end = spanned.length();
            while (end > 0 && Character.isWhitespace(spanned.charAt(end - 1))) {
                end--;
            }
            text = spanned.subSequence(0, end);
        }
        textView.setText(text);
    }

    /**
     * Loads each image of the HTML with Glide into a holder drawable, scaled down to the text
     * view's width, and lays the text out again when it arrives; a failed image stays empty.
     */
    private static class GlideImageGetter implements Html.ImageGetter {
        private final Context context;
        private final TextView textView;

        GlideImageGetter(Context context, TextView textView) {
            this.context = context.getApplicationContext();
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            LevelListDrawable holder = new LevelListDrawable();
            if (TextUtils.isEmpty(source)) {
                return holder;
            }
            Glide.with(context).load(source).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource,
                                            @Nullable Transition<? super Drawable> transition) {
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (maxWidth > 0 && width > maxWidth) {
                        height = height * maxWidth / width;
                        width = maxWidth;
                    }
                    holder.addLevel(1, 1, resource);
                    holder.setBounds(0, 0, width, height);
                    holder.setLevel(1);
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    LogUtils.getInstance().d("html image failed: " + source);
                }
            });
            return holder;
        }
    }
}
