/*
 * Loads the conference rooms and exposes them both raw and mapped to row view models, keeping one
 * selection. items is derived from rooms through Transformations.map, which computes only while
 * items has an active observer. select walks the current mapped list, marks just the given row and
 * publishes it as selectedItem.
 */
package com.calvera.oa.hainan.ui.reserveconfroom;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.oa.hainan.data.OAApi;
import com.calvera.oa.hainan.data.model.ConfRoom;

import java.util.ArrayList;
import java.util.List;

import core.app.base.context.AppContext;
import core.app.base.model.resource.Resource;
import shared.core.mvvm.data.repository.RequestExecutor;

/**
 * 会议室列表，单选
 */
public class ConfRoomListVM extends BaseVM<RequestExecutor> {

    public MutableLiveData<Resource<List<ConfRoom>>> rooms = new MutableLiveData<>();
    /**
     * Fresh row view models are built every time rooms changes, so all selection flags are false
     * again after a reload. Null data maps to an empty list rather than null.
     */
    public LiveData<Resource<List<ConfRoomItemVM>>> items = Transformations.map(rooms, input -> {
        List<ConfRoomItemVM> list = new ArrayList<>();
        if (input.getData() != null) {
            for (ConfRoom room : input.getData()) {
                list.add(new ConfRoomItemVM(room));
            }
        }
        return Resource.convert(input, list);
    });
    /**
     * 已选会议室
     */
    public MutableLiveData<ConfRoomItemVM> selectedItem = new MutableLiveData<>();

    public ConfRoomListVM(AppContext appContext, RequestExecutor model) {
        super(appContext, model);
    }

    public void load() {
        model.execute(rooms, model.apiClient.create(OAApi.class).getConfRooms(new BaseQO<>()));
    }

    /**
     * 选中 itemVM，其余取消选中
     */
    public void select(ConfRoomItemVM itemVM) {
        // This is null until items has been observed and rooms has emitted; in that case only
        // selectedItem is set.
        Resource<List<ConfRoomItemVM>> resource = items.getValue();
        if (resource != null && resource.getData() != null) {
            for (ConfRoomItemVM vm : resource.getData()) {
                // Compares by identity. Example: rows A, B, C and select(B) give false, true,
                // false. A null itemVM, or one from an older list, clears every row.
                vm.selected.set(vm == itemVM);
            }
        }
        // setValue must be called on the main thread.
        selectedItem.setValue(itemVM);
    }
}
