// Stand-in for XXPermissions (com.hjq.permissions): a small replacement written from the app's
// calls. onGranted gets the granted permissions (all: none was refused); onDenied the refused ones
// (never: the system will not ask again for at least one of them).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
