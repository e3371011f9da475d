// Stand-in for androidx.databinding.ObservableInt (databinding-runtime, served by no registry here).
package androidx.databinding;

/** An observable int that starts at 0; get() unboxes where an int is wanted. */
public class ObservableInt extends ObservableField<Integer> {
    public ObservableInt() {
        super(0);
    }

    public ObservableInt(int value) {
        super(value);
    }
}
