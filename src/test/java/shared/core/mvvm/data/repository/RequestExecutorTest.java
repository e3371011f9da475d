/*
 * Checks the request layer against a per-test backend under Robolectric: RequestExecutor feeding a
 * LiveData from a Retrofit call built through ApiClient, and PostEngine answering a listener. Each
 * test fires a request, waits with Backend.await for the asynchronous answer, then asserts the
 * Resource states or the message the callback received.
 */
package shared.core.mvvm.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.calvera.baselibrary.engine.net.ApiClient;
import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.baselibrary.model.user.entity.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.BackendServer;
import core.app.base.model.resource.Resource;
import lib.app.base.engine.response.ApiResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
public class RequestExecutorTest {

    /**
     * Retrofit turns this into calls through ApiClient; the test server answers the second path
     * with an error message.
     */
    public interface UserApi {
        @POST("user/query")
        Call<ApiResponse<Pagination<User>>> page(@Body BaseQO<String> qo);

        @POST("user/missing")
        Call<ApiResponse<Pagination<User>>> missing(@Body BaseQO<String> qo);
    }

    /**
     * JUnit makes an instance per test method, so each test gets a fresh server.
     */
    final BackendServer server = Backend.start();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void executePostsLoadingThenTheServedPage() {
        BaseQO<String> qo = new BaseQO<>();
        qo.setId("u1");
        qo.setResultType(BaseQO.RESULT_TYPE_PAGINATION);
        MutableLiveData<Resource<Pagination<User>>> liveData = new MutableLiveData<>();
        List<Resource<Pagination<User>>> states = new ArrayList<>();
        // observeForever needs no lifecycle owner and records every value set, so both the loading
        // state and the result are kept.
        liveData.observeForever(states::add);
        new RequestExecutor().execute(liveData, ApiClient.getInstance().create(UserApi.class).page(qo));
        Backend.await(() -> states.size() == 2);
        assertTrue(states.get(0).isLoading());
        assertTrue(states.get(1).isSucceed());
        assertEquals(1, states.get(1).getData().getTotalCount());
        assertEquals("张医生", states.get(1).getData().getList().get(0).getName());
    }

    @Test
    public void failingCallPostsTheServersMessage() {
        MutableLiveData<Resource<Pagination<User>>> liveData = new MutableLiveData<>();
        new RequestExecutor().execute(liveData, ApiClient.getInstance().create(UserApi.class).missing(new BaseQO<>()));
        // Only the latest value is read, so no observer is needed; the wait ends once the loading
        // state has been replaced.
        Backend.await(() -> !liveData.getValue().isLoading());
        assertTrue(liveData.getValue().isFailed());
        assertEquals("接口不存在: /user/missing", liveData.getValue().getMessage());
    }

    @Test
    public void postEngineAnswersOnFailedForAnErrorEnvelope() {
        // Makes the server answer this path with a failure carrying the message.
        server.failures.put("/user/query", "用户不存在");
        // A one-slot array holds the answer, because the anonymous listener can only capture
        // effectively final locals; a null slot means no callback has run yet.
        String[] answer = new String[1];
        PostEngine.requestObject("/user/query", new BaseQO<>(), new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO resultO) {
                answer[0] = "success";
            }

            @Override
            public void onFailed(JSONResultO resultO) {
                answer[0] = resultO.getMessage();
            }
        });
        Backend.await(() -> answer[0] != null);
        assertEquals("用户不存在", answer[0]);
    }
}
