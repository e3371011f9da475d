/*
 * Retrofit interface for the OA server. Each method POSTs its query object as the request body to
 * a path relative to the Retrofit base URL. It returns an unstarted Call wrapping the list in
 * ApiResponse, which callers must execute or enqueue.
 */
package com.calvera.oa.hainan.data;

import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.oa.hainan.data.model.ConfRoom;
import com.calvera.oa.hainan.data.model.OAUseTimeline;
import com.calvera.oa.hainan.data.model.OAUseTimelineQO;
import com.calvera.oa.hainan.data.model.OfficialCar;
import com.calvera.oa.hainan.data.model.SafetyPatrolItem;

import java.util.List;

import lib.app.base.engine.response.ApiResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * OA 接口
 */
public interface OAApi {
    @POST("oa/officialCar/query")
    Call<ApiResponse<List<OfficialCar>>> getOfficialCars(@Body BaseQO<String> qo);

    /**
     * The only query here with its own filter type, which adds type and businessNumber.
     */
    @POST("oa/useTimeline/query")
    Call<ApiResponse<List<OAUseTimeline>>> getUseTimelines(@Body OAUseTimelineQO qo);

    @POST("oa/confRoom/query")
    Call<ApiResponse<List<ConfRoom>>> getConfRooms(@Body BaseQO<String> qo);

    @POST("oa/safetyPatrol/item/query")
    Call<ApiResponse<List<SafetyPatrolItem>>> getSafetyPatrolItems(@Body BaseQO<String> qo);
}
