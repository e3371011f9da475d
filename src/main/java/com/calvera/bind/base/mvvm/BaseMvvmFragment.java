/*
 * Inflates getLayoutId's layout through data binding and ties it to this fragment's lifecycle.
 * Once the view exists, onViewCreated creates the view model, lets the subclass set up views, then
 * passes both to onBindView. The fragment also keeps its attached context for one reused loading
 * dialog.
 */
package com.calvera.bind.base.mvvm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import core.app.base.view.LoadingDialog;

/**
 * A fragment over a bound layout and its view model: getLayoutId is inflated into binding, then
 * createViewModel, initViews and onBindView run once its view exists.
 */
public abstract class BaseMvvmFragment extends Fragment {

    /**
     * Null until onCreateView, so subclasses may use it from initViews onward.
     */
    public ViewDataBinding binding;
    /**
     * Replaced through createViewModel each time the view is created.
     */
    public ViewModel viewModel;
    public Context context;
    public LoadingDialog loadingDialog;

    public abstract ViewModel createViewModel();

    public abstract void onBindView(ViewDataBinding dataBinding, ViewModel model);

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because the loading dialog needs a context when it is first built.
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created first, so initViews and onBindView can read it.
        viewModel = createViewModel();
        initViews(savedInstanceState);
        onBindView(binding, viewModel);
    }

    /** Shows the one blocking loading dialog with the text. */
    public void showLoadingDialog(String text) {
        if (loadingDialog == null) {
            // The first call's text goes to the constructor; later calls only change the text.
            loadingDialog = new LoadingDialog(context, text);
        }
        // Set on every call, so a reused dialog shows the new text.
        loadingDialog.textView.setText(text);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
