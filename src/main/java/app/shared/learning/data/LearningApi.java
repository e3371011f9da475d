/*
 * Declares the Retrofit service for learning projects: two POST endpoints that each send a query
 * object as the JSON body and get back a page of learnings or of apply records inside an
 * ApiResponse.
 */
package app.shared.learning.data;

import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.learning.model.entity.Learning;
import com.calvera.learning.model.entity.LearningApplyRecord;
import com.calvera.learning.model.qo.LearningApplyRecordQO;
import com.calvera.learning.model.qo.LearningQO;

import lib.app.base.engine.response.ApiResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 学习项目接口
 */
public interface LearningApi {

    /**
     * Relative path, resolved against the Retrofit base URL.
     */
    @POST("learning/query")
    Call<ApiResponse<Pagination<Learning>>> getLearnings(@Body LearningQO qo);

    @POST("learning/applyRecord/query")
    Call<ApiResponse<Pagination<LearningApplyRecord>>> getApplyRecords(@Body LearningApplyRecordQO qo);
}
