/*
 * A focusable PopupWindow whose content is a ListView backed by RoleAdapter. Callers fill the
 * adapter with setData, set a listener and show the popup. A tap on a row passes that row's role
 * to the listener. Every dismissal resets the activity window's alpha to 1 through DialogUtils.
 */
package shared.app.examapply.module.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvera.examapply.xuzhou.data.model.vo.ExamApplyRoleInfoVQ;

import java.util.ArrayList;
import java.util.List;

import shared.app.base.utils.DialogUtils;

/**
 * The list of roles an applicant picks from, shown over the activity (rootView); the window
 * behind comes back to full brightness when it closes.
 */
public class ExamApplyRoleDialog extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(ExamApplyRoleInfoVQ role);
    }

    public final Activity activity;
    /**
     * The activity's decor view, stored for callers that show the popup; this class only keeps it.
     */
    public final View rootView;
    public final RoleAdapter adapter = new RoleAdapter();
    /**
     * May stay null; taps on rows are then ignored.
     */
    public OnItemClickListener listener;

    public ExamApplyRoleDialog(final Activity activity) {
        // The last argument makes the popup focusable so it takes input focus. The width matches
        // the parent and the height follows the list.
        super(new ListView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.rootView = activity.getWindow().getDecorView();
        // The view passed to super is this ListView, so the cast holds.
        ListView list = (ListView) getContentView();
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onItemClick(adapter.getItem(position));
            }
        });
        // A non-null background lets PopupWindow handle touches outside it on older Android
        // versions.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        // Runs on every dismissal, whether from an outside touch, the back key or a call to
        // dismiss.
        setOnDismissListener(() -> DialogUtils.setBackgroundAlpha(1F, activity));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds its own list and copies the roles into it; being static, it keeps no reference to the
     * popup.
     */
    public static class RoleAdapter extends BaseAdapter {
        public final List<ExamApplyRoleInfoVQ> data = new ArrayList<>();

        /**
         * Replaces the contents; a null list leaves the adapter empty.
         */
        public void setData(List<ExamApplyRoleInfoVQ> roles) {
            data.clear();
            if (roles != null) {
                data.addAll(roles);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public ExamApplyRoleInfoVQ getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id; the rows have no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, which works because every row this adapter returns is a
            // TextView made here.
            TextView view = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
            // 16dp converted to pixels and truncated, for example 48 at density 3.0.
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setTextColor(Color.DKGRAY);
            // Shows the role's name field; a null name shows empty text.
            view.setText(getItem(position).name);
            return view;
        }
    }
}
