/*
 * Declares three Retrofit POST calls whose request bodies are serialized from query objects and
 * whose replies come wrapped in ApiResponse. The detail and vote-detail calls share the
 * WorkConfVoteQO body, while submission sends SubmitVotesQO.
 */
package shared.core.conference.data.api;

import com.calvera.conferencework.model.entity.WorkConfDetail;
import com.calvera.conferencework.model.entity.WorkConfVoteDetail;
import com.calvera.conferencework.model.qo.SubmitVotesQO;
import com.calvera.conferencework.model.qo.WorkConfVoteQO;

import lib.app.base.engine.response.ApiResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's conference-work calls.
 */
public interface ConferenceWorkApi {

    @POST("conference/work/detail")
    Call<ApiResponse<WorkConfDetail>> detail(@Body WorkConfVoteQO qo);

    @POST("conference/work/vote/detail")
    Call<ApiResponse<WorkConfVoteDetail>> voteDetail(@Body WorkConfVoteQO qo);

    /**
     * Object as the data type means no typed payload is read from this reply.
     */
    @POST("conference/work/vote/submit")
    Call<ApiResponse<Object>> submitVotes(@Body SubmitVotesQO qo);
}
