package com.calvera.bind.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are bound layouts. A subclass gives the row layout under one of
 * getLayoutRes / getItemLayoutId / getLayoutId and binds a row in bindItem or onBindItem.
 */
public class BaseBindAdapter<T> extends RecyclerView.Adapter<BaseBindViewHolder> {

    public final List<T> items = new ArrayList<>();
    public final List<T> dataList = items;

    /** Shows these items instead of the current ones (none for null). */
    public void setItems(List<T> list) {
        items.clear();
        addData(list);
    }

    public void setData(List<T> list) {
        setItems(list);
    }

    public void addData(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public int getLayoutRes(int viewType) {
        return getItemLayoutId(viewType);
    }

    public int getItemLayoutId(int viewType) {
        return getLayoutId(viewType);
    }

    public int getLayoutId(int viewType) {
        return 0;
    }

    public void bindItem(BaseBindViewHolder holder, T item) {
        onBindItem(holder, item);
    }

    public void onBindItem(BaseBindViewHolder holder, T item) {
    }

    @NonNull
    @Override
    public BaseBindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutRes(viewType), parent, false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindViewHolder holder, int position) {
        bindItem(holder, items.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
