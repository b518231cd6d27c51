// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library): a small replacement written
// from the app's calls. position is the item's index in the adapter's data; view is the clicked
// child (one of the ids given to addChildClickViewIds). The adapter is a raw type, as the app's
// callers use it (they assign getData() to typed lists).
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    @SuppressWarnings("rawtypes")
    void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
