/*
 * A status, data and message result under this module's package.
 */
package lib.core.base.data.model;

/**
 * The member module's name for core.app.base.model.resource.Resource.
 */
public class Resource<T> extends core.app.base.model.resource.Resource<T> {

    public Resource(int status, T data, String message) {
        super(status, data, message);
    }

    /**
     * Keeps the given resource's status and message but takes new data, which may be of a
     * different type than the source's.
     */
    public static <T> Resource<T> convert(core.app.base.model.resource.Resource<?> resource, T data) {
        return new Resource<>(resource.status, data, resource.message);
    }
}
