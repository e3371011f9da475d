// Stand-in for androidx.databinding.ObservableArrayList (databinding-runtime, served by no registry here).
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** An ArrayList that tells its callbacks of every insertion and removal. */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    /**
     * set, addAll at an index and removeRange change the list with no callback here, unlike the
     * library, which reports each.
     */
    public final List<OnListChangedCallback> callbacks = new ArrayList<>();

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean add(T item) {
        add(size(), item);
        return true;
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        notifyRange(true, index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        int start = size();
        super.addAll(items);
        // An empty collection still reports a zero-count insertion, which the library skips.
        notifyRange(true, start, items.size());
        return !items.isEmpty();
    }

    @Override
    public T remove(int index) {
        T item = super.remove(index);
        notifyRange(false, index, 1);
        return item;
    }

    @Override
    public boolean remove(Object item) {
        int index = indexOf(item);
        if (index >= 0) {
            remove(index);
        }
        return index >= 0;
    }

    @Override
    public void clear() {
        int count = size();
        super.clear();
        notifyRange(false, 0, count);
    }

    @SuppressWarnings("unchecked")
    private void notifyRange(boolean inserted, int start, int count) {
        for (OnListChangedCallback callback : new ArrayList<>(callbacks)) {
            if (inserted) {
                callback.onItemRangeInserted(this, start, count);
            } else {
                callback.onItemRangeRemoved(this, start, count);
            }
        }
    }
}
