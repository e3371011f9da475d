package app.shared.bind.base.request;

import app.shared.base.common.data.Resource;

/**
 * The learning module's request executor: shared.core.mvvm.data.repository.RequestExecutor
 * posting the learning module's Resource.
 */
public class RequestExecutor extends shared.core.mvvm.data.repository.RequestExecutor {

    @Override
    public Object resource(int status, Object data, String message) {
        return new Resource<>(status, data, message);
    }
}
