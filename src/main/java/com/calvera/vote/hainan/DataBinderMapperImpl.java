/*
 * Maps the one bound layout of this package to its binding class. getDataBinder checks the layout
 * id first, then requires the root view's tag to match the constant; a matching id with another
 * tag throws, and any other id gives null. getLayoutId is the reverse lookup from tag to id,
 * giving 0 for unknown tags.
 */
package com.calvera.vote.hainan;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvera.vote.hainan.databinding.FragmentElectionDetailsListBindingImpl;

/**
 * Binding mapper of the vote.hainan module: each bound layout's id and root tag give its Impl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final String FRAGMENT_ELECTION_DETAILS_LIST = "layout/fragment_election_details_list_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.fragment_election_details_list) {
            // Comparing from the constant side is null-safe, so an untagged root reaches the
            // exception rather than failing with a NullPointerException.
            if (FRAGMENT_ELECTION_DETAILS_LIST.equals(view.getTag())) {
                return new FragmentElectionDetailsListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_election_details_list is invalid: " + view.getTag());
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return FRAGMENT_ELECTION_DETAILS_LIST.equals(tag) ? R.layout.fragment_election_details_list : 0;
    }
}
