// Stand-in for the group module's discussion-group page (blockslot call group#getGroupDetailFragment,
// listed in blockslot/calls.properties), a module outside this project: it shows the name of the
// group given as "group_data"; no posts or chat.
package group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calvera.baselibrary.model.organization.entity.group.Group;
import com.calvera.baseresource.base.fragment.BaseDataPageViewFragment;

import app.module.base.util.json.JsonParser;

public class GroupDetailFragment extends BaseDataPageViewFragment<Group> {

    public GroupDetailFragment() {
        super(null, Group.class);
    }

    public static GroupDetailFragment getGroupDetailFragment(Bundle arguments) {
        GroupDetailFragment fragment = new GroupDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Object getQuery() {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView name = new TextView(inflater.getContext());
        name.setText(JsonParser.fromJson(getArguments().getString("group_data"), Group.class).name);
        return name;
    }
}
