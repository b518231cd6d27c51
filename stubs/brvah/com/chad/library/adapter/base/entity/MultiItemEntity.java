// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library): a small replacement written
// from the app's calls. An item of a BaseMultiItemQuickAdapter names its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
