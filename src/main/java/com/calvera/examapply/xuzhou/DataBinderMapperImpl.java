/*
 * Maps the module's two bound layouts to their binding classes. getDataBinder first matches the
 * layout id. It then requires the root view's tag to equal that layout's tag string before it
 * creates the binding. getLayoutId does the reverse lookup, from tag to id.
 */
package com.calvera.examapply.xuzhou;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvera.examapply.xuzhou.databinding.ExamapplyFragmentExamApplyDetailBindingImpl;
import com.calvera.examapply.xuzhou.databinding.ExamapplyToolbarBindingImpl;

/**
 * Binding mapper of the examapply.xuzhou module: each bound layout's id and root tag give its Impl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final String EXAMAPPLY_FRAGMENT_EXAM_APPLY_DETAIL = "layout/examapply_fragment_exam_apply_detail_0";
    public static final String EXAMAPPLY_TOOLBAR = "layout/examapply_toolbar_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.examapply_fragment_exam_apply_detail) {
            // A matching id with a different or missing tag throws instead of returning null, for
            // example a root that carries the toolbar's tag.
            if (EXAMAPPLY_FRAGMENT_EXAM_APPLY_DETAIL.equals(view.getTag())) {
                return new ExamapplyFragmentExamApplyDetailBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for examapply_fragment_exam_apply_detail is invalid: " + view.getTag());
        }
        if (layoutId == R.layout.examapply_toolbar) {
            if (EXAMAPPLY_TOOLBAR.equals(view.getTag())) {
                return new ExamapplyToolbarBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for examapply_toolbar is invalid: " + view.getTag());
        }
        // Ids of any other layout give null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (EXAMAPPLY_FRAGMENT_EXAM_APPLY_DETAIL.equals(tag)) {
            return R.layout.examapply_fragment_exam_apply_detail;
        }
        // Any other tag, including null, gives 0, because equals is called on the constant.
        return EXAMAPPLY_TOOLBAR.equals(tag) ? R.layout.examapply_toolbar : 0;
    }
}
