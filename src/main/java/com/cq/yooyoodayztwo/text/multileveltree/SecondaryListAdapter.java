package com.cq.yooyoodayztwo.text.multileveltree;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 两级列表：一组一行，点组行展开或收起它的子行；子类给出两种行的 ViewHolder 和绑定
 */
public abstract class SecondaryListAdapter<GVH, SVH> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int GROUP = 0;
    private static final int SUB = 1;
    private List<? extends DataTree<?, ?>> dataTrees = new ArrayList<>();
    private List<Boolean> expanded = new ArrayList<>();

    public void notifyNewData(List<? extends DataTree<?, ?>> dataTrees) {
        this.dataTrees = dataTrees;
        expanded = new ArrayList<>();
        for (int i = 0; i < dataTrees.size(); i++) {
            expanded.add(false);
        }
        notifyDataSetChanged();
    }

    public abstract RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent);

    public abstract void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex);

    public abstract void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex, int subItemIndex);

    public abstract void onGroupItemClick(Boolean isExpand, GVH holder, int groupItemIndex);

    public abstract void onSubItemClick(SVH holder, int groupItemIndex, int subItemIndex);

    /** 列表位置对应的 {组, 子行}，组行的子行为 -1 */
    private int[] locate(int position) {
        for (int group = 0; group < dataTrees.size(); group++) {
            if (position == 0) {
                return new int[]{group, -1};
            }
            position--;
            int subs = expanded.get(group) ? dataTrees.get(group).getSubItems().size() : 0;
            if (position < subs) {
                return new int[]{group, position};
            }
            position -= subs;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] == -1 ? GROUP : SUB;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == GROUP ? groupItemViewHolder(parent) : subItemViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final int[] at = locate(position);
        if (at[1] == -1) {
            onGroupItemBindViewHolder(holder, at[0]);
            holder.itemView.setOnClickListener(v -> {
                // 只通知这一组的子行：组行不重新绑定，勾选保持不变
                expanded.set(at[0], !expanded.get(at[0]));
                int subs = dataTrees.get(at[0]).getSubItems().size();
                if (expanded.get(at[0])) {
                    notifyItemRangeInserted(holder.getAdapterPosition() + 1, subs);
                } else {
                    notifyItemRangeRemoved(holder.getAdapterPosition() + 1, subs);
                }
                onGroupItemClick(expanded.get(at[0]), (GVH) holder, at[0]);
            });
        } else {
            onSubItemBindViewHolder(holder, at[0], at[1]);
            holder.itemView.setOnClickListener(v -> onSubItemClick((SVH) holder, at[0], at[1]));
        }
    }

    @Override
    public int getItemCount() {
        int count = dataTrees.size();
        for (int group = 0; group < dataTrees.size(); group++) {
            count += expanded.get(group) ? dataTrees.get(group).getSubItems().size() : 0;
        }
        return count;
    }

    public static class DataTree<K, V> {
        private K groupItem;
        private List<V> subItems;

        public DataTree(K groupItem, List<V> subItems) {
            this.groupItem = groupItem;
            this.subItems = subItems;
        }

        public K getGroupItem() {
            return groupItem;
        }

        public List<V> getSubItems() {
            return subItems;
        }
    }
}
