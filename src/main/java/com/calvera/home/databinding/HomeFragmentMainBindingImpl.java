/*
 * Binds the home page. mapBindings finds the tagged views and those listed in sViewsWithIds, and
 * the refresh layout at the root becomes slot 0. executeBindings sets the notice and more click
 * handlers from the current listener. Only setListener marks the binding dirty, so a new listener
 * takes effect at the next rebind.
 */
package com.calvera.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.home.R;
import com.calvera.home.ui.main.HomeVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragmentMainBindingImpl extends HomeFragmentMainBinding {

    /**
     * Views found by their id rather than by a binding tag, mapped to slots 3, 4 and 5.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_banner, 3);
        sViewsWithIds.put(R.id.home_view_flipper, 4);
        sViewsWithIds.put(R.id.home_recycler, 5);
    }

    public HomeFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 and 2 the clickable texts, 3 to 5 the views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private HomeFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SmartRefreshLayout) bindings[0], (Banner) bindings[3],
                (ViewFlipper) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[1], (TextView) bindings[2]);
        this.refreshLayout.setTag(null);
        this.noticeText.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVm(@Nullable HomeVM vm) {
        // Only stores the value: vm is not read by executeBindings, so no rebind is needed.
        this.vm = vm;
    }

    @Override
    public void setListener(@Nullable HomeVM.HomeListener listener) {
        this.listener = listener;
        dirty(0x1L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        // The listener is captured at bind time, so a later setListener depends on the rebind that
        // its dirty flag requests.
        HomeVM.HomeListener listener = this.listener;
        // The clicks are dropped while no listener is set.
        this.noticeText.setOnClickListener(listener == null ? null : v -> listener.onNoticeClick());
        this.moreText.setOnClickListener(listener == null ? null : v -> listener.onMoreNewsClick());
    }
}
