// Stand-in for androidx.databinding.ObservableField (databinding-runtime, served by no registry here).
package androidx.databinding;

/** A value that notifies its callbacks when set to a different one. */
public class ObservableField<T> extends BaseObservable {
    public T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (!java.util.Objects.equals(value, this.value)) {
            this.value = value;
            notifyChange();
        }
    }
}
