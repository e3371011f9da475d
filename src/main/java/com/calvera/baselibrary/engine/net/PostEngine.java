/*
 * Sends the app's requests to its server with one shared OkHttpClient. post turns the body into
 * JSON, posts it to the base URL plus the path, and parses the answer into a JSONResultO; network
 * and parse errors become a failed result. requestObject and uploadData run that blocking post on
 * a shared cached thread pool and hand the result to answer, which calls the listener on the main
 * thread. getNetPOSTResultObservable wraps the same post for RxJava. ApiClient and DownloadManager
 * reuse the client, and DownloadManager also uses the executor.
 */
package com.calvera.baselibrary.engine.net;

import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.engine.net.progress.UploadImageManager;
import com.calvera.baselibrary.engine.net.progress.UploadImageTask;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.module.base.util.json.JsonParser;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Posts JSON to the app's server (ApiClient.baseUrl() + path) and reads the answer envelope.
 */
public class PostEngine {

    /**
     * OkHttp encodes a string body in the charset named here.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final OkHttpClient client = new OkHttpClient();
    /**
     * A cached pool starts a new thread when none is idle, so requests, uploads and downloads do
     * not wait for each other.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    /** Blocking post of a JSON body; a network error gives a failed result. */
    public static JSONResultO post(String path, Object body) {
        // The body is serialised with the shared JsonParser before it is posted.
        return post(path, RequestBody.create(JSON, JsonParser.toJson(body)));
    }

    public static JSONResultO post(String path, RequestBody body) {
        String url = ApiClient.baseUrl() + (path.startsWith("/") ? path.substring(1) : path);
        // execute blocks the calling thread, so this must run off the main thread;
        // try-with-resources closes the response and its body.
        try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            // The body is parsed as an envelope whatever the HTTP status; a body Gson reads as
            // null, such as an empty one, becomes the generic failure.
            JSONResultO resultO = JsonParser.gson.fromJson(response.body().string(), JSONResultO.class);
            return resultO != null ? resultO : JSONResultO.failed("网络异常，请稍后重试");
        } catch (IOException | RuntimeException e) {
            return JSONResultO.failed("网络异常，请稍后重试");
        }
    }

    /** Posts on a background thread and answers the listener on the main thread. */
    public static void requestObject(String path, Object body, NetResponseListener listener) {
        // The post runs off the main thread; its result, failures included, goes to answer.
        executor.execute(() -> answer(post(path, body), listener));
    }

    public static void answer(JSONResultO resultO, NetResponseListener listener) {
        // Posted to the main looper so listeners may touch views. The success flag alone picks the
        // callback, so a result built by failed() goes to onFailed.
        ApiClient.MAIN.post(() -> {
            if (resultO.isSuccess()) {
                listener.onSuccess(resultO);
            } else {
                listener.onFailed(resultO);
            }
        });
    }

    public static Observable<JSONResultO> getNetPOSTResultObservable(String path, Object body) {
        // fromCallable runs the post only on subscription, on whatever scheduler the subscriber
        // picks; it does not pick a thread itself.
        return Observable.fromCallable(() -> post(path, body));
    }

    public interface UploadProgressListener {
        void onProgress(long written, long total);
    }

    public interface UploadSuccessListener {
        void onSuccess(JSONResultO resultO);
    }

    public interface UploadErrorListener {
        void onError(JSONResultO resultO);
    }

    /**
     * Posts the task's image, scaled to its bounds, to /upload on a background thread; the progress
     * (bytes sent of all) and then the answer (its data an Image) come on the main thread.
     */
    public static void uploadData(UploadImageTask task, UploadProgressListener progress,
                                  UploadSuccessListener success, UploadErrorListener error) {
        executor.execute(() -> {
            JSONResultO resultO;
            try {
                // Only the scaling can throw IOException here, because post catches its own. A
                // read failure skips the post and reports an error instead.
                byte[] bytes = UploadImageManager.scale(task);
                resultO = post("/upload", new RequestBody() {
                    @Override
                    public MediaType contentType() {
                        return MediaType.parse("image/jpeg");
                    }

                    @Override
                    public long contentLength() {
                        // A known length lets OkHttp send a Content-Length header instead of
                        // chunked encoding.
                        return bytes.length;
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        // Writes in 8192-byte chunks so progress can be reported between them. A
                        // 20000-byte image reports 8192, 16384 and then 20000.
                        for (int done = 0; done < bytes.length; ) {
                            int n = Math.min(8192, bytes.length - done);
                            sink.write(bytes, done, n);
                            // Copies the running total into a final local, so the main-thread
                            // lambda reports this chunk's count and not a later value of done.
                            long written = done += n;
                            ApiClient.MAIN.post(() -> progress.onProgress(written, bytes.length));
                        }
                    }
                });
            } catch (IOException e) {
                resultO = JSONResultO.failed("图片读取失败");
            }
            // Goes through answer so that success and error also arrive on the main thread, after
            // any progress updates already queued there.
            answer(resultO, new NetResponseListener() {
                @Override
                public void onSuccess(JSONResultO resultO) {
                    success.onSuccess(resultO);
                }

                @Override
                public void onFailed(JSONResultO resultO) {
                    error.onError(resultO);
                }
            });
        });
    }
}
