/*
 * Lists the use records for the type and business number passed in the arguments. onCreate copies
 * both into the view model before load, so the query carries them. LoadObserver turns successful
 * results into rows in items, and the view observes items to replace the adapter data.
 */
package com.calvera.oa.hainan.ui.timeline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.ui.OAListAdapter;

import app.core.bind.mvvm.factory.ViewModelFactoryBuilder;
import core.app.base.context.AppContext;
import shared.core.mvvm.data.repository.RequestExecutor;

/**
 * 使用记录列表，参数 type 和 business_number
 */
public class OAUseTimelineListFragment extends Fragment {

    public OAUseTimelineListVM viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this, ViewModelFactoryBuilder.with(AppContext.getInstance()).create("oa", RequestExecutor.class)).get(OAUseTimelineListVM.class);
        // Needs arguments; getArguments returning null throws here. A missing key leaves the field
        // null.
        viewModel.type = getArguments().getString("type");
        viewModel.businessNumber = getArguments().getString("business_number");
        // Bound to the fragment rather than the view, so records are still converted while no view
        // exists. The observer is registered once per onCreate.
        viewModel.timelines.observe(this, new OAUseTimelineListVM.LoadObserver(viewModel));
        viewModel.load();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.oa_hainan_fragment_list, container, false);
        // Each row layout must be a TextView, because the bind casts it.
        OAListAdapter<OAUseTimelineItemVM> adapter = new OAListAdapter<>(R.layout.oa_hainan_item_text, (view, itemVM) -> ((TextView) view).setText(itemVM.text));
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // items holds a plain list rather than a Resource, so setData is used instead of show.
        viewModel.items.observe(getViewLifecycleOwner(), adapter::setData);
        return list;
    }
}
