/*
 * Holds the filter inputs and paged results for a learning list screen, and turns a page request
 * into one API call whose result lands in LiveData. loadPage is the entry point. In applyMode it
 * fetches the current user's apply records into applyRecords. Otherwise it builds a filtered query
 * from title, majorType, scoreType, learningStatus, sponsor, learningType and learningFrom, and
 * fetches into learnings. learningItems and majorName recompute whenever learnings or majorType
 * change, so only learnings feeds the item list. Filters are read at call time, so set them before
 * calling loadPage.
 */
package com.calvera.learning.mvvm.learning.list;

import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.calvera.baselibrary.model.base.entity.DoctorMajorType;
import com.calvera.baselibrary.model.base.qo.DoctorMajorTypeQO;
import com.calvera.baselibrary.model.common.AgencyScoreTypeDTO;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.learning.model.entity.Learning;
import com.calvera.learning.model.entity.LearningApplyRecord;
import com.calvera.learning.model.qo.LearningApplyRecordQO;
import com.calvera.learning.model.qo.LearningQO;
import com.calvera.learning.mvvm.learning.list.adapter.LearningItemVM;

import app.shared.learning.data.LearningApi;
import app.shared.learning.data.LearningListModel;
import app.shared.learning.mvvm.list.adapter.LearningItemMapper;
import app.shared.base.core.AppContext;
import app.shared.base.common.data.Resource;
import app.shared.bind.base.request.RequestExecutor;

/**
 * 学习列表 VM
 */
public class LearningListVM extends BaseVM<LearningListModel> {

    public MutableLiveData<Resource<Pagination<Learning>>> learnings = new MutableLiveData<>();
    public MutableLiveData<Resource<Pagination<LearningApplyRecord>>> applyRecords = new MutableLiveData<>();
    /**
     * Maps each learnings emission into item view models. A null emission stays null instead of
     * reaching the mapper, and the mapper is given this VM when building each LearningItemVM.
     */
    public LiveData<Resource<Pagination<LearningItemVM>>> learningItems =
            Transformations.map(learnings, new Function<Resource<Pagination<Learning>>, Resource<Pagination<LearningItemVM>>>() {
                @Override
                public Resource<Pagination<LearningItemVM>> apply(Resource<Pagination<Learning>> input) {
                    if (input == null) {
                        return null;
                    }
                    return Resource.convertPage(input, new LearningItemMapper(LearningListVM.this));
                }
            });

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshing = new MutableLiveData<>();

    // 查询数据
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<DoctorMajorType> majorType = new MutableLiveData<>();
    /**
     * Shows the selected major's name, or a fixed placeholder label when majorType is null.
     */
    public LiveData<String> majorName = Transformations.map(majorType, new Function<DoctorMajorType, String>() {
        @Override
        public String apply(DoctorMajorType input) {
            return input != null ? input.getName() : "专业";
        }
    });
    public MutableLiveData<String> scoreType = new MutableLiveData<>();
    public MutableLiveData<String> learningStatus = new MutableLiveData<>();
    public MutableLiveData<String> sponsor = new MutableLiveData<>();
    public MutableLiveData<String> learningType = new MutableLiveData<>();

    public MutableLiveData<Boolean> showEmpty = new MutableLiveData<>();
    /**
     * Set before calling loadPage; it decides which request runs and which LiveData receives the
     * result.
     */
    public boolean applyMode;
    public MutableLiveData<String> hasFree = new MutableLiveData<>();
    public MutableLiveData<String> isAppliedOnly = new MutableLiveData<>();
    public MutableLiveData<Resource<AgencyScoreTypeDTO>> scoreTypeResult = new MutableLiveData<>();
    /**
     * Optional source filter; it is passed to the query whenever it is non-null, even if it is
     * empty.
     */
    public String learningFrom;

    public LearningListVM(AppContext context, LearningListModel model) {
        super(context, model);
    }

    /**
     * Page size is fixed at 10 and results come newest first; page is passed through unchanged.
     * The nested LearningQO asks for each record's learning status, and the user id is read from
     * the executor's app context at call time.
     */
    private void loadApplyRecord(int page) {
        RequestExecutor executor = model;
        LearningQO learningQO = new LearningQO();
        learningQO.setFetchLearningStatus(Boolean.TRUE);
        LearningApplyRecordQO qo = new LearningApplyRecordQO();
        qo.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        qo.setPageSize(10);
        qo.setPageNo(page);
        qo.setFetchLearning(Boolean.TRUE);
        qo.setOrderByCreateDate(BaseQO.ORDER_DESC);
        qo.setUserId(executor.appContext.getUserId());
        qo.setLearningQO(learningQO);
        executor.execute(applyRecords, executor.appContext.getApiFactory().create(LearningApi.class).getApplyRecords(qo));
    }

    private void loadAll(int page) {
        // Every filter is snapshotted from its LiveData here, so later changes only affect the
        // next call.
        String majorId = majorType.getValue() != null ? majorType.getValue().getId() : null;
        RequestExecutor executor = model;
        String titleValue = title.getValue();
        String scoreTypeValue = scoreType.getValue();
        String learningTypeValue = learningType.getValue();
        String learningStatusValue = learningStatus.getValue();
        String sponsorValue = sponsor.getValue();
        LearningQO qo = new LearningQO();
        qo.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        qo.setPageNo(page);
        qo.setPageSize(10);
        qo.setOrderByCreateDate(BaseQO.ORDER_DESC);
        qo.setFetchLearningStatus(Boolean.TRUE);
        // A blank title is dropped: "  abc " is sent as "abc" with substring matching switched on,
        // while "   " trims to empty and adds no title filter.
        if (!TextUtils.isEmpty(titleValue != null ? titleValue.trim() : null)) {
            qo.setTitle(titleValue.trim());
            qo.setTitleLike(Boolean.TRUE);
        }
        // The major filter is sent as a nested query that holds only the id.
        if (!TextUtils.isEmpty(majorId)) {
            DoctorMajorTypeQO majorTypeQO = new DoctorMajorTypeQO();
            majorTypeQO.setId(majorId);
            qo.setDoctorMajorTypeQO(majorTypeQO);
        }
        if (!TextUtils.isEmpty(scoreTypeValue)) {
            qo.setScoreType(scoreTypeValue);
        }
        if (!TextUtils.isEmpty(learningStatusValue)) {
            qo.setLearningStatus(learningStatusValue);
        }
        if (!TextUtils.isEmpty(sponsorValue)) {
            qo.setSponsor(sponsorValue);
        }
        // Unlike the text filters above, learningType is sent whenever it is non-null, so an empty
        // string still reaches the query.
        if (learningTypeValue != null) {
            qo.setLearningType(learningTypeValue);
        }
        if (learningFrom != null) {
            qo.setLearningFrom(learningFrom);
        }
        // The executor publishes the outcome into learnings, which in turn recomputes
        // learningItems.
        executor.execute(learnings, executor.appContext.getApiFactory().create(LearningApi.class).getLearnings(qo));
    }

    /**
     * Page numbers are not checked here; the caller tracks which page to ask for next.
     */
    public void loadPage(int page) {
        if (applyMode) {
            loadApplyRecord(page);
        } else {
            loadAll(page);
        }
    }

    public interface ListCallback {
        void onMajorClick();

        void onScoreTypeClick();

        void onLearningTypeClick();

        void onStatusClick();

        void onSponsorClick();

        void onSearchClick();
    }
}
