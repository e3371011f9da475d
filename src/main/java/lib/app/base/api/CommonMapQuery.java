/*
 * Declares one Retrofit endpoint that returns, as an RxJava Observable, the CommonMap dictionary
 * entries matching a CommonMapQO.
 */
package lib.app.base.api;

import com.calvera.baselibrary.model.common.CommonMap;
import com.calvera.baselibrary.model.common.CommonMapQO;

import java.util.List;

import io.reactivex.Observable;
import lib.app.base.engine.response.ApiResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 通用字典（政治面貌等）的查询
 */
public interface CommonMapQuery {

    @POST("commonMap/query")
    Observable<ApiResponse<List<CommonMap>>> queryCommonMaps(@Body CommonMapQO qo);
}
