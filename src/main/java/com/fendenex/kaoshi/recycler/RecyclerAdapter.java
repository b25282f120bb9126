/*
 * Generic adapter: each row is inflated from layoutId through data binding and gets its item via
 * setVariable with variableId. A click on the row hands the item and its bind-time position to the
 * optional listener. setDataList only swaps the list reference and sends no change notification.
 */
package com.fendenex.kaoshi.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds each item of dataList into one item layout through its data binding variable.
 */
public class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerAdapter.BindingHolder> {
    private final int layoutId;
    private final int variableId;
    private List<T> dataList = new ArrayList<>();
    private OnItemClickListener<T> listener;

    public RecyclerAdapter(int layoutId, int variableId) {
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public void onItemClick(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself; the binding class
        // comes from the mapper for layoutId.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layoutId, parent, false, DataBindingUtil.getDefaultComponent());
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        T item = dataList.get(position);
        holder.binding.setVariable(variableId, item);
        // Writes the bound values now instead of on the next frame, so the row is measured with
        // its new content; if the layout has no such variable, setVariable returns false and
        // nothing changes.
        holder.binding.executePendingBindings();
        // listener is read when the click happens, so a listener set after binding still applies.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(view, item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
