/*
 * Turns an enqueued Retrofit call into a series of LiveData values: LOADING at once, then SUCCEED
 * or FAILED when the reply comes, each built by the overridable resource factory. Pending calls
 * are kept in a shared list so that cancelAll can cancel whatever is still running, and each
 * callback removes its own call from that list. A cancelled call's failure posts nothing, so the
 * LiveData keeps its last value.
 */
package shared.core.mvvm.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.calvera.baselibrary.engine.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

import core.app.base.context.AppContext;
import core.app.base.model.resource.Resource;
import lib.app.base.engine.response.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a Retrofit call into a LiveData: loading at once, then succeed with the server's data or
 * failed with its message. Repositories extend it; a subclass whose LiveData holds another
 * package's Resource creates that one in {@link #resource}.
 */
public class RequestExecutor {

    public ApiClient apiClient = ApiClient.getInstance();
    public AppContext appContext = AppContext.getInstance();
    public final List<Call<?>> calls = new ArrayList<>();

    /**
     * execute builds every value through this method, so a subclass that overrides it decides the
     * Resource class placed into the LiveData.
     */
    public Object resource(int status, Object data, String message) {
        return new Resource<>(status, data, message);
    }

    @SuppressWarnings("unchecked")
    public <T> void execute(final MutableLiveData liveData, Call<ApiResponse<T>> call) {
        liveData.setValue(resource(Resource.LOADING, null, null));
        calls.add(call);
        call.enqueue(new Callback<ApiResponse<T>>() {
            @Override
            public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
                calls.remove(call);
                ApiResponse<T> body = response.body();
                if (body != null && body.isSuccessful()) {
                    liveData.setValue(resource(Resource.SUCCEED, body.getData(), body.getMessage()));
                } else {
                    // A body that is present but unsuccessful keeps the server's message. A
                    // missing body, such as from a non-2xx response, falls back to the generic
                    // network text.
                    liveData.setValue(resource(Resource.FAILED, null, body != null ? body.getMessage() : "网络异常，请稍后重试"));
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<T>> call, Throwable t) {
                calls.remove(call);
                // Cancelled calls also end up in onFailure; skipping them keeps cancelAll from
                // producing a FAILED value.
                if (!call.isCanceled()) {
                    liveData.setValue(resource(Resource.FAILED, null, "网络异常，请稍后重试"));
                }
            }
        });
    }

    public void cancelAll() {
        // Iterates over a copy because callbacks remove calls from the same list; clear then drops
        // anything left.
        for (Call<?> call : new ArrayList<>(calls)) {
            call.cancel();
        }
        calls.clear();
    }
}
