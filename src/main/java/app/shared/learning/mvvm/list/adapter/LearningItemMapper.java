/*
 * Turns each Learning record into the LearningItemVM for its list row, as a Function of the shape
 * Resource.convertPage takes.
 */
package app.shared.learning.mvvm.list.adapter;

import androidx.arch.core.util.Function;

import com.calvera.learning.model.entity.Learning;
import com.calvera.learning.mvvm.learning.list.LearningListVM;
import com.calvera.learning.mvvm.learning.list.adapter.LearningItemVM;

/**
 * Wraps each Learning of a page in its row's LearningItemVM.
 */
public class LearningItemMapper implements Function<Learning, LearningItemVM> {
    public final LearningListVM listVM;

    public LearningItemMapper(LearningListVM listVM) {
        this.listVM = listVM;
    }

    @Override
    public LearningItemVM apply(Learning learning) {
        // Each call builds a new item view model from the record alone.
        return new LearningItemVM(learning);
    }
}
