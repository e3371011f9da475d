/*
 * Holds the raw paged result of the apply-record query and exposes it as a page of row view
 * models. The repository writes into pageResult. pageItems maps each value into a new Pagination
 * of SpacialCommiteeRecordsItemVM and keeps the Resource state. changeType, set by the fragment,
 * is read during mapping and labels every row.
 */
package com.calvera.membership.ui.specialcommittee.applyrecord;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.membership.data.model.entity.SpacialCommitteeApplyInfo;

import lib.core.base.context.AppContext;
import lib.core.base.data.model.Resource;
import lib.core.member.repository.MemberRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入专委会申请记录列表
 */
public class SpacialCommiteeRecordsListVM extends BaseVM<MemberRepository> {

    /**
     * 数据源
     */
    public MutableLiveData<Resource<Pagination<SpacialCommitteeApplyInfo>>> pageResult = new MutableLiveData<>();

    /**
     * 加入的类型
     */
    public MutableLiveData<String> changeType = new MutableLiveData<>();

    /**
     * 列表项数据
     */
    public LiveData<Resource<Pagination<SpacialCommiteeRecordsItemVM>>> pageItems = Transformations.map(pageResult, new Function<Resource<Pagination<SpacialCommitteeApplyInfo>>, Resource<Pagination<SpacialCommiteeRecordsItemVM>>>() {
        @Override
        public Resource<Pagination<SpacialCommiteeRecordsItemVM>> apply(Resource<Pagination<SpacialCommitteeApplyInfo>> input) {
            // Transformations.map runs only while pageItems has an active observer; a null input
            // maps to null, which the fragment's observer ignores.
            Resource<Pagination<SpacialCommiteeRecordsItemVM>> result = null;
            // 转换数据
            if (input != null) {
                if (input.getData() == null) {
                    // Keeps the loading or failed state of the input with a null payload, so the
                    // observer can still react to the state.
                    result = Resource.convert(input, null);
                } else {
                    Pagination<SpacialCommitteeApplyInfo> pageInput = input.getData();
                    List<SpacialCommitteeApplyInfo> listInput = pageInput.getList();
                    List<SpacialCommiteeRecordsItemVM> listOutput = new ArrayList<>();
                    if (null != listInput && listInput.size() > 0) {
                        for (SpacialCommitteeApplyInfo info : listInput) {
                            // changeType is read at mapping time; a value set after this page
                            // arrives does not relabel rows already built.
                            listOutput.add(new SpacialCommiteeRecordsItemVM(info, changeType.getValue()));
                        }
                    }
                    // Page number, page size and total count are copied into the new page. The
                    // fragment's load-more reads the next page from pageResult, not from this
                    // copy.
                    result = Resource.convert(input, new Pagination<SpacialCommiteeRecordsItemVM>(pageInput.getPageNo(), pageInput.getPageSize(), pageInput.getTotalCount(), listOutput));
                }
            }
            return result;
        }
    });

    public SpacialCommiteeRecordsListVM(AppContext appContext, MemberRepository model) {
        super(appContext, model);
    }
}
