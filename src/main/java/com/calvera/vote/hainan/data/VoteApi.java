/*
 * Retrofit interface. electionDetail posts a String BaseQO and returns the Election inside an
 * ApiResponse, while submitElection posts the whole Election as its body.
 */
package com.calvera.vote.hainan.data;

import com.calvera.baselibrary.model.common.BaseQO;

import lib.app.base.engine.response.ApiResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 投票选举接口
 */
public interface VoteApi {
    @POST("vote/election/detail")
    Call<ApiResponse<Election>> electionDetail(@Body BaseQO<String> qo);

    @POST("vote/election/submit")
    Call<ApiResponse<Object>> submitElection(@Body Election election);
}
