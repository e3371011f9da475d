package com.calvera.conference.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calvera.baselibrary.model.user.entity.User;
import com.calvera.baselibrary.view.player.SimplePlayerView;

import app.module.base.context.AppContext;

/**
 * The player side of a conference's live screen. While a counted source (the live or its replay)
 * plays, each second adds to the session's watch time and shows the total; each full minute the
 * session is added to the stored total. The subclass keeps the total, reports it and runs the
 * sign-in timer.
 */
public abstract class BaseConfLiveVideoActivity extends AppCompatActivity {

    public final String TAG = getClass().getSimpleName();
    public User currentUser;
    /** Seconds watched since the stored total was last saved. */
    public int sessionWatchTime;
    public boolean countWatchTime;
    public boolean watchTimerStarted;
    public ProgressDialog progressDialog;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable secondTick = new Runnable() {
        @Override
        public void run() {
            if (getPlayerView().isPlaying()) {
                sessionWatchTime++;
                updateWatchTime(getSavedWatchTime() + sessionWatchTime);
                if (sessionWatchTime >= 60) {
                    saveLiveTotalTime();
                }
            }
            handler.postDelayed(this, 1000);
        }
    };

    public abstract SimplePlayerView getPlayerView();

    public abstract int getSavedWatchTime();

    public abstract void saveLiveTotalTime();

    public abstract void startWatchTimer();

    public abstract void updateWatchTime(int seconds);

    public abstract void reportWatchTime(int time);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUser = getCurrentUser();
    }

    public User getCurrentUser() {
        return AppContext.getInstance().getUser();
    }

    public void initPlayer() {
        getPlayerView().setUp(null, false);
    }

    /** A new source: looping for the films and the stream, counted for the live and the replay. */
    public void setupPlayer(String url, boolean looping, boolean countWatchTime) {
        handler.removeCallbacks(secondTick);
        if (sessionWatchTime > 0) {
            saveLiveTotalTime();
        }
        this.countWatchTime = countWatchTime;
        getPlayerView().setUp(url, looping);
    }

    public void startPlay() {
        getPlayerView().start();
        if (countWatchTime) {
            handler.postDelayed(secondTick, 1000);
            if (!watchTimerStarted) {
                watchTimerStarted = true;
                startWatchTimer();
            }
        }
    }

    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Enables or disables every view of the screen, as while the conference reloads. */
    public void setContentEnabled(boolean enabled) {
        setEnabled(findViewById(android.R.id.content), enabled);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setEnabled(((ViewGroup) view).getChildAt(i), enabled);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getPlayerView() != null) {
            getPlayerView().pause();
        }
        if (sessionWatchTime > 0) {
            saveLiveTotalTime();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(secondTick);
        dismissProgressDialog();
        if (getPlayerView() != null) {
            getPlayerView().release();
        }
        super.onDestroy();
    }
}
