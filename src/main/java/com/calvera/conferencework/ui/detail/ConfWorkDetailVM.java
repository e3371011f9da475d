/*
 * Holds the values the detail layout binds to and has no logic of its own. Text values are
 * LiveData that start empty. Flags are observable booleans that start false, so every optional
 * part stays hidden until a caller sets it. The Presenter interface sends the layout's clicks back
 * with this view model as the argument, so one handler can serve any instance.
 */
package com.calvera.conferencework.ui.detail;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 会议作品详情：what activity_conf_work_detail shows, as a conference (conferenceMode) or as a vote.
 */
public class ConfWorkDetailVM extends ViewModel {
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> coverUrl = new MutableLiveData<>();
    public MutableLiveData<String> hostUnit = new MutableLiveData<>();
    public MutableLiveData<String> hostPlace = new MutableLiveData<>();
    public MutableLiveData<String> holdingStartTime = new MutableLiveData<>();
    public MutableLiveData<String> holdingEndTime = new MutableLiveData<>();
    public MutableLiveData<String> releaseTime = new MutableLiveData<>();
    public MutableLiveData<String> content = new MutableLiveData<>();
    public MutableLiveData<String> actionText = new MutableLiveData<>();
    public MutableLiveData<String> mediaTitle = new MutableLiveData<>();
    public MutableLiveData<String> hintText = new MutableLiveData<>();
    public MutableLiveData<String> pictureUrl = new MutableLiveData<>();
    /**
     * Starts at 0. As an ObservableInt it notifies bindings without a lifecycle owner, unlike the
     * LiveData fields above.
     */
    public ObservableInt mediaCount = new ObservableInt(0);
    //内容是否展开
    public ObservableBoolean expanded = new ObservableBoolean(false);
    public ObservableBoolean conferenceMode = new ObservableBoolean(false);
    public ObservableBoolean showActions = new ObservableBoolean(false);
    public ObservableBoolean showExtraInfo = new ObservableBoolean(false);
    public ObservableBoolean showPicture = new ObservableBoolean(false);
    public ObservableBoolean showIcon = new ObservableBoolean(false);

    /**
     * Each callback receives the view model, so the handler can read current values such as title
     * or mediaCount without keeping a reference of its own.
     */
    public interface Presenter {
        void onActionTextClick(ConfWorkDetailVM vm);

        void onMediaClick(ConfWorkDetailVM vm);

        void onActionClick(ConfWorkDetailVM vm);

        void onExtraActionClick(ConfWorkDetailVM vm);

        void onIconClick(ConfWorkDetailVM vm);

        void onPictureClick(ConfWorkDetailVM vm);
    }
}
