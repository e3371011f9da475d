/*
 * Shows the conference rooms as single-choice rows labelled with name and capacity. Each row is
 * tagged with its row view model and shares one click listener. Rooms load in onCreate. The mapped
 * items fill the adapter, and every row is redrawn when the selection changes, because binding
 * reads each row's selected flag.
 */
package com.calvera.oa.hainan.ui.reserveconfroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.ui.OAListAdapter;
import com.calvera.oa.hainan.ui.dialog.OAOptionDialog;

import app.core.bind.mvvm.factory.ViewModelFactoryBuilder;
import app.oa.reserveroom.listener.ConfRoomClickListener;
import core.app.base.context.AppContext;
import shared.core.mvvm.data.repository.RequestExecutor;

/**
 * 预约会议室：选择会议室
 */
public class OAReserveConfRoomDetailFragment extends Fragment {

    public ConfRoomListVM confRoomListVM;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        confRoomListVM = ViewModelProviders.of(this, ViewModelFactoryBuilder.with(AppContext.getInstance()).create("oa", RequestExecutor.class)).get(ConfRoomListVM.class);
        confRoomListVM.load();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.oa_hainan_fragment_list, container, false);
        // Created once and attached to every row; the tag set below tells the rows apart.
        ConfRoomClickListener clickListener = new ConfRoomClickListener(this);
        OAListAdapter<ConfRoomItemVM> adapter = new OAListAdapter<>(R.layout.oa_hainan_item_text, (view, itemVM) -> {
            // Example: a room named A101 with capacity 20 shows "A101（20人）" with full-width
            // parentheses, and the icon follows the row's selected flag.
            OAOptionDialog.showOption(view, itemVM.room.name + "（" + itemVM.room.capacity + "人）", itemVM.selected.get());
            view.setTag(itemVM);
            view.setOnClickListener(clickListener);
        });
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Observing items is also what activates the map in ConfRoomListVM, so rooms turn into
        // rows only once this observer exists.
        confRoomListVM.items.observe(getViewLifecycleOwner(), resource -> adapter.show(getContext(), resource));
        // The adapter does not watch the ObservableBoolean flags, so each selection change rebinds
        // every row to redraw the icons.
        confRoomListVM.selectedItem.observe(getViewLifecycleOwner(), itemVM -> adapter.notifyDataSetChanged());
        return list;
    }
}
