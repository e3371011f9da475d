package com.calvera.conferencework.mvvm.data;

import shared.core.base.network.model.Resource;
import shared.core.mvvm.data.repository.RequestExecutor;

/**
 * The conference-work module's repository: its calls answer in shared.core's Resource.
 */
public class ConferenceWorkRepository extends RequestExecutor {

    @Override
    public Object resource(int status, Object data, String message) {
        return new Resource<>(status, data, message);
    }
}
