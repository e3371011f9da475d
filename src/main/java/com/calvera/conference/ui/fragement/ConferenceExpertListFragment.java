package com.calvera.conference.ui.fragement;

import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baseresource.base.fragment.BaseDataPageViewFragment;
import com.calvera.conference.model.entity.ConferenceExpert;
import com.calvera.conference.model.qo.ConferenceQO;

/**
 * The experts of the conference named by the "conference_id" argument.
 */
public class ConferenceExpertListFragment extends BaseDataPageViewFragment<ConferenceExpert> {

    @Override
    public String getPath() {
        return "/conference/expert/query";
    }

    @Override
    public Object getQuery() {
        ConferenceQO qo = new ConferenceQO();
        qo.setResultType(BaseQO.RESULT_TYPE_LIST);
        qo.setConferenceId(getArguments().getString("conference_id"));
        return qo;
    }

    @Override
    public Class<ConferenceExpert> getItemClass() {
        return ConferenceExpert.class;
    }
}
