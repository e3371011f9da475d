package com.calvera.bind.base.mvvm;

import androidx.lifecycle.ViewModel;

import core.app.base.context.AppContext;

/**
 * A screen's view model over its repository R (read as `repository` or `model`).
 */
public class BaseVM<R> extends ViewModel {
    public final AppContext appContext;
    public final R repository;
    public final R model;

    public BaseVM(AppContext appContext, R repository) {
        this.appContext = appContext;
        this.repository = repository;
        this.model = repository;
    }
}
