// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, served by no registry here).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a bound layout to its *BindingImpl. The defaults know no layout, so a module mapper with
 * no bound layout is an empty subclass.
 */
public abstract class DataBinderMapper {
    /** The binding for view, the root of layoutId, or null when this mapper does not know it. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    /** The layout whose root carries tag (layout/name_0), or 0. */
    public int getLayoutId(String tag) {
        return 0;
    }

    public String convertBrIdToString(int localId) {
        return null;
    }

    /** The mappers this one relies on; MergedDataBinderMapper adds them too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
