/*
 * Gives each exam application screen the same frame: a vertical LinearLayout with the toolbar
 * binding on top and the subclass's layout below. Subclasses supply the layout id and the view
 * model, and read their arguments in initData. The toolbar binds toolbarVM and the listener from
 * getActionListener, which is read once when the view is created. showLoading and hideLoading
 * share one progress dialog, and onDestroyView dismisses it.
 */
package com.calvera.examapply.xuzhou.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvera.examapply.xuzhou.R;
import com.calvera.examapply.xuzhou.databinding.ExamapplyToolbarBinding;

import app.core.bind.mvvm.factory.ViewModelFactoryBuilder;
import core.app.base.context.AppContext;
import shared.app.bind.base.toolbar.ToolbarVM;
import shared.app.bind.base.toolbar.listener.ActionListener;
import shared.app.examapply.module.repository.ExamApplyRepository;

/**
 * A screen of the exam application module: the toolbar over the screen's bound layout, its view
 * model over the module's repository, and a loading dialog. Order: createViewModel, initView,
 * initData(arguments).
 */
public abstract class BaseExamApplyFragment extends Fragment {

    public Context context;
    public ViewDataBinding binding;
    public ExamapplyToolbarBinding toolbarBinding;
    public ViewModel viewModel;
    public final ToolbarVM toolbarVM = new ToolbarVM();
    public ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract ViewModel createViewModel();

    public abstract void initView(ViewDataBinding binding, ViewModel viewModel);

    public abstract void initData(Bundle arguments);

    /** The toolbar's right action at first; none by default. */
    public ActionListener getActionListener() {
        return null;
    }

    public ToolbarVM getToolbarVM() {
        return toolbarVM;
    }

    /**
     * Builds a new factory on every call for the module key and ExamApplyRepository.
     */
    public ViewModelProvider.Factory getViewModelFactory() {
        return ViewModelFactoryBuilder.with(AppContext.getInstance()).create("examapply.xuzhou", ExamApplyRepository.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for onCreateView and the dialog, so it is null until the fragment is attached.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // attachToRoot is true, so the toolbar is added to root at once and stays first.
        toolbarBinding = DataBindingUtil.inflate(inflater, R.layout.examapply_toolbar, root, true);
        toolbarBinding.setToolbarVM(toolbarVM);
        toolbarBinding.setListener(getActionListener());
        // Inflated without attaching, then added with height 0 and weight 1, so it fills the
        // height the toolbar leaves.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), root, false);
        root.addView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Set before initView so LiveData in the layout updates as soon as the view model is
        // bound.
        binding.setLifecycleOwner(this);
        viewModel = createViewModel();
        initView(binding, viewModel);
        initData(getArguments());
        return root;
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so a dialog that is still showing does not outlive the fragment's view.
        hideLoading();
        super.onDestroyView();
    }

    public void showLoading(String message) {
        // Created on first use with the attached context, then reused for every later message.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
        }
        loadingDialog.setMessage(message);
        // If the dialog is already showing, only its message changes, so repeated calls do not
        // open a second dialog.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
