/*
 * Generic RecyclerView adapter for OA lists: every row inflates the one layoutId, and a
 * caller-supplied Binder fills it from its item. Data comes through setData, or through show,
 * which copies a succeeded Resource's list into the adapter's own items and redraws everything.
 */
package com.calvera.oa.hainan.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.base.utils.ToastUtils;
import core.app.base.model.resource.Resource;

/**
 * OA 列表适配器：每行由 layoutId 填充，由 binder 显示 items 中的一项
 */
public class OAListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Binder<T> {
        void bind(View view, T item);
    }

    public final List<T> items = new ArrayList<>();
    public final int layoutId;
    public final Binder<T> binder;

    public OAListAdapter(int layoutId, Binder<T> binder) {
        this.layoutId = layoutId;
        this.binder = binder;
    }

    public void setData(List<? extends T> data) {
        // The incoming list is copied, so later changes to it don't reach the adapter; null clears
        // the rows.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 加载成功时显示数据，失败时提示服务器的消息
     */
    public void show(Context context, Resource<? extends List<? extends T>> resource) {
        if (resource.isSucceed()) {
            setData(resource.getData());
        } else if (resource.isFailed()) {
            ToastUtils.show(context, resource.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are recycled, so the binder must set every view it touches on each call.
        binder.bind(holder.itemView, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
