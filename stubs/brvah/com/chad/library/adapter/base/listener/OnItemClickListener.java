// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library): a small replacement written
// from the app's calls. position is the item's index in the adapter's data.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
