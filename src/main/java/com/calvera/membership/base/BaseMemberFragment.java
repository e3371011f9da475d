/*
 * Base for the member module's fragments, with four abstract steps that a subclass fills in. It
 * mirrors the toolbar title into the host activity's title. It keeps one reusable progress dialog
 * that is dismissed when the view goes. It also offers a view-model factory over MemberRepository.
 */
package com.calvera.membership.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.core.bind.mvvm.factory.ViewModelFactoryBuilder;
import lib.core.base.context.AppContext;
import lib.core.member.repository.MemberRepository;
import shared.app.bind.base.toolbar.ToolbarVM;

/**
 * 会员模块页面基类：inflates the bound layout, creates the view model, then hands the arguments to
 * initData before bindView, so what initData builds is there when the views are bound.
 */
public abstract class BaseMemberFragment<VM extends ViewModel, B extends ViewDataBinding> extends Fragment {

    public B binding;
    public VM viewModel;
    /**
     * Set in onAttach and null before that, so the progress dialog and any subclass routing
     * through it need an attached fragment.
     */
    public Context context;
    public final ToolbarVM toolbarVM = new ToolbarVM();
    public ProgressDialog progressDialog;

    public BaseMemberFragment() {
        // 标题栏：the title shows as the host activity's title.
        toolbarVM.title.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A title set while detached is dropped; this code does not re-apply it when an
                // activity attaches later.
                if (getActivity() != null) {
                    getActivity().setTitle(toolbarVM.title.get());
                }
            }
        });
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle arguments);

    public abstract VM createViewModel();

    public abstract void bindView(B binding, VM viewModel);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // The view model exists before initData runs, so initData may already write to it.
        viewModel = createViewModel();
        initData(getArguments());
        bindView(binding, viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes so that a shown dialog does not outlive it; the dialog
        // object is kept for the next show.
        dismissProgressDialog();
        super.onDestroyView();
    }

    public ToolbarVM getToolbarVM() {
        return toolbarVM;
    }

    /** View models over the member module's one MemberRepository. */
    public ViewModelProvider.Factory getViewModelFactory() {
        // Each call builds a new factory. onCreateView doesn't use it, so it matters only to a
        // createViewModel that asks for it.
        return ViewModelFactoryBuilder.with(AppContext.getInstance()).create("member", MemberRepository.class);
    }

    public void showProgressDialog(String message) {
        // Built lazily once with the attach context; later calls reuse it and only change the
        // message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
