/*
 * Maps this module's three bound layouts to their bindings. getDataBinder first returns null for
 * any layout it does not own. It then checks, through getLayoutId, that the root view's tag names
 * the same layout. Only after that does it build the matching Impl.
 */
package com.calvera.conferencework;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvera.conferencework.databinding.ActivityConfWorkDetailBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkVotingItemBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkVotingListBindingImpl;

/**
 * Binding mapper of the conferencework module: each bound layout's id and root tag give its Impl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Tags that getLayoutId compares exactly against the root view's tag.
     */
    public static final String ACTIVITY_CONF_WORK_DETAIL = "layout/activity_conf_work_detail_0";
    public static final String FRAGMENT_CONF_WORK_VOTING_LIST = "layout/fragment_conf_work_voting_list_0";
    public static final String FRAGMENT_CONF_WORK_VOTING_ITEM = "layout/fragment_conf_work_voting_item_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // String.valueOf turns a missing tag into "null", which matches no constant, so known
        // becomes 0.
        int known = getLayoutId(String.valueOf(view.getTag()));
        if (layoutId != R.layout.activity_conf_work_detail && layoutId != R.layout.fragment_conf_work_voting_list
                && layoutId != R.layout.fragment_conf_work_voting_item) {
            // Null signals that this mapper does not own the layout.
            return null;
        }
        // A known layout whose root tag names another layout, or no layout, is an error rather
        // than a null.
        if (known != layoutId) {
            throw new IllegalArgumentException("The tag for this layout is invalid: " + view.getTag());
        }
        if (layoutId == R.layout.activity_conf_work_detail) {
            return new ActivityConfWorkDetailBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_conf_work_voting_list) {
            return new FragmentConfWorkVotingListBindingImpl(bindingComponent, view);
        }
        return new FragmentConfWorkVotingItemBindingImpl(bindingComponent, view);
    }

    @Override
    public int getLayoutId(String tag) {
        if (ACTIVITY_CONF_WORK_DETAIL.equals(tag)) {
            return R.layout.activity_conf_work_detail;
        }
        if (FRAGMENT_CONF_WORK_VOTING_LIST.equals(tag)) {
            return R.layout.fragment_conf_work_voting_list;
        }
        // Any other tag, "null" included, gives 0, which is never a valid resource id.
        return FRAGMENT_CONF_WORK_VOTING_ITEM.equals(tag) ? R.layout.fragment_conf_work_voting_item : 0;
    }
}
