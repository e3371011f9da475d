package app.module.conference.bus;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.disposables.Disposable;

/**
 * The conference screens' event bus: any thread may post, subscribers pick events by type.
 */
public class ConfEventBus {

    public final Relay<Object> relay = PublishRelay.create().toSerialized();

    public static class Holder {
        public static final ConfEventBus INSTANCE = new ConfEventBus();
    }

    public void unsubscribe(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
