package com.calvera.conference.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.conference.model.qo.ConferenceQO;

import app.module.base.context.AppContext;
import app.module.base.util.ToastUtils;

/**
 * Opens calvera://biz/conference/detail?conference_id=...: asks the server for the conference with
 * ConfLiveVideoActivity's conferenceQuery, as its reloadConference does, and starts that screen with
 * the answer as "conference_data"; a failed query toasts the server's message.
 */
public class ConfLiveLinkActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ConferenceQO conferenceQO = ConfLiveVideoActivity.conferenceQuery(getIntent().getStringExtra("conference_id"),
				AppContext.getInstance().getUserId());
		PostEngine.requestObject("/conference/query", conferenceQO, new NetResponseListener() {
			@Override
			public void onSuccess(JSONResultO resultO) {
				startActivity(new Intent(ConfLiveLinkActivity.this, ConfLiveVideoActivity.class)
						.putExtra("conference_data", String.valueOf(resultO.data)));
				finish();
			}

			@Override
			public void onFailed(JSONResultO resultO) {
				ToastUtils.show(ConfLiveLinkActivity.this, resultO.getMessage(), Toast.LENGTH_LONG);
				finish();
			}
		});
	}
}
