/*
 * A Retrofit interface of five POST calls. Each sends its query or configuration object as the
 * request body, and each reply is wrapped in ApiResponse. ExamApplyRepository builds the
 * implementation from its API client.
 */
package shared.app.examapply.module.api;

import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baseresource.common.pay.model.SingleBusinessOrderDTO;
import com.calvera.examapply.xuzhou.data.model.qo.CheckCancleExamDetailQO;
import com.calvera.examapply.xuzhou.data.model.qo.CheckDownExamDetailQO;
import com.calvera.examapply.xuzhou.data.model.qo.ExamInformationSubmissionQO;
import com.calvera.examapply.xuzhou.data.model.qo.ExamPaymentConf;
import com.calvera.examapply.xuzhou.data.model.vo.CheckDownExamDetailVO;
import com.calvera.examapply.xuzhou.data.model.vo.ExamApplyRoleInfoVQ;
import com.calvera.examapply.xuzhou.data.model.vo.ExamInformationSubmissionVO;

import java.util.List;

import lib.app.base.engine.response.ApiResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's exam application calls.
 */
public interface ExamApplyApi {

    /**
     * Loads one exam application's detail, as selected by the query object.
     */
    @POST("examapply/detail")
    Call<ApiResponse<CheckDownExamDetailVO>> getDetail(@Body CheckDownExamDetailQO qo);

    /**
     * The roles an applicant may choose from, which ExamApplyRoleDialog lists.
     */
    @POST("examapply/role/list")
    Call<ApiResponse<List<ExamApplyRoleInfoVQ>>> getRoleList(@Body BaseQO qo);

    @POST("examapply/submit")
    Call<ApiResponse<ExamInformationSubmissionVO>> submit(@Body ExamInformationSubmissionQO qo);

    /**
     * Object as the data type: no typed payload is declared for the reply.
     */
    @POST("examapply/cancel")
    Call<ApiResponse<Object>> cancelApply(@Body CheckCancleExamDetailQO qo);

    /**
     * Creates a payment order from the given payment configuration; the reply is the pay module's
     * single business order.
     */
    @POST("examapply/payorder/create")
    Call<ApiResponse<SingleBusinessOrderDTO>> createPayOrder(@Body ExamPaymentConf conf);
}
