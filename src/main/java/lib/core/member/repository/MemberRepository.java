/*
 * Queries the server for committee application records and passes the call and a LiveData to the
 * inherited execute. It also supplies resource, which builds this module's Resource from a status,
 * data and message.
 */
package lib.core.member.repository;

import androidx.lifecycle.MutableLiveData;

import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.membership.data.model.entity.SpacialCommitteeApplyInfo;
import com.calvera.membership.data.model.qo.SpacialCommitteeApplyQO;

import lib.app.base.engine.response.ApiResponse;
import lib.core.base.data.model.Resource;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import shared.core.mvvm.data.repository.RequestExecutor;

/**
 * 会员模块的数据仓库
 */
public class MemberRepository extends RequestExecutor {

    /**
     * Retrofit interface; the path is relative to the API client's base URL.
     */
    public interface MemberApi {
        @POST("member/committee/applyRecord/query")
        Call<ApiResponse<Pagination<SpacialCommitteeApplyInfo>>> queryApplyRecords(@Body SpacialCommitteeApplyQO qo);
    }

    /**
     * Builds lib.core Resource objects, the type that the LiveData passed to loadApplyRecords
     * holds.
     */
    @Override
    public Object resource(int status, Object data, String message) {
        return new Resource<>(status, data, message);
    }

    /** The user's applications of changeType, 10 a page, newest first. */
    public void loadApplyRecords(int page, String changeType, MutableLiveData<Resource<Pagination<SpacialCommitteeApplyInfo>>> liveData) {
        SpacialCommitteeApplyQO qo = new SpacialCommitteeApplyQO();
        // Asks for a paged result, which the page number and size below depend on.
        qo.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        qo.setPageNo(page);
        qo.setPageSize(10);
        qo.setOrderByCreateDate(BaseQO.ORDER_DESC);
        // Only the current user's records, by the id held in the shared app context.
        qo.userId = appContext.getUserId();
        qo.changeType = changeType;
        // A MemberApi proxy is created on each call; execute gets the call and the LiveData that
        // is to receive the result.
        execute(liveData, apiClient.create(MemberApi.class).queryApplyRecords(qo));
    }
}
