/*
 * Queries use records by type and business number and turns successful results into row view
 * models. load builds an OAUseTimelineQO from the two fields, so they must be set first. The raw
 * Resource arrives in timelines. LoadObserver, registered by the fragment, converts each record
 * through UseTimelineConverter and publishes the list to items. A result that failed or carries
 * null data leaves items untouched, so the previous rows stay shown.
 */
package com.calvera.oa.hainan.ui.timeline;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.oa.hainan.data.OAApi;
import com.calvera.oa.hainan.data.model.OAUseTimeline;
import com.calvera.oa.hainan.data.model.OAUseTimelineQO;

import java.util.ArrayList;
import java.util.List;

import app.base.convert.ItemConverter;
import app.oa.timeline.convert.UseTimelineConverter;
import core.app.base.context.AppContext;
import core.app.base.model.resource.Resource;
import shared.core.mvvm.data.repository.RequestExecutor;

/**
 * 使用记录列表：type（useCar 等）和业务编号（车牌号等）的记录
 */
public class OAUseTimelineListVM extends BaseVM<RequestExecutor> {

    public String type;
    public String businessNumber;
    public MutableLiveData<Resource<List<OAUseTimeline>>> timelines = new MutableLiveData<>();
    public MutableLiveData<List<OAUseTimelineItemVM>> items = new MutableLiveData<>();

    public OAUseTimelineListVM(AppContext appContext, RequestExecutor model) {
        super(appContext, model);
    }

    public void load() {
        // A new query is built on each call, so it reflects the current type and businessNumber.
        OAUseTimelineQO qo = new OAUseTimelineQO();
        qo.type = type;
        qo.businessNumber = businessNumber;
        // The executor receives the timelines LiveData along with the call.
        model.execute(timelines, model.apiClient.create(OAApi.class).getUseTimelines(qo));
    }

    /**
     * 加载成功后把记录转换为列表行
     */
    public static class LoadObserver implements Observer<Resource<List<OAUseTimeline>>> {
        public final OAUseTimelineListVM listVM;

        public LoadObserver(OAUseTimelineListVM owner) {
            listVM = owner;
        }

        @Override
        public void onChanged(Resource<List<OAUseTimeline>> resource) {
            // Only a success with non-null data converts. An empty list does publish, and clears
            // the rows.
            if (resource.isSucceed() && resource.getData() != null) {
                // A fresh converter is built for each result and given this observer.
                ItemConverter converter = new UseTimelineConverter(this);
                List<OAUseTimelineItemVM> list = new ArrayList<>();
                for (OAUseTimeline timeline : resource.getData()) {
                    // The converter's result is cast, so it must produce OAUseTimelineItemVM
                    // instances.
                    list.add((OAUseTimelineItemVM) converter.convert(timeline));
                }
                // setValue needs the main thread, where LiveData calls observers.
                listVM.items.setValue(list);
            }
        }
    }
}
