// Stand-in for androidx.databinding.ObservableBoolean (databinding-runtime, served by no registry here).
package androidx.databinding;

/** An observable boolean that starts false; get() unboxes where a boolean is wanted. */
public class ObservableBoolean extends ObservableField<Boolean> {
    public ObservableBoolean() {
        super(false);
    }

    public ObservableBoolean(boolean value) {
        super(value);
    }
}
