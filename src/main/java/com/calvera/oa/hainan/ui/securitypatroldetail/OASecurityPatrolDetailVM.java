/*
 * Holds the patrol items from one request, the chosen patrol date and the TextView of the item
 * currently being edited. The fragment's confirm callback reads targetView and casts its tag to
 * SafetyPatrolItem, so targetView must be set before the option dialog is confirmed.
 */
package com.calvera.oa.hainan.ui.securitypatroldetail;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.oa.hainan.data.OAApi;
import com.calvera.oa.hainan.data.model.SafetyPatrolItem;

import java.util.Date;
import java.util.List;

import core.app.base.context.AppContext;
import core.app.base.model.resource.Resource;
import shared.core.mvvm.data.repository.RequestExecutor;

/**
 * 安全巡检
 */
public class OASecurityPatrolDetailVM extends BaseVM<RequestExecutor> {

    public MutableLiveData<Resource<List<SafetyPatrolItem>>> items = new MutableLiveData<>();
    /**
     * 巡检日期
     */
    public MutableLiveData<Date> selectedDate = new MutableLiveData<>();
    /**
     * 正在选择的巡检项的显示控件，其 tag 为该巡检项
     */
    public TextView targetView;

    public OASecurityPatrolDetailVM(AppContext appContext, RequestExecutor model) {
        super(appContext, model);
    }

    public void load() {
        // Sends an empty BaseQO. The executor receives the items LiveData together with the call.
        model.execute(items, model.apiClient.create(OAApi.class).getSafetyPatrolItems(new BaseQO<>()));
    }
}
