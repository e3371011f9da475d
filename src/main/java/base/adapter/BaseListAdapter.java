package base.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the rows' data, the context and its inflater.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    public final Context context;
    public final LayoutInflater inflater;
    public List<T> list = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The drawable tinted with the colour resource. */
    public Drawable getTintDrawable(int drawableRes, int colorRes) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        return drawable;
    }

    /** Binds the row of the position again when it is on screen. */
    public void refreshItem(ListView listView, int position) {
        int index = position + listView.getHeaderViewsCount() - listView.getFirstVisiblePosition();
        if (index >= 0 && index < listView.getChildCount()) {
            getView(position, listView.getChildAt(index), listView);
        }
    }
}
