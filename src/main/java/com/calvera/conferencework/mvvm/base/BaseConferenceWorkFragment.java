/*
 * Base fragment for conference-work pages built on data binding. onCreateView inflates the layout
 * from getLayoutId and asks the subclass for its view model. It then calls initData with the
 * arguments, or an empty Bundle when none were given, and only after that calls bindViewModel. So
 * a subclass can fill its view model and titleBarVM before they are bound. Embedded pages then
 * copy the title bar state into the host activity's action bar; the loading dialog is dismissed
 * when the view is destroyed.
 */
package com.calvera.conferencework.mvvm.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvera.conferencework.mvvm.data.ConferenceWorkRepository;

import app.core.bind.mvvm.factory.ViewModelFactoryBuilder;
import core.app.base.context.AppContext;
import shared.app.bind.base.toolbar.ToolbarVM;

/**
 * Base of the conference-work pages: inflates the bound layout, creates the view model, then
 * calls initData with the arguments and bindViewModel.
 */
public abstract class BaseConferenceWorkFragment<B extends ViewDataBinding, VM extends ViewModel> extends Fragment {

    public B binding;
    public VM viewModel;
    /**
     * Set in onAttach; the loading and tip dialogs use it, so they need the fragment to be
     * attached.
     */
    public Context context;
    public TitleBarVM titleBarVM = new TitleBarVM();
    /**
     * Created on the first showLoading call and reused, so later calls only change the message.
     */
    public ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void bindViewModel(ViewDataBinding binding, ViewModel viewModel);

    public abstract VM createViewModel();

    /**
     * An embedded page is what its host activity shows, so its title bar is the host's action bar.
     */
    public boolean isEmbedded() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewModel = createViewModel();
        // Never null here, so pages can read arguments without a null check.
        initData(getArguments() != null ? getArguments() : new Bundle());
        bindViewModel(binding, viewModel);
        // Only for embedded pages inside an AppCompatActivity that has an action bar; title and
        // visibility are copied once, so later titleBarVM changes do not reach the action bar.
        if (isEmbedded() && getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(titleBarVM.title.get());
                if (titleBarVM.toolbarHidden.get()) {
                    actionBar.hide();
                } else {
                    actionBar.show();
                }
            }
        }
        return binding.getRoot();
    }

    public TitleBarVM getTitleBarVM() {
        return titleBarVM;
    }

    /**
     * Builds the factory with the application context and the string conferenceWork, backed by
     * ConferenceWorkRepository.
     */
    public ViewModelProvider.Factory getViewModelFactory() {
        return ViewModelFactoryBuilder.with(AppContext.getInstance()).create("conferenceWork", ConferenceWorkRepository.class);
    }

    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
            // Not cancelable: only dismissLoading, or the view being destroyed, closes it.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showTip(String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null).show();
    }

    public void finishPage() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is closed before the view goes, so it is not left on screen over a page that
        // no longer exists.
        dismissLoading();
        super.onDestroyView();
    }

    /** The toolbar's title, and whether the toolbar is hidden. */
    public static class TitleBarVM extends ToolbarVM {
        public final ObservableBoolean toolbarHidden = new ObservableBoolean(false);
    }
}
