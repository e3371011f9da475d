package lib.app.doctor.ui;

import com.calvera.doctor.ui.ApplyEditNewActivity;

import io.reactivex.functions.Predicate;

/**
 * Lets a submission through only while none is under way.
 */
public class SubmitFilter implements Predicate<Boolean> {
    public final ApplyEditNewActivity activity;

    public SubmitFilter(ApplyEditNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean test(Boolean submitting) {
        return !submitting;
    }
}
