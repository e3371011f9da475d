/*
 * Maps the membership module's three bound layouts to their binding classes and back. One
 * direction matches by layout id and the other by the view's "layout/<name>_0" tag.
 */
package com.calvera.membership;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvera.membership.databinding.MemberFragmentMeBindingImpl;
import com.calvera.membership.databinding.MemberFragmentSpaclalCommiteeApplyRecordsItemBindingImpl;
import com.calvera.membership.databinding.MemberFragmentSpaclalCommiteeApplyRecordsListBindingImpl;

/**
 * The membership module's bound layouts: the member page and the committee apply records list
 * and its rows.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The layout name is resolved first so that one tag check serves all three layouts; an
        // unknown layout id returns null before any check.
        String name;
        if (layoutId == R.layout.member_fragment_me) {
            name = "member_fragment_me";
        } else if (layoutId == R.layout.member_fragment_spaclal_commitee_apply_records_list) {
            name = "member_fragment_spaclal_commitee_apply_records_list";
        } else if (layoutId == R.layout.member_fragment_spaclal_commitee_apply_records_item) {
            name = "member_fragment_spaclal_commitee_apply_records_item";
        } else {
            return null;
        }
        // A view whose tag doesn't match, including a null tag, throws. For example,
        // R.layout.member_fragment_me needs the tag "layout/member_fragment_me_0".
        if (!("layout/" + name + "_0").equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.member_fragment_me) {
            return new MemberFragmentMeBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.member_fragment_spaclal_commitee_apply_records_list) {
            return new MemberFragmentSpaclalCommiteeApplyRecordsListBindingImpl(bindingComponent, view);
        }
        // Only the records item layout reaches here, because the other two returned above.
        return new MemberFragmentSpaclalCommiteeApplyRecordsItemBindingImpl(bindingComponent, view);
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the reverse of getDataBinder: a tag string gives its layout id.
        if ("layout/member_fragment_me_0".equals(tag)) {
            return R.layout.member_fragment_me;
        } else if ("layout/member_fragment_spaclal_commitee_apply_records_list_0".equals(tag)) {
            return R.layout.member_fragment_spaclal_commitee_apply_records_list;
        } else if ("layout/member_fragment_spaclal_commitee_apply_records_item_0".equals(tag)) {
            return R.layout.member_fragment_spaclal_commitee_apply_records_item;
        }
        // Any other tag, including null, gives 0.
        return 0;
    }
}
