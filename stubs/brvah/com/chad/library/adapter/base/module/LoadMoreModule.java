// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library): a small replacement written
// from the app's calls. An adapter that implements this marker gets a load-more module.
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
