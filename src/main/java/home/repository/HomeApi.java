/*
 * Declares the Retrofit endpoints for the home screen: paged advertisements, paged news by query,
 * and a call that records an advertisement as read. Each returns a Call whose body is wrapped in
 * ApiResponse, and the caller runs it.
 */
package home.repository;

import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.home.model.command.CreateAdvertisingReadRecordCommand;
import com.calvera.home.model.qo.NewsQO;
import com.calvera.home.model.vo.AdvertisingVO;
import com.calvera.home.mvvm.data.model.entity.News;

import lib.app.base.engine.response.ApiResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The home screen's server calls.
 */
public interface HomeApi {
    @POST("advertising/query")
    Call<ApiResponse<Pagination<AdvertisingVO>>> queryAdvertising(@Body BaseQO<String> qo);

    @POST("news/query")
    Call<ApiResponse<Pagination<News>>> queryNews(@Body NewsQO qo);

    @POST("advertising/read/create")
    Call<ApiResponse<Object>> createAdvertisingReadRecord(@Body CreateAdvertisingReadRecordCommand command);
}
