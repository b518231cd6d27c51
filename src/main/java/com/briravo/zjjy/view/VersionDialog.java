/*
 * Builds an update dialog that shows a version name and what is new, with an update button that
 * starts a download through DownloadUtil and a cancel button. When isForce is true, back and
 * outside taps can't cancel it and the cancel button is gone. After the update tap a forced dialog
 * stays open with its button disabled; otherwise the tap closes it. Callers show it through
 * getDialog.
 */
package com.briravo.zjjy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.download.DownloadUtil;
import com.torvaro.comment.define.Constants;

/**
 * The update offer of request 20: the version name and what is new. "立即更新" downloads the file
 * at fileName (its URL) into Constants.ROOT_FILEPATH. A forced update (isForce) cannot be
 * dismissed and has no "暂不更新".
 */
public class VersionDialog {

    private final Dialog dialog;

    public VersionDialog(Context context, boolean isForce, String name, String content, String fileName) {
        dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.dialog_version);
        dialog.setCancelable(!isForce);
        dialog.setCanceledOnTouchOutside(!isForce);
        ((TextView) dialog.findViewById(R.id.dia_title_tv)).setText("发现新版本 " + name);
        ((TextView) dialog.findViewById(R.id.dia_content_tv)).setText(content);
        View cancel = dialog.findViewById(R.id.dia_cancel_tv);
        cancel.setVisibility(isForce ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView ok = dialog.findViewById(R.id.dia_ok_tv);
        ok.setOnClickListener(v -> {
            // The saved file is named after the last path segment of fileName, so "a/b/app.apk"
            // gives "app.apk". Without a slash, lastIndexOf returns -1 and the whole string is
            // used.
            DownloadUtil.getInstance().download(fileName, Constants.ROOT_FILEPATH, fileName.substring(fileName.lastIndexOf('/') + 1));
            Toast.makeText(context, "正在下载新版本", Toast.LENGTH_SHORT).show();
            // A forced update keeps the dialog up, and disabling the button keeps further taps
            // from starting more downloads.
            if (isForce) {
                ok.setEnabled(false);
                ok.setText("下载中…");
            } else {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            // The dialog is four fifths of the screen width, e.g. 864 pixels on a 1080-pixel
            // screen, and its height follows its content.
            window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }
}
