package com.briravo.zjjy.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.briravo.zjjy.R;

/**
 * 弹窗工具: the app's dialogs, each on the layout the caller passes, in R.style.MyDialogStyle.
 * The layouts name their views dia_content_tv (the message), dia_cancel_tv (the left button),
 * dia_ok_tv (the right or only button) and dia_close_tv (closes without choosing); a view the
 * layout lacks is skipped. Any button closes the dialog before the caller's callback runs.
 */
public class DialogUtils {

    /**
     * Share platforms of both share dialogs; type 2 (the notice page) adds the page actions.
     */
    private static final int[] SHARE_IDS = {R.id.wechat_ll, R.id.pyq_ll, R.id.qq_ll, R.id.qzone_ll};
    private static final int[] SHARE_MSG_IDS = {R.id.refresh_ll, R.id.browser_ll, R.id.copy_ll};

    /**
     * okClick is the right (or only) button, cancel the left one.
     */
    public interface ConfirmClick {
        void okClick();

        void cancel();
    }

    /**
     * Receives the id of the clicked view.
     */
    public interface OnClick {
        void registeClick(int id);
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A loading indicator; it is returned unshown, the caller shows it.
     */
    public static Dialog showLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static Dialog showConfirmDialog(Context context, int layoutId, String content, ConfirmClick click) {
        return confirm(context, true, layoutId, content, null, null, click);
    }

    public static Dialog showConfirmDialog(Context context, int layoutId, String content, String left,
                                           String right, ConfirmClick click) {
        return confirm(context, true, layoutId, content, left, right, click);
    }

    public static Dialog showConfirmDialog(Context context, boolean cancelable, String content, String left,
                                           String right, ConfirmClick click) {
        return confirm(context, cancelable, R.layout.dialog_confirm, content, left, right, click);
    }

    /**
     * Two buttons plus a close button that only closes the dialog.
     */
    public static Dialog showConfirmDialogCanClose(Context context, int layoutId, String content, String left,
                                                   String right, ConfirmClick click) {
        Dialog dialog = confirm(context, true, layoutId, content, left, right, click);
        View close = dialog.findViewById(R.id.dia_close_tv);
        if (close != null) {
            close.setOnClickListener(v -> dialog.dismiss());
        }
        return dialog;
    }

    public static Dialog showConfirmOneDialog(Context context, int layoutId, String content, ConfirmClick click) {
        return confirm(context, true, layoutId, content, null, null, click);
    }

    public static Dialog showConfirmOneDialog(Context context, int layoutId, String content, String button,
                                              ConfirmClick click) {
        return confirm(context, true, layoutId, content, null, button, click);
    }

    /**
     * @param cancelable whether back or a touch outside closes the dialog without a choice
     */
    public static Dialog showConfirmOneDialog(Context context, boolean cancelable, int layoutId, String content,
                                              String button, ConfirmClick click) {
        return confirm(context, cancelable, layoutId, content, null, button, click);
    }

    /**
     * The login agreement check: dia_ok_tv agrees, dia_xy_tv opens the agreement, dia_cancel_tv
     * declines; each closes the dialog and is reported by its id.
     */
    public static Dialog showConfirmInnerDialog(Context context, boolean cancelable, int layoutId, OnClick click) {
        Dialog dialog = create(context, cancelable, layoutId);
        registe(dialog, click, R.id.dia_ok_tv, R.id.dia_xy_tv, R.id.dia_cancel_tv);
        return show(context, dialog, Gravity.CENTER);
    }

    /**
     * Bottom sheet with male_tv and female_tv, reported by id, and dia_cancel_tv.
     */
    public static Dialog showGenderDialog(Context context, int layoutId, OnClick click) {
        Dialog dialog = create(context, true, layoutId);
        registe(dialog, click, R.id.male_tv, R.id.female_tv);
        closeOn(dialog, R.id.dia_cancel_tv);
        return show(context, dialog, Gravity.BOTTOM);
    }

    /**
     * Bottom sheet of share targets, reported by id; type 2 also offers refresh, open in browser
     * and copy link.
     */
    public static Dialog showShareDialog(Context context, int layoutId, int type, OnClick click) {
        Dialog dialog = create(context, true, layoutId);
        registe(dialog, click, SHARE_IDS);
        if (type == 2) {
            registe(dialog, click, SHARE_MSG_IDS);
        }
        closeOn(dialog, R.id.dia_cancel_tv);
        return show(context, dialog, Gravity.BOTTOM);
    }

    /**
     * Shows the phone number; dia_ok_tv opens the dialer with it.
     */
    public static Dialog showPhoneDialog(Context context, int layoutId, String phone) {
        Dialog dialog = create(context, true, layoutId);
        setText(dialog, R.id.dia_content_tv, phone);
        closeOn(dialog, R.id.dia_cancel_tv);
        View ok = dialog.findViewById(R.id.dia_ok_tv);
        if (ok != null) {
            ok.setOnClickListener(v -> {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            });
        }
        return show(context, dialog, Gravity.CENTER);
    }

    public static Dialog showTipsDialog(Context context, int layoutId, String content) {
        Dialog dialog = create(context, true, layoutId);
        setText(dialog, R.id.dia_content_tv, content);
        closeOn(dialog, R.id.dia_ok_tv);
        return show(context, dialog, Gravity.CENTER);
    }

    /**
     * A null left or right text keeps the layout's own button text.
     */
    private static Dialog confirm(Context context, boolean cancelable, int layoutId, String content, String left,
                                  String right, ConfirmClick click) {
        Dialog dialog = create(context, cancelable, layoutId);
        setText(dialog, R.id.dia_content_tv, content);
        setText(dialog, R.id.dia_cancel_tv, left);
        setText(dialog, R.id.dia_ok_tv, right);
        View ok = dialog.findViewById(R.id.dia_ok_tv);
        if (ok != null) {
            ok.setOnClickListener(v -> {
                dialog.dismiss();
                if (click != null) {
                    click.okClick();
                }
            });
        }
        View cancel = dialog.findViewById(R.id.dia_cancel_tv);
        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (click != null) {
                    click.cancel();
                }
            });
        }
        return show(context, dialog, Gravity.CENTER);
    }

    private static Dialog create(Context context, boolean cancelable, int layoutId) {
        Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    /**
     * Centre dialogs take 80% of the screen width, bottom ones all of it. A dialog for a closing
     * activity is returned unshown.
     */
    private static Dialog show(Context context, Dialog dialog, int gravity) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return dialog;
        }
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            window.setGravity(gravity);
            window.setLayout(gravity == Gravity.BOTTOM ? WindowManager.LayoutParams.MATCH_PARENT : width * 4 / 5,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private static void setText(Dialog dialog, int id, String text) {
        View view = dialog.findViewById(id);
        if (text != null && view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    private static void registe(Dialog dialog, OnClick click, int... ids) {
        for (int id : ids) {
            View view = dialog.findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (click != null) {
                        click.registeClick(id);
                    }
                });
            }
        }
    }

    private static void closeOn(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        if (view != null) {
            view.setOnClickListener(v -> dialog.dismiss());
        }
    }
}
