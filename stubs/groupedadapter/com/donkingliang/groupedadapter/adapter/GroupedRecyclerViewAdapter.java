// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter): a small replacement
// written from the app's calls. Lays each group out as its header (if any), its children, then its
// footer (if any); reports header and child clicks with the group and child positions; shows
// getEmptyView in place of the list when showEmptyView is on and there are no rows.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns each group into header, children and footer rows, keeps per-group row counts in structure,
 * and recounts them on the next query after any notify call. Positions map back to a group and
 * child by walking those counts, and clicks are routed by the type of the tapped row.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CHILD = 2;
    public static final int TYPE_FOOTER = 3;
    public static final int TYPE_EMPTY = 4;

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    private final Context mContext;
    private OnHeaderClickListener onHeaderClickListener;
    private OnChildClickListener onChildClickListener;
    private boolean showEmptyView;

    /** Row counts per group (header + children + footer) as last announced; rebuilt after any change. */
    private final List<int[]> structure = new ArrayList<>();
    private boolean structureDirty = true;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                structureDirty = true;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                structureDirty = true;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                structureDirty = true;
            }
        });
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /** The view shown when the list has no rows and showEmptyView is on. */
    public View getEmptyView(ViewGroup parent) {
        // Returns a blank View in this stub; the library's default inflates its own empty-state
        // layout, so an app that relies on that default shows nothing here.
        return new View(parent.getContext());
    }

    public void showEmptyView(boolean show) {
        if (show != showEmptyView) {
            showEmptyView = show;
            notifyDataChanged();
        }
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        onHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** Announces all children of the group as inserted (call after the group reports them). */
    public void notifyChildrenInserted(int groupPosition) {
        if (structureDirty || groupPosition >= structure.size()) {
            notifyDataChanged();
            return;
        }
        int start = groupStart(groupPosition) + (hasHeader(groupPosition) ? 1 : 0);
        notifyItemRangeInserted(start, getChildrenCount(groupPosition));
    }

    /** Announces the children the group had as removed (call after the group stops reporting them). */
    public void notifyChildrenRemoved(int groupPosition) {
        if (structureDirty || groupPosition >= structure.size()) {
            notifyDataChanged();
            return;
        }
        int[] group = structure.get(groupPosition);
        notifyItemRangeRemoved(groupStart(groupPosition) + group[0], group[1]);
    }

    // ---- row structure ----

    private void buildStructure() {
        if (!structureDirty) {
            return;
        }
        structure.clear();
        for (int g = 0; g < getGroupCount(); g++) {
            structure.add(new int[]{hasHeader(g) ? 1 : 0, getChildrenCount(g), hasFooter(g) ? 1 : 0});
        }
        structureDirty = false;
    }

    private int groupStart(int groupPosition) {
        int start = 0;
        for (int g = 0; g < groupPosition; g++) {
            int[] group = structure.get(g);
            start += group[0] + group[1] + group[2];
        }
        return start;
    }

    private int rowCount() {
        buildStructure();
        int count = 0;
        for (int[] group : structure) {
            count += group[0] + group[1] + group[2];
        }
        return count;
    }

    /** {type, groupPosition, childPosition} of an adapter position. */
    private int[] locate(int position) {
        buildStructure();
        int start = 0;
        for (int g = 0; g < structure.size(); g++) {
            int[] group = structure.get(g);
            int offset = position - start;
            if (offset < group[0] + group[1] + group[2]) {
                if (offset < group[0]) {
                    return new int[]{TYPE_HEADER, g, -1};
                }
                if (offset < group[0] + group[1]) {
                    return new int[]{TYPE_CHILD, g, offset - group[0]};
                }
                return new int[]{TYPE_FOOTER, g, -1};
            }
            start += group[0] + group[1] + group[2];
        }
        return new int[]{TYPE_EMPTY, -1, -1};
    }

    private boolean showsEmpty() {
        return showEmptyView && rowCount() == 0;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return showsEmpty() ? 1 : rowCount();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmpty() ? TYPE_EMPTY : locate(position)[0];
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new BaseViewHolder(getEmptyView(parent));
        }
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // A row the app made unclickable takes no click, even from performClick.
            if (!v.isClickable() || position == RecyclerView.NO_POSITION || showsEmpty()) {
                return;
            }
            // Only header and child rows report clicks here, so a footer tap reaches no listener;
            // the library also offers setOnFooterClickListener for footer rows.
            int[] at = locate(position);
            if (at[0] == TYPE_HEADER && onHeaderClickListener != null) {
                onHeaderClickListener.onHeaderClick(this, holder, at[1]);
            } else if (at[0] == TYPE_CHILD && onChildClickListener != null) {
                onChildClickListener.onChildClick(this, holder, at[1], at[2]);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_EMPTY) {
            return;
        }
        int[] at = locate(position);
        if (at[0] == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, at[1]);
        } else if (at[0] == TYPE_CHILD) {
            onBindChildViewHolder(holder, at[1], at[2]);
        } else if (at[0] == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, at[1]);
        }
    }
}
