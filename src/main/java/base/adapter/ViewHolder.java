/*
 * Caches a list row's child views by id in a holder stored as the row's tag, so repeated binds of
 * a recycled row skip findViewById after the first lookup; get fetches or attaches the holder and
 * getView fills the cache on demand.
 */
package base.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Caches a row's child views by id; kept in the row's tag.
 */
public class ViewHolder {

    public final View convertView;
    public final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public static ViewHolder get(View convertView) {
        Object tag = convertView.getTag();
        // A tag of any other type is overwritten by the new holder.
        if (tag instanceof ViewHolder) {
            return (ViewHolder) tag;
        }
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // An id that is not found stores null, so it is looked up again on the next call.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }
}
