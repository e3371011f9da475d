/*
 * Builds its UI in code: a seven-cell filter bar, a hidden empty-state text and a
 * SmartRefreshLayout wrapping a RecyclerView. The fragment-scoped LearningListVM holds the filter
 * LiveData, the loading flag and the applyMode switch. Each filter change writes its LiveData and
 * calls loadPage(1). Results arrive as Resource<Pagination> through learningItems or applyRecords,
 * and both feed show(), which replaces the list on the first page, appends on later ones and
 * settles the refresh state. The major and score-type options are fetched on the first tap, after
 * which the same click handler runs again. Every row click opens the learning detail route.
 */
package com.calvera.learning.mvvm.learning.list;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.base.entity.DoctorMajorType;
import com.calvera.baselibrary.model.base.qo.DoctorMajorTypeQO;
import com.calvera.baselibrary.model.common.AgencyScoreTypeDTO;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.learning.mvvm.learning.list.adapter.LearningAdapter;
import com.calvera.learning.mvvm.learning.list.adapter.LearningItemVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.List;

import app.core.bind.mvvm.factory.ViewModelFactoryBuilder;
import app.shared.base.common.data.Resource;
import app.shared.base.core.AppContext;
import app.shared.learning.data.LearningListModel;
import base.util.ToastUtils;
import core.app.base.view.LoadingDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import lib.app.base.widget.ListPopup;
import lib.app.doctor.ApiConfig;
import lib.app.doctor.ui.MajorTypePickerPopup;
import router.Router;
import shared.app.resource.view.dialog.input.ConfirmDialog;

/**
 * 继续教育：学习项目（或我的报名）的列表，筛选栏选定条件后重新加载第一页
 */
public class LearningListFragment extends Fragment implements LearningListVM.ListCallback, LearningItemVM.ItemListener, OnRefreshLoadMoreListener {

    public LearningListVM viewModel;
    public LearningAdapter adapter;
    /**
     * The index order is major, score, type, status, sponsor, search, my applications. pick() and
     * the majorName observer address cells by these indexes.
     */
    public final TextView[] filters = new TextView[7];
    public TextView emptyView;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Keeps the most recently opened popup.
     */
    public ListPopup<?> picker;
    /**
     * Stays null until the first major tap loads it. From then on, entry 0 is the "全部" item with
     * no id.
     */
    public List<DoctorMajorType> majorTypes;
    /**
     * The last page shown. onLoadMore asks for the page after it.
     */
    public Pagination<LearningItemVM> page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle("继续教育");
        // The factory is built with the "learning" key. ViewModelProviders.of(this) scopes the
        // view model to this fragment.
        viewModel = ViewModelProviders.of(this, ViewModelFactoryBuilder.with(AppContext.getInstance()).create("learning", LearningListModel.class)).get(LearningListVM.class);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(getContext());
        root.addView(bar);
        String[] labels = {"专业", "学分", "类型", "状态", "主办方", "搜索", "我的报名"};
        // These run in step with labels and filters, so each of the three arrays needs exactly
        // seven entries.
        Runnable[] clicks = {this::onMajorClick, this::onScoreTypeClick, this::onLearningTypeClick, this::onStatusClick,
                this::onSponsorClick, this::onSearchClick, () -> {
            // Switches between all items and the user's own apply records. The label then names
            // the mode a second tap would switch to, and page 1 reloads.
            viewModel.applyMode = !viewModel.applyMode;
            filters[6].setText(viewModel.applyMode ? "全部项目" : "我的报名");
            viewModel.loadPage(1);
        }};
        for (int i = 0; i < filters.length; i++) {
            // Copied into a local so the click lambda captures this cell's handler.
            Runnable click = clicks[i];
            filters[i] = new TextView(getContext());
            filters[i].setText(labels[i]);
            filters[i].setGravity(Gravity.CENTER);
            filters[i].setPadding(0, 24, 0, 24);
            filters[i].setOnClickListener(v -> click.run());
            // Zero width with weight 1 splits the bar into seven equal cells.
            bar.addView(filters[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        emptyView = new TextView(getContext());
        emptyView.setText("暂无数据");
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView);
        refreshLayout = new SmartRefreshLayout(getContext(), null);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LearningAdapter(getContext(), this, AppContext.getInstance(), this);
        recyclerView.setAdapter(adapter);
        refreshLayout.addView(recyclerView);
        // Zero height with weight 1 gives the list all the height left under the bar and the empty
        // text.
        root.addView(refreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // One dialog is shared by the observer below, which shows it on true and dismisses it on
        // false.
        LoadingDialog loadingDialog = new LoadingDialog(getContext(), "正在加载,请稍后");
        viewModel.loading.observe(getViewLifecycleOwner(), loading -> {
            if (loading) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        });
        viewModel.showEmpty.observe(getViewLifecycleOwner(), empty -> emptyView.setVisibility(empty ? View.VISIBLE : View.GONE));
        // Only the major cell takes its label from the view model. The other cells get theirs from
        // pick().
        viewModel.majorName.observe(getViewLifecycleOwner(), filters[0]::setText);
        viewModel.learningItems.observe(getViewLifecycleOwner(), this::show);
        // 报名记录显示为其学习项目
        viewModel.applyRecords.observe(getViewLifecycleOwner(), records -> show(Resource.convertPage(records, record -> new LearningItemVM(record.learning))));
        viewModel.loadPage(1);
        return root;
    }

    public void show(Resource<Pagination<LearningItemVM>> result) {
        // Mirrors the result's loading state into viewModel.loading, so the dialog follows every
        // result.
        viewModel.loading.setValue(result.isLoading());
        if (result.isLoading()) {
            return;
        }
        // The refresh spinner is stopped before the failure check, so it ends on success and on
        // failure alike.
        refreshLayout.finishRefresh();
        if (result.isFailed() || result.getData() == null) {
            // Marks the load-more as failed so it can be tried again, then shows the server
            // message.
            refreshLayout.finishLoadMore(false);
            ToastUtils.show(getContext(), result.getMessage(), Toast.LENGTH_SHORT);
            return;
        }
        page = result.getData();
        // The first page replaces the adapter's data; any later page is appended.
        if (page.isFirstPage()) {
            adapter.setData(page.getList());
        } else {
            adapter.addData(page.getList());
        }
        // Passing isLastPage as the no-more-data flag turns off further load-more once the last
        // page arrives.
        refreshLayout.finishLoadMore(0, true, page.isLastPage());
        // Checked after merging, so an empty first page shows "暂无数据", while an empty later page
        // keeps the rows already shown.
        viewModel.showEmpty.setValue(adapter.getItemCount() == 0);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadPage(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Before any page has loaded, this falls back to page 1.
        viewModel.loadPage(page != null ? page.getNextPage() : 1);
    }

    /** Lists the labels; the picked one's value goes to the filter and page 1 reloads. */
    public void pick(int filter, String[] labels, String[] values, MutableLiveData<String> value) {
        ListPopup<String> popup = new ListPopup<>(getActivity(), -1, -2);
        picker = popup;
        popup.show(Arrays.asList(labels), selected -> {
            filters[filter].setText((String) selected);
            // The picked label's index selects the value at the same index, so labels must be
            // unique and both arrays the same length. Index 0, "全部", maps to null, which clears
            // the filter.
            value.setValue(values[Arrays.asList(labels).indexOf(selected)]);
            viewModel.loadPage(1);
        });
    }

    /** Asks for a line of text; it goes to the filter and page 1 reloads. */
    public void input(String title, MutableLiveData<String> value) {
        ConfirmDialog.PickerDialogImpl impl = new ConfirmDialog.PickerDialogImpl(getActivity());
        impl.title = title;
        // The dialog opens pre-filled with the current filter text.
        impl.content = value.getValue();
        impl.listener = text -> {
            value.setValue(text);
            viewModel.loadPage(1);
        };
        new ConfirmDialog(impl).show();
    }

    /** Queries the server; a failure toasts its message. */
    public void query(String path, Object qo, Consumer<JSONResultO> then) {
        PostEngine.requestObject(path, qo, new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO resultO) {
                then.accept(resultO);
            }

            @Override
            public void onFailed(JSONResultO resultO) {
                ToastUtils.show(getContext(), resultO.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onMajorClick() {
        // The first tap fetches the list and then calls this method again; with majorTypes now
        // set, it shows the popup. If the fetch fails the field stays null, and the next tap tries
        // again.
        if (majorTypes == null) {
            DoctorMajorTypeQO qo = new DoctorMajorTypeQO();
            qo.setResultType(BaseQO.RESULT_TYPE_LIST);
            query(ApiConfig.QUERY_MAJOR_TYPE, qo, resultO -> {
                majorTypes = resultO.getList(DoctorMajorType.class);
                // 不带 id 的“全部”不按专业筛选
                majorTypes.add(0, new DoctorMajorType());
                majorTypes.get(0).setName("全部");
                onMajorClick();
            });
            return;
        }
        MajorTypePickerPopup popup = new MajorTypePickerPopup(getContext(), getActivity(), -1, -2);
        picker = popup;
        popup.show(majorTypes, picked -> {
            // The picked DoctorMajorType is stored as is, including the id-less "全部" entry.
            viewModel.majorType.setValue((DoctorMajorType) picked);
            viewModel.loadPage(1);
        });
    }

    @Override
    public void onScoreTypeClick() {
        // The options are cached in viewModel.scoreTypeResult. A null value triggers a fetch, the
        // result is stored as a SUCCEED resource, and this method runs again.
        Resource<AgencyScoreTypeDTO> result = viewModel.scoreTypeResult.getValue();
        if (result == null) {
            query("/agency/scoreType/query", new BaseQO<String>(), resultO -> {
                viewModel.scoreTypeResult.setValue(new Resource<>(Resource.SUCCEED, resultO.getObject(AgencyScoreTypeDTO.class), null));
                onScoreTypeClick();
            });
            return;
        }
        // If the data or its scoreTypes list is null, count is 0 and only "全部" is offered.
        List<AgencyScoreTypeDTO> types = result.getData() != null ? result.getData().scoreTypes : null;
        int count = types != null ? types.size() : 0;
        // Both arrays are one entry longer than the list, so values[0] keeps its default null and
        // means all. For example, two types give labels {"全部", a, b} and values {null, a's code,
        // b's code}.
        String[] labels = new String[count + 1];
        String[] values = new String[count + 1];
        labels[0] = "全部";
        for (int i = 0; i < count; i++) {
            labels[i + 1] = types.get(i).scoreTypeStr;
            values[i + 1] = types.get(i).scoreType;
        }
        pick(1, labels, values, viewModel.scoreType);
    }

    @Override
    public void onLearningTypeClick() {
        // Cell 2 offers face-to-face or MOOC; null means all types.
        pick(2, new String[]{"全部", "面授", "慕课"}, new String[]{null, "face", "muke"}, viewModel.learningType);
    }

    @Override
    public void onStatusClick() {
        // Cell 3 uses the same status codes as Learning.learningStatus, with null meaning all.
        pick(3, new String[]{"全部", "未报名", "学习中", "已报名"}, new String[]{null, "not_apply", "learning", "success"}, viewModel.learningStatus);
    }

    @Override
    public void onSponsorClick() {
        // Sponsor and search (below) are free-text filters, not choices from a list.
        input("主办方", viewModel.sponsor);
    }

    @Override
    public void onSearchClick() {
        input("搜索", viewModel.title);
    }

    @Override
    public void onItemClick(int position, LearningItemVM vm) {
        onDetailClick(position, vm);
    }

    @Override
    public void onDetailClick(int position, LearningItemVM vm) {
        // The route carries the row's learning id, so vm.learning must be non-null.
        Router.build("calvera://biz/learning/detail?learning_id=" + vm.learning.id).go(getContext());
    }

    @Override
    public void onBuyClick(int position, LearningItemVM vm) {
        // 报名购买在学习项目详情中
        onDetailClick(position, vm);
    }
}
