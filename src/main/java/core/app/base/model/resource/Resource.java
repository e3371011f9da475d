package core.app.base.model.resource;

/**
 * The state of a load: loading, succeed with its data, or failed with the server's message.
 * The other packages' Resource classes are thin subclasses of this one.
 */
public class Resource<T> {
    public static final int LOADING = 0;
    public static final int SUCCEED = 1;
    public static final int FAILED = 2;

    public final int status;
    public final T data;
    public final String message;

    public Resource(int status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(LOADING, null, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(SUCCEED, data, null);
    }

    public static <T> Resource<T> failed(String message) {
        return new Resource<>(FAILED, null, message);
    }

    /** The same state and message, carrying other data. */
    public static <T> Resource<T> convert(Resource<?> resource, T data) {
        return new Resource<>(resource.status, data, resource.message);
    }

    public boolean isLoading() {
        return status == LOADING;
    }

    public boolean isSucceed() {
        return status == SUCCEED;
    }

    public boolean isFailed() {
        return status == FAILED;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
