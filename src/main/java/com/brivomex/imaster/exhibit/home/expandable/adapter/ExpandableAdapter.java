/*
 * Adapts a list of wrapped expandable groups to a RecyclerView by flattening them into one display
 * list, where each group row is followed by its children while that group is expanded.
 * rebuildItems derives the flat list and a per-group child list from the groups, and
 * getItemViewType, findGroupIndex and findChildIndex read them back during binding. A tap on a
 * group row expands or collapses it in place, editing the flat list and sending insert, remove and
 * range-change notifications. isGroupExpandable decides whether several groups may stay open or
 * whether opening one collapses the rest. Subclasses supply view creation, holder creation and
 * binding.
 */
package com.brivomex.imaster.exhibit.home.expandable.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.expandable.holder.ExpandableViewHolder;
import com.brivomex.imaster.exhibit.expandable.listener.ExpandableClickCallback;
import com.brivomex.imaster.exhibit.expandable.listener.ExpandableClickListener;
import com.brivomex.imaster.exhibit.expandable.ExpandableGroup;
import com.brivomex.imaster.exhibit.expandable.ExpandableGroupWrapper;
import com.brivomex.imaster.exhibit.widget.IconFontTextView;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableAdapter<T, S, VH extends ExpandableViewHolder>
        extends RecyclerView.Adapter<VH> {
    public static final String TAG = "a";

    /**
     * Source groups exactly as passed to the constructor or setGroupItems, stored by reference.
     */
    private List<ExpandableGroupWrapper> groupItems;
    /**
     * Flat rows: ExpandableGroup objects plus, right after each expanded group, its child objects,
     * so an index here equals the adapter position.
     */
    private List displayItems = new ArrayList<>();
    /**
     * Child lists indexed like groupItems, so a child row can be mapped back to the index of its
     * group.
     */
    private List<List<S>> childItems;

    private Context context;

    private ExpandableClickListener itemClickListener;
    private ExpandableClickCallback itemLongClickListener;

    public ExpandableAdapter(Context context, List<ExpandableGroupWrapper> groups) {
        this.context = context;
        this.groupItems = groups;
        rebuildItems();
        notifyDataSetChanged();
    }

    /**
     * Clears and refills both derived lists from groupItems; for groups A (expanded, children a1
     * and a2) and B (collapsed), displayItems becomes A, a1, a2, B. The loop stops at the first
     * wrapper whose group is not an ExpandableGroup, so that group and every later one are left
     * out of both lists.
     */
    private void rebuildItems() {
        if (displayItems != null) {
            displayItems.clear();
        }
        if (childItems == null) {
            childItems = new ArrayList<>();
        }
        childItems.clear();
        for (int i = 0; i < groupItems.size(); i++) {
            if (!(groupItems.get(i).getGroup() instanceof ExpandableGroup)) {
                return;
            }
            ExpandableGroup parent = (ExpandableGroup) groupItems.get(i).getGroup();
            // Inserting at index i keeps childItems aligned with groupItems.
            childItems.add(i, (List<S>) parent.getChildren());
            displayItems.add(parent);
            if (parent != null && parent.hasChildren() && parent.isExpanded()) {
                displayItems.addAll(parent.getChildren());
            }
        }
    }

    @Override
    public int getItemCount() {
        return displayItems == null ? 0 : displayItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Group rows report type 1 and every other row reports type 2.
        Object obj = displayItems.get(position);
        if (obj instanceof ExpandableGroup) {
            return 1;
        }
        return 2;
    }

    /**
     * A group row is matched against groupItems with equals. A child row, or a group not found
     * there, is looked up in each group's child list with contains, so the first group holding an
     * equal child wins; -1 means no match.
     */
    private int findGroupIndex(int position) {
        Object item = displayItems.get(position);
        if (item instanceof ExpandableGroup) {
            for (int i = 0; i < groupItems.size(); i++) {
                if (groupItems.get(i).getGroup().equals(item)) {
                    return i;
                }
            }
        }

        for (int i = 0; i < childItems.size(); i++) {
            if (childItems.get(i) == null) {
                continue;
            }
            if (childItems.get(i).contains(item)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // For any viewType other than 1 or 2, view stays null and is passed to createViewHolder as
        // it is.
        switch (viewType) {
            case 1:
                view = createChildView(parent);
                break;
            case 2:
                view = createGroupView(parent);
                break;
            default:
                break;
        }
        return createViewHolder(context, view, viewType);
    }

    public void setItemClickListener(ExpandableClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public List<ExpandableGroupWrapper> getGroupItems() {
        return groupItems;
    }

    /**
     * Returns without change if the row is not a group or is already open.
     */
    private void expandGroup(final int position) {
        Object item = displayItems.get(position);
        if (item == null) {
            return;
        }
        if (!(item instanceof ExpandableGroup)) {
            return;
        }
        ExpandableGroup expandGroup = (ExpandableGroup) item;
        if (expandGroup.isExpanded()) {
            return;
        }
        // Insertion point for the children; only the multi-open branch below uses it.
        int curPosition = position;
        // 需要插入的位置
        if (!isGroupExpandable()) {
            for (int i = 0; i < displayItems.size(); i++) {
                if (i != position) {
                    int pos = collapseGroup(i);
                    if (pos != -1) {
                        curPosition = pos;
                    }
                }
            }
        }
        // A childless group is never marked expanded, although in single-open mode the other
        // groups have already been collapsed.
        if (!expandGroup.hasChildren()) {
            return;
        }
        List items = expandGroup.getChildren();
        expandGroup.toggleExpanded();
        if (isGroupExpandable()) {
            displayItems.addAll(curPosition + 1, items);
            notifyItemRangeInserted(curPosition + 1, items.size());
            // Rows after the insertion are rebound because each row's click listeners keep the
            // position and group index from bind time.
            notifyItemRangeChanged(curPosition + 1, displayItems.size() - (curPosition + 1));
        } else {
            // The index is looked up again because collapsing other groups may have shifted this
            // group, as in the example above.
            int currentIndexOfList = displayItems.indexOf(item);
            displayItems.addAll(currentIndexOfList + 1, items);
            notifyItemRangeInserted(currentIndexOfList + 1, items.size());
            notifyItemRangeChanged(currentIndexOfList + 1, displayItems.size() - (currentIndexOfList + 1));
        }
    }

    public void setGroupItems(List<ExpandableGroupWrapper> groups) {
        this.groupItems = groups;
        rebuildItems();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        Object item = displayItems.get(position);
        // groupIndex and childIndex are computed once here and captured by the listeners below.
        final int groupIndex = findGroupIndex(position);
        final int childIndex = findChildIndex(groupIndex, position);
        if (item != null && item instanceof ExpandableGroup) {
            final ExpandableGroup expandableGroup = (ExpandableGroup) item;
            bindGroupView(holder, groupIndex, position, (T) expandableGroup.getData());
            LogUtils.log("dev", " bbbbbb " + expandableGroup.isExpanded());
            if (expandableGroup.isExpanded()) {
                // The arrow shows up when the group is expanded and down when it is collapsed.
                if (holder.childView instanceof IconFontTextView) {
                    ((IconFontTextView) holder.childView).setText(holder.childView.getContext().getString(R.string.icon_arrow_up));
                }
            } else {
                if (holder.childView instanceof IconFontTextView) {
                    ((IconFontTextView) holder.childView).setText(holder.childView.getContext().getString(R.string.icon_arrow_down));
                }
            }

            holder.childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onGroupItemClick(position, groupIndex, holder.childView);
                    }
                    // A tap toggles the group, and the arrow on the clicked view is updated
                    // directly only when the group has children, since a childless group never
                    // changes state.
                    if (item instanceof ExpandableGroup && ((ExpandableGroup) item).isExpanded()) {
                        collapseGroup(position);
                        if (view instanceof IconFontTextView && ((ExpandableGroup) item).getChildren() != null && ((ExpandableGroup) item).getChildren().size() > 0) {
                            //点击模块的按钮， 向下，展开收起时候， 收起状态
                            ((IconFontTextView) view).setText(view.getContext().getString(R.string.icon_arrow_down));
                        }
                    } else {
                        expandGroup(position);
                        if (view instanceof IconFontTextView && ((ExpandableGroup) item).getChildren() != null && ((ExpandableGroup) item).getChildren().size() > 0) {
                            //点击模块的按钮， 向上，展开收起时候， 展开状态
                            ((IconFontTextView) view).setText(view.getContext().getString(R.string.icon_arrow_up));
                        }
                    }
                }
            });

            holder.childView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (itemLongClickListener != null) {
                        itemLongClickListener.onGroupClick(position, groupIndex, holder.childView);
                    }
                    return true;
                }
            });
        } else {
            bindChildView(holder, groupIndex, childIndex, position, (S) item);
            // Child rows report the group and child indexes as they were when the row was bound.
            holder.groupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onChildItemClick(position, groupIndex, childIndex, holder.groupView);
                    }
                }
            });

            holder.groupView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (itemLongClickListener != null) {
                        // Unlike the click handler, a long press looks up the group index again at
                        // the moment of the press.
                        int index = findGroupIndex(position);
                        itemLongClickListener.onChildClick(position, index, childIndex, holder.groupView);
                    }
                    return true;
                }
            });
        }
    }

    public abstract VH createViewHolder(Context context, View view, int viewType);

    public abstract void bindChildView(VH holder, final int groupIndex, final int childIndex, final int position, S item);

    public abstract void bindGroupView(VH holder, int groupIndex, int position, T item);

    public abstract View createGroupView(ViewGroup viewGropu);

    public abstract View createChildView(ViewGroup viewGroup);

    /**
     * Rebuilds the flat rows from groupItems, for example after a group's children or expanded
     * flag changed outside the adapter.
     */
    public void refresh() {
        notifyDataSetChanged();
        rebuildItems();
    }

    /**
     * True lets several groups stay open at once; false makes expandGroup collapse every other
     * group first.
     */
    public abstract boolean isGroupExpandable();

    /**
     * Returns the collapsed group's position, or -1 if the row is not an expanded group with
     * children.
     */
    private int collapseGroup(int position) {
        Object item = displayItems.get(position);
        if (item == null) {
            return -1;
        }
        if (!(item instanceof ExpandableGroup)) {
            return -1;
        }
        ExpandableGroup expandGroup = (ExpandableGroup) item;
        if (!expandGroup.isExpanded()) {
            return -1;
        }
        // The count is taken before removal so the change range spans every row that followed the
        // group.
        int itemCount = displayItems.size();

        if (!expandGroup.hasChildren()) {
            return -1;
        }
        List items = expandGroup.getChildren();
        expandGroup.toggleExpanded();
        // removeAll drops every row equal to any of the children, wherever it sits in the flat
        // list.
        displayItems.removeAll(items);

        notifyItemRangeRemoved(position + 1, items.size());
        notifyItemRangeChanged(position + 1, itemCount - (position + 1));
        return position;
    }

    /**
     * Returns the row's index inside its group's child list, so a group row normally gets -1.
     */
    private int findChildIndex(int groupIndex, int position) {
        Object item = displayItems.get(position);
        int res = -1;
        try {
            if (childItems.get(groupIndex) == null) {
                return -1;
            }
            res = childItems.get(groupIndex).indexOf(item);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, e.getMessage());
            res = 0;
        }
        return res;
    }
}
