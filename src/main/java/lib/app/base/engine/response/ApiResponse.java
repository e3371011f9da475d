package lib.app.base.engine.response;

/**
 * The server's answer envelope, read by Retrofit: success flag, message and data.
 */
public class ApiResponse<T> {
    public boolean success;
    public String message;
    public T data;

    public boolean isSuccessful() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
