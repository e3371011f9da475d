/*
 * Holds the official-car list as LiveData of a Resource and starts its one request. load builds
 * the API call with an empty BaseQO and hands both the call and the cars LiveData to the
 * RequestExecutor.
 */
package com.calvera.oa.hainan.ui.officialcarsdetail;

import androidx.lifecycle.MutableLiveData;

import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.oa.hainan.data.OAApi;
import com.calvera.oa.hainan.data.model.OfficialCar;

import java.util.List;

import core.app.base.context.AppContext;
import core.app.base.model.resource.Resource;
import shared.core.mvvm.data.repository.RequestExecutor;

/**
 * 公务车辆
 */
public class OAOfficialCarsDetailVM extends BaseVM<RequestExecutor> {

    /**
     * Observed by the fragment, which passes each Resource to its adapter.
     */
    public MutableLiveData<Resource<List<OfficialCar>>> cars = new MutableLiveData<>();

    public OAOfficialCarsDetailVM(AppContext appContext, RequestExecutor model) {
        super(appContext, model);
    }

    public void load() {
        // Each call sends a new request that targets the same LiveData.
        model.execute(cars, model.apiClient.create(OAApi.class).getOfficialCars(new BaseQO<>()));
    }
}
