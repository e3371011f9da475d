/*
 * Holds the home page's six views, fixed at construction, and two public variables, the HomeVM and
 * the HomeListener, which the subclass's setters fill. Subclasses pass the views in the order of
 * the constructor's parameters.
 */
package com.calvera.home.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.bind.base.binding.BaseBinding;
import com.calvera.home.ui.main.HomeVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binding of home_fragment_main: the refreshable home page with the banner, the entry grid's
 * container, the notice flipper and the news list; 通知公告 and 更多 call the listener.
 */
public abstract class HomeFragmentMainBinding extends BaseBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final Banner banner;
    @NonNull
    public final ViewFlipper viewFlipper;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final TextView moreText;
    /**
     * The Impl stores vm without asking for a rebind and never reads it when binding.
     */
    @Nullable
    public HomeVM vm;
    /**
     * Changing the listener makes the Impl rebind, which re-attaches both click handlers.
     */
    @Nullable
    public HomeVM.HomeListener listener;

    protected HomeFragmentMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            SmartRefreshLayout refreshLayout, Banner banner, ViewFlipper viewFlipper, RecyclerView recyclerView,
            TextView noticeText, TextView moreText) {
        // The Impl passes 0, since it registers nothing observable.
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.banner = banner;
        this.viewFlipper = viewFlipper;
        this.recyclerView = recyclerView;
        this.noticeText = noticeText;
        this.moreText = moreText;
    }

    public abstract void setVm(@Nullable HomeVM vm);

    public abstract void setListener(@Nullable HomeVM.HomeListener listener);
}
