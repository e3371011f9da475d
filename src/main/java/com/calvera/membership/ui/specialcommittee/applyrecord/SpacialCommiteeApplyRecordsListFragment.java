/*
 * Shows a paged, pull-to-refresh list of the current user's applications to join one kind of
 * committee, and opens an application's detail page when a row is tapped. initData reads the
 * committee type from the arguments, picks the toolbar title and copies the type into the view
 * model. It then creates the adapter, observes the mapped page stream and requests page 1. Each
 * load passes the view model's pageResult to the repository. The view model turns that raw page
 * into item view models in pageItems, and the observer here fills the adapter and ends the refresh
 * or load-more state.
 */
package com.calvera.membership.ui.specialcommittee.applyrecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.membership.R;
import com.calvera.membership.base.BaseMemberFragment;
import com.calvera.membership.databinding.MemberFragmentSpaclalCommiteeApplyRecordsItemBinding;
import com.calvera.membership.databinding.MemberFragmentSpaclalCommiteeApplyRecordsListBinding;
import com.calvera.membership.ui.specialcommittee.applyrecordetail.SpacialCommiteeApplyRecordDetailFragment;

import lib.common.ui.util.FieldStyleUtils;
import lib.core.base.data.model.Resource;
import lib.core.base.util.ToastUtils;
import lib.core.member.constant.CommitteeType;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import router.RouteBuilder;
import router.Router;

import java.util.List;

/**
 * 加入专委会申请记录列表
 */
public class SpacialCommiteeApplyRecordsListFragment extends BaseMemberFragment<SpacialCommiteeRecordsListVM, MemberFragmentSpaclalCommiteeApplyRecordsListBinding>
        implements SpacialCommiteeRecordsItemVM.OnItemClickListener, OnRefreshLoadMoreListener {

    /**
     * Passed as the first argument of both finish calls; for SmartRefreshLayout's finishLoadMore
     * that argument is a delay in milliseconds, so 0 ends the animation at once.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * 申请类型（专委会、青年委员会或专业学组）
     */
    public String changeType;

    /**
     * Null until initData builds it; bindViewAndAdapter attaches whatever this field holds when it
     * runs.
     */
    public BaseBindAdapter<SpacialCommiteeRecordsItemVM> recordAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.member_fragment_spaclal_commitee_apply_records_list;
    }

    @Override
    public void initData(Bundle arguments) {
        // arguments must not be null or this throws; a null or unknown changeType matches no
        // branch below, so no title is set.
        this.changeType = arguments.getString("changeType");
        if (CommitteeType.committee.toString().equals(changeType)) {
            this.getToolbarVM().title.set(getResources().getString(R.string.member_spacialcommitee_committee_record_title));
        } else if (CommitteeType.youth_committee.toString().equals(changeType)) {
            this.getToolbarVM().title.set(getResources().getString(R.string.member_spacialcommitee_youth_committee_record_title));
        } else if (CommitteeType.member_group.toString().equals(changeType)) {
            this.getToolbarVM().title.set(getResources().getString(R.string.member_spacialcommitee_member_group_record_title));
        }
        // The item mapping reads this value when each page arrives, so it must be set before the
        // first load result comes back, or rows get no type text.
        viewModel.changeType.setValue(changeType);

        // 列表适配器
        recordAdapter = new BaseBindAdapter<SpacialCommiteeRecordsItemVM>() {
            @Override
            public void bindItem(BaseBindViewHolder holder, SpacialCommiteeRecordsItemVM model) {
                // 绑定数据
                ViewDataBinding binding = holder.binding;
                // Only the record item binding is filled; any other binding type is left unbound.
                if (binding instanceof MemberFragmentSpaclalCommiteeApplyRecordsItemBinding) {
                    MemberFragmentSpaclalCommiteeApplyRecordsItemBinding itemBinding = (MemberFragmentSpaclalCommiteeApplyRecordsItemBinding) binding;
                    itemBinding.setVm(model);
                    // Needed so the item's LiveData fields push updates into the row views.
                    itemBinding.setLifecycleOwner(SpacialCommiteeApplyRecordsListFragment.this);
                    itemBinding.setListener(SpacialCommiteeApplyRecordsListFragment.this);
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.member_fragment_spaclal_commitee_apply_records_item;
            }
        };

        // 数据源观察
        viewModel.pageItems.observe(this, new Observer<Resource<Pagination<SpacialCommiteeRecordsItemVM>>>() {
            @Override
            public void onChanged(@Nullable Resource<Pagination<SpacialCommiteeRecordsItemVM>> data) {
                // 展示返回数据
                if (data != null) {
                    // Loading shows a blocking progress dialog; a failure only closes it and stops
                    // both refresh indicators, leaving the current rows in place.
                    if (data.isLoading()) {
                        SpacialCommiteeApplyRecordsListFragment.this.showProgressDialog("正在加载,请稍后");
                    } else if (data.isFailed()) {
                        SpacialCommiteeApplyRecordsListFragment.this.dismissProgressDialog();
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore(true);
                    } else {
                        SpacialCommiteeApplyRecordsListFragment.this.dismissProgressDialog();
                        if (data.getData() != null) {
                            Pagination<SpacialCommiteeRecordsItemVM> pagination = data.getData();
                            List<SpacialCommiteeRecordsItemVM> list = pagination.getList();
                            // A null or empty list leaves the adapter unchanged, even when it is a
                            // first page.
                            if (null != list && list.size() > 0) {
                                // A first page replaces all rows; any later page is appended after
                                // the existing ones.
                                if (pagination.isFirstPage()) {
                                    recordAdapter.setData(list);
                                } else {
                                    recordAdapter.addData(list);
                                }
                            }
                            FieldStyleUtils.finishRefresh(data.getData(), binding.refreshLayout, DEFAULT_INDEX, true);
                            // isLastPage is passed as the no-more-data flag, which stops further
                            // load-more gestures once the last page is shown.
                            binding.refreshLayout.finishLoadMore(DEFAULT_INDEX, true, pagination.isLastPage());
                        } else {
                            // With no page data only the refresh indicator is finished; the
                            // load-more indicator is not.
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                }
            }
        });
        // 第一次拉取数据
        viewModel.repository.loadApplyRecords(1, changeType, viewModel.pageResult);
    }

    @Override
    public SpacialCommiteeRecordsListVM createViewModel() {
        return ViewModelProviders.of(this, getViewModelFactory()).get(SpacialCommiteeRecordsListVM.class);
    }

    @Override
    public void bindView(MemberFragmentSpaclalCommiteeApplyRecordsListBinding binding, SpacialCommiteeRecordsListVM viewModel) {
        bindViewAndAdapter(viewModel);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Always restarts at page 1; the result reaches the adapter through pageResult, pageItems
        // and the observer in initData, and replaces the rows there.
        viewModel.repository.loadApplyRecords(1, changeType, viewModel.pageResult);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 取不到下一页时从第一页加载
        int pageNo = 1;
        // If pageResult has no value or no data yet, the chained call throws and the exception is
        // swallowed, so pageNo stays 1 and a first page is reloaded.
        try {
            pageNo = viewModel.pageResult.getValue().getData().getNextPage();
        } catch (Exception e) {
        }
        viewModel.repository.loadApplyRecords(pageNo, changeType, viewModel.pageResult);
    }

    /**
     * 绑定数据和适配器
     */
    public void bindViewAndAdapter(SpacialCommiteeRecordsListVM viewModel) {
        // Without a lifecycle owner, LiveData used in the list layout would not update the views.
        binding.setLifecycleOwner(this);
        binding.setVm(viewModel);
        binding.recyclerView.setAdapter(recordAdapter);
        // The fragment handles both pull-down refresh and pull-up load-more itself.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onItemClick(SpacialCommiteeRecordsItemVM vm) {
        // A null or empty id shows a long toast instead of opening the detail page.
        if (!TextUtils.isEmpty(vm.applyId.getValue())) {
            RouteBuilder builder = Router.build(SpacialCommiteeApplyRecordDetailFragment.class.getCanonicalName());
            builder.bundle.putString("record_id", vm.applyId.getValue());
            // The type is forwarded so the detail page works with the same committee kind as this
            // list.
            builder.bundle.putString("changeType", changeType);
            builder.navigate(context);
        } else {
            ToastUtils.show(context, "缺少申请记录id参数", Toast.LENGTH_LONG);
        }
    }
}
