/*
 * Keeps a row's data binding beside its root view, so an adapter can bind each row through its
 * holder.
 */
package com.calvera.bind.base.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView row held by its binding.
 */
public class BaseBindViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public BaseBindViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
