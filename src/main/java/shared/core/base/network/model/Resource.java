package shared.core.base.network.model;

/**
 * The conference modules' name for core.app.base.model.resource.Resource.
 */
public class Resource<T> extends core.app.base.model.resource.Resource<T> {

    public Resource(int status, T data, String message) {
        super(status, data, message);
    }
}
