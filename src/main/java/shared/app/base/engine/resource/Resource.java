package shared.app.base.engine.resource;

/**
 * The shared.app name of {@link core.app.base.model.resource.Resource}.
 */
public class Resource<T> extends core.app.base.model.resource.Resource<T> {

    public Resource(int status, T data, String message) {
        super(status, data, message);
    }
}
