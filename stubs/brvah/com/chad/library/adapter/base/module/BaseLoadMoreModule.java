// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library): a small replacement written
// from the app's calls. When the adapter binds its last item and no load is running or ended, the
// listener is asked for the next page; loadMoreComplete and loadMoreFail allow the next request, loadMoreEnd stops
// them until the adapter's data is replaced (setNewInstance / setList).
package com.chad.library.adapter.base.module;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class BaseLoadMoreModule {

    private static final int COMPLETE = 0;
    private static final int LOADING = 1;
    private static final int END = 2;

    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener listener;
    private int status = COMPLETE;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(@Nullable OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void loadMoreComplete() {
        status = COMPLETE;
    }

    public void loadMoreEnd() {
        status = END;
    }

    /** A failed load: the page may be asked for again (no retry view is drawn here). */
    public void loadMoreFail() {
        status = COMPLETE;
    }

    /** Called when the adapter's data is replaced: loading may start again. */
    public void reset() {
        status = COMPLETE;
    }

    /** Called by the adapter when its last item is bound. */
    public void autoLoadMore(@Nullable RecyclerView recyclerView) {
        if (listener == null || status != COMPLETE || adapter.getData().isEmpty()) {
            return;
        }
        status = LOADING;
        Runnable load = () -> {
            if (listener != null) {
                listener.onLoadMore();
            }
        };
        // Asked after the bind, since the listener usually changes the adapter's data.
        if (recyclerView != null) {
            recyclerView.post(load);
        } else {
            load.run();
        }
    }
}
