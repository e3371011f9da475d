/*
 * Pages the experts of one conference from /conference/expert/query, parsing each entry as
 * ConferenceExpert; getQuery turns the conference_id argument into the list query.
 */
package com.calvera.conference.ui.fragement;

import com.calvera.baseresource.base.fragment.BaseDataPageViewFragment;
import com.calvera.conference.model.entity.ConferenceExpert;
import com.calvera.conference.model.qo.ConferenceQO;

/**
 * The experts of the conference named by the "conference_id" argument.
 */
public class ConferenceExpertListFragment extends BaseDataPageViewFragment<ConferenceExpert> {

    public ConferenceExpertListFragment() {
        super("/conference/expert/query", ConferenceExpert.class);
    }

    @Override
    public Object getQuery() {
        // The fragment must be created with arguments that hold conference_id.
        return ConferenceQO.listOf(getArguments().getString("conference_id"));
    }
}
