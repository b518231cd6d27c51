/*
 * Requests runtime permissions through XXPermissions and reports the outcome: the confirmClick
 * callback runs when every requested permission is granted, and a long toast naming the permission
 * appears when any is denied. The single instance comes from a holder class loaded on first use.
 */
package com.torvaro.comment.utils;

import android.content.Context;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 权限申请
 */

public class PermissionUtils {

    private boolean hadInit = false;

    public static PermissionUtils getInstance() {
        return SingleHolder.mInstance;
    }

    public boolean getPermissions(final Context context, final ConfirmClick confirmClick, final String... permissionsStr) {

        // One-element array, so the anonymous callback can write the flag while the captured local
        // stays effectively final.
        final boolean[] hasPer = {false};
        XXPermissions.with(context)
                .permission(permissionsStr)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Partial grants (all false) do nothing here; okClick runs only once every
                        // requested permission is granted.
                        if (all) {
                            hasPer[0] = true;
                            if (confirmClick !=null) {
                                confirmClick.okClick();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        List<String> requested = permissionsStr == null
                                ? Collections.<String>emptyList() : Arrays.asList(permissionsStr);
                        String permissionName = "";
                        // Storage is checked before camera, so a request for both names storage;
                        // any other set of permissions leaves the name empty in the message.
                        if (requested.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            permissionName = "存储";
                        } else if (requested.contains("android.permission.CAMERA")) {
                            permissionName = "相机";
                        }
                        // never separates a permanent denial from a one-time refusal; only the
                        // toast text differs between them.
                        if (never) {// 被永久拒绝授权
                            hasPer[0] = false;
                            showLongToast(context, "被永久拒绝授权，请手动打开" + permissionName + "权限");
                        } else {// 拒绝授权
                            showLongToast(context, "获取权限失败，请手动打开" + permissionName + "权限");
                        }
                    }
                });
        return hasPer[0];
    }

    private void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The holder isn't loaded until getInstance first touches it, so the instance is created on
     * first use, and class initialization creates it once.
     */
    private static final class SingleHolder {
        static PermissionUtils mInstance = new PermissionUtils();
    }

    public interface ConfirmClick {
        void okClick();
    }
}
