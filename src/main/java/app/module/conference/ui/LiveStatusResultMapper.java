/*
 * Maps the refresh reply to a conference, throwing so the stream's error path shows a message. The
 * message is the server's own on failure, or a fixed one when no conference or base info came
 * back.
 */
package app.module.conference.ui;

import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.conference.model.entity.Conference;
import com.calvera.conference.ui.ConfLiveVideoActivity;

import io.reactivex.functions.Function;

/**
 * Reads the refreshed conference; a failure or a missing conference ends the flow with its message.
 */
public class LiveStatusResultMapper implements Function<JSONResultO, Conference> {
    public final ConfLiveVideoActivity activity;

    public LiveStatusResultMapper(ConfLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Conference apply(JSONResultO resultO) throws Exception {
        if (!resultO.isSuccess()) {
            throw new Exception(resultO.getMessage());
        }
        Conference conference = resultO.getObject(Conference.class);
        // Base info is checked as well because the observer reads it right away.
        if (conference == null || conference.getBaseInfo() == null) {
            throw new Exception("该会议已不存在!");
        }
        return conference;
    }
}
