/*
 * Connects the exam application form's layout to ExamApplyDetailVM. The constructor passes the
 * sixteen views found by mapBindings to the parent binding and routes thirteen of them to one
 * click dispatcher. That dispatcher, _internalCallbackOnClick, forwards each click to the
 * OnViewClickListener along with whichever view model is set at that moment. Setting a view model
 * invalidates the whole binding, and executeBindings then copies every LiveData of the view model
 * into texts, visibilities and enabled states. The listener is only stored, because clicks read it
 * when they happen.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvera.examapply.xuzhou.fragment.applydetail.ExamApplyDetailVM;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ExamapplyFragmentExamApplyDetailBindingImpl extends ExamapplyFragmentExamApplyDetailBinding {

    /**
     * These are the ids that setVariable compares against: 1 selects the view model and 2 the
     * listener.
     */
    public static final int VARIABLE_VIEW_MODEL = 1;
    public static final int VARIABLE_LISTENER = 2;
    @NonNull
    public final LinearLayout rootLayout;

    public ExamapplyFragmentExamApplyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: 0 is the root, 1 to 16 the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, null));
    }

    private ExamapplyFragmentExamApplyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 matches the slots 0 to 17 that executeBindings passes to value, one per LiveData
        // read.
        super(bindingComponent, root, 18
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (Button) bindings[16]
        );
        // mapBindings has already located these views, so their tags are cleared.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        setRootTag(root);
        // Each click reads the listener and view model at click time; with no listener it is dropped.
        for (final int sourceId : new int[]{1, 2, 4, 5, 6, 8, 9, 10, 12, 13, 14, 15, 16}) {
            ((View) bindings[sourceId]).setOnClickListener(v -> _internalCallbackOnClick(sourceId));
        }
        // Marks every binding as changed, so executeBindings fills the views once even before any
        // setter is called.
        invalidateAll();
    }

    /**
     * Dispatches on the binding slot of the clicked view. Slots 3, 7 and 11 never get a click
     * handler and would land in default. The view model passed on may be null when none has been
     * set.
     */
    public final void _internalCallbackOnClick(int sourceId) {
        ExamApplyDetailVM viewModel = this.viewModel;
        ExamApplyDetailVM.OnViewClickListener handler = this.listener;
        if (handler == null) {
            return;
        }
        switch (sourceId) {
            case 1: handler.onClickHeadImage(viewModel); break;
            case 2: handler.onClickDeleteHeadImage(viewModel); break;
            case 4: handler.onClickUserName(viewModel); break;
            case 5: handler.onClickGender(viewModel); break;
            case 6: handler.onClickIdCard(viewModel); break;
            case 8: handler.onClickHospital(viewModel); break;
            case 9: handler.onClickRole(viewModel); break;
            case 10: handler.onClickSchool(viewModel); break;
            case 12: handler.onClickTrainingBase(viewModel); break;
            case 13: handler.onClickTrainStartDate(viewModel); break;
            case 14: handler.onClickTrainEndDate(viewModel); break;
            case 15: handler.onClickExamList(viewModel); break;
            case 16: handler.onClickSubmit(viewModel); break;
            default: break;
        }
    }

    @Override
    public void setViewModel(@Nullable ExamApplyDetailVM viewModel) {
        this.viewModel = viewModel;
        // A new view model changes every bound value, so the whole binding is invalidated rather
        // than a single flag.
        invalidateAll();
    }

    @Override
    public void setListener(@Nullable ExamApplyDetailVM.OnViewClickListener listener) {
        // No rebind is requested, because the listener is never drawn and is only read when a
        // click arrives.
        this.listener = listener;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (VARIABLE_VIEW_MODEL == variableId) {
            setViewModel((ExamApplyDetailVM) variable);
        } else if (VARIABLE_LISTENER == variableId) {
            setListener((ExamApplyDetailVM.OnViewClickListener) variable);
        } else {
            // Returning false tells the caller that this layout has no variable with that id.
            return false;
        }
        return true;
    }

    /**
     * Only Boolean.TRUE shows the view. Null, FALSE or any other object gives GONE, so a LiveData
     * that was never set hides its view.
     */
    public static int visibility(Object shown) {
        return Boolean.TRUE.equals(shown) ? View.VISIBLE : View.GONE;
    }

    public static String day(Object date) {
        // Formats a Date as year-month-day with a two-digit month and day, so month 3 becomes 03.
        // A null date gives null text, and a non-Date value fails the cast.
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format((Date) date);
    }

    /** Any change rebinds every view from the view model's current values. */
    @Override
    protected void executeBindings() {
        takeFlags();
        ExamApplyDetailVM vm = this.viewModel;
        // With no view model, every read below passes null to value instead of a LiveData.
        boolean none = vm == null;
        TextViewBindingAdapter.setText(userNameText, value(0, none ? null : vm.userName));
        TextViewBindingAdapter.setText(genderText, value(1, none ? null : vm.gender));
        TextViewBindingAdapter.setText(idCardText, value(2, none ? null : vm.idCard));
        TextViewBindingAdapter.setText(mobileText, value(3, none ? null : vm.mobile));
        TextViewBindingAdapter.setText(hospitalText, value(4, none ? null : vm.hospitalName));
        TextViewBindingAdapter.setText(roleText, value(5, none ? null : vm.roleName));
        TextViewBindingAdapter.setText(schoolText, value(6, none ? null : vm.schoolName));
        TextViewBindingAdapter.setText(trainingBaseText, value(7, none ? null : vm.trainingBase));
        // The two date values go through day, so these fields show year-month-day text.
        TextViewBindingAdapter.setText(trainStartDateText, day(value(8, none ? null : vm.trainStartDate)));
        TextViewBindingAdapter.setText(trainEndDateText, day(value(9, none ? null : vm.trainEndDate)));
        infoLayout.setVisibility(visibility(value(10, none ? null : vm.infoVisible)));
        submitButton.setVisibility(visibility(value(11, none ? null : vm.submitVisible)));
        examEntryText.setVisibility(visibility(value(12, none ? null : vm.examEntryVisible)));
        // Kept as an Object and tested only together with headImageEditable at the end.
        Object hasHeadImage = value(13, none ? null : vm.hasHeadImage);
        // Only TRUE enables the fields; null or FALSE disables every field in the loop below.
        // mobileText is not in that loop, so its enabled state is never changed here.
        boolean editable = Boolean.TRUE.equals(value(14, none ? null : vm.editable));
        boolean headImageEditable = Boolean.TRUE.equals(value(15, none ? null : vm.headImageEditable));
        guipeiLayout.setVisibility(visibility(value(16, none ? null : vm.isGuipei)));
        // The submit button's label comes from submitText, while its visibility was set from
        // submitVisible above.
        TextViewBindingAdapter.setText(submitButton, value(17, none ? null : vm.submitText));
        // The form takes clicks only while editable; the head image and its delete while
        // headImageEditable.
        for (TextView field : new TextView[]{userNameText, genderText, idCardText, hospitalText, roleText, schoolText,
                trainingBaseText, trainStartDateText, trainEndDateText}) {
            field.setEnabled(editable);
        }
        headImage.setEnabled(headImageEditable);
        // The delete icon needs both flags to be true. An editable head image with no image set
        // gives GONE, and so does a set image that is not editable.
        deleteHeadImage.setVisibility(visibility(headImageEditable && Boolean.TRUE.equals(hasHeadImage)));
    }
}
