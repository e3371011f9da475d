package com.calvera.conference.mvvm.ui.room.list;

import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baseresource.base.fragment.BaseDataPageViewFragment;
import com.calvera.conference.model.entity.ConfRoom;
import com.calvera.conference.model.qo.ConferenceQO;

/**
 * The cloud exhibition rooms of the conference named by the "conference_id" argument.
 */
public class ConfRoomListFragment extends BaseDataPageViewFragment<ConfRoom> {

    @Override
    public String getPath() {
        return "/conference/room/query";
    }

    @Override
    public Object getQuery() {
        ConferenceQO qo = new ConferenceQO();
        qo.setResultType(BaseQO.RESULT_TYPE_LIST);
        qo.setConferenceId(getArguments().getString("conference_id"));
        return qo;
    }

    @Override
    public Class<ConfRoom> getItemClass() {
        return ConfRoom.class;
    }
}
