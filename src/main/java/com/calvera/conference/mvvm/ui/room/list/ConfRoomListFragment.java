package com.calvera.conference.mvvm.ui.room.list;

import com.calvera.baseresource.base.fragment.BaseDataPageViewFragment;
import com.calvera.conference.model.entity.ConfRoom;
import com.calvera.conference.model.qo.ConferenceQO;

/**
 * The cloud exhibition rooms of the conference named by the "conference_id" argument.
 */
public class ConfRoomListFragment extends BaseDataPageViewFragment<ConfRoom> {

    public ConfRoomListFragment() {
        super("/conference/room/query", ConfRoom.class);
    }

    @Override
    public Object getQuery() {
        return ConferenceQO.listOf(getArguments().getString("conference_id"));
    }
}
