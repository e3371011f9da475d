/*
 * Abstract binding that holds the layout's views as final fields, plus the two layout variables,
 * viewModel and listener. The concrete Impl, which the module's mapper picks by root tag, passes
 * the views to this constructor and implements the setters. Fragments reach views through these
 * fields and hand in the view model and click handler through the setters.
 */
package com.calvera.examapply.xuzhou.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calvera.bind.base.binding.BaseBinding;
import com.calvera.examapply.xuzhou.fragment.applydetail.ExamApplyDetailVM;

/**
 * Binding of examapply_fragment_exam_apply_detail: the head image, the application form (the
 * training rows for 规培 only), the exam list entry and the submit button.
 */
public abstract class ExamapplyFragmentExamApplyDetailBinding extends BaseBinding {
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final TextView deleteHeadImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final TextView idCardText;
    @NonNull
    public final TextView mobileText;
    @NonNull
    public final TextView hospitalText;
    @NonNull
    public final TextView roleText;
    @NonNull
    public final TextView schoolText;
    @NonNull
    public final LinearLayout guipeiLayout;
    @NonNull
    public final TextView trainingBaseText;
    @NonNull
    public final TextView trainStartDateText;
    @NonNull
    public final TextView trainEndDateText;
    @NonNull
    public final TextView examEntryText;
    @NonNull
    public final Button submitButton;
    /**
     * Null until a view model is set.
     */
    @Nullable
    public ExamApplyDetailVM viewModel;
    @Nullable
    public ExamApplyDetailVM.OnViewClickListener listener;

    /**
     * The Impl must pass the views in exactly this parameter order, since several of them share a
     * type and a swap would still compile.
     */
    protected ExamapplyFragmentExamApplyDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView headImage, TextView deleteHeadImage, LinearLayout infoLayout, TextView userNameText,
            TextView genderText, TextView idCardText, TextView mobileText, TextView hospitalText, TextView roleText,
            TextView schoolText, LinearLayout guipeiLayout, TextView trainingBaseText, TextView trainStartDateText,
            TextView trainEndDateText, TextView examEntryText, Button submitButton) {
        // The base constructor has to run first, so the views are assigned afterwards. Each
        // @NonNull field expects a non-null view here.
        super(bindingComponent, root, localFieldCount);
        this.headImage = headImage;
        this.deleteHeadImage = deleteHeadImage;
        this.infoLayout = infoLayout;
        this.userNameText = userNameText;
        this.genderText = genderText;
        this.idCardText = idCardText;
        this.mobileText = mobileText;
        this.hospitalText = hospitalText;
        this.roleText = roleText;
        this.schoolText = schoolText;
        this.guipeiLayout = guipeiLayout;
        this.trainingBaseText = trainingBaseText;
        this.trainStartDateText = trainStartDateText;
        this.trainEndDateText = trainEndDateText;
        this.examEntryText = examEntryText;
        this.submitButton = submitButton;
    }

    /**
     * Implemented by the Impl class the mapper creates.
     */
    public abstract void setViewModel(@Nullable ExamApplyDetailVM viewModel);

    public abstract void setListener(@Nullable ExamApplyDetailVM.OnViewClickListener listener);
}
