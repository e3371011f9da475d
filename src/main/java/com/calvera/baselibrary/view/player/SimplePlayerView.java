/*
 * The player is created lazily by start, prepared asynchronously and started from onPrepared.
 * release drops it and clears prepared, and setUp, onError and the next start all rely on that
 * reset. The surface callbacks keep surfaceHolder current and attach or detach it from any player,
 * so a player made before the surface exists still gets its display. stateText carries the status
 * shown over the picture.
 */
package com.calvera.baselibrary.view.player;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.IOException;

/**
 * Plays one video or stream URL with the platform MediaPlayer on a surface. A tap plays or
 * pauses; a text over the picture tells what is happening.
 */
public class SimplePlayerView extends FrameLayout implements SurfaceHolder.Callback, View.OnClickListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    public final SurfaceView surfaceView;
    public final TextView stateText;
    public MediaPlayer mediaPlayer;
    public SurfaceHolder surfaceHolder;
    public String url;
    public boolean looping;
    /**
     * Set by onPrepared and cleared by release; start resumes an existing player only once this is
     * true.
     */
    public boolean prepared;

    public SimplePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        stateText = new TextView(context);
        stateText.setTextColor(Color.WHITE);
        addView(stateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
    }

    /** Takes a new source; it plays on start() or a tap. */
    public void setUp(String url, boolean looping) {
        // Any player for the old source is released first, so the next start builds a new one for
        // this url.
        release();
        this.url = url;
        this.looping = looping;
        stateText.setText(TextUtils.isEmpty(url) ? "暂无视频" : "点击播放");
    }

    public void start() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // While a player exists but is still preparing, neither branch runs, so repeated taps
        // during loading do nothing.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);
            // Looping is fixed when the player is built; a later change to the field takes effect
            // only through setUp.
            mediaPlayer.setLooping(looping);
            if (surfaceHolder != null) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            try {
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
                stateText.setText("加载中...");
            } catch (IOException | RuntimeException e) {
                stateText.setText("视频加载失败");
            }
        } else if (prepared) {
            mediaPlayer.start();
            stateText.setText("");
        }
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            stateText.setText("已暂停");
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // Playback begins as soon as preparation ends, so one start call or tap is enough to play.
        mp.start();
        stateText.setText("");
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        release();
        stateText.setText("视频加载失败");
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // prepared stays true, so a tap after the end plays again through start, which restarts a
        // completed MediaPlayer from the beginning.
        stateText.setText("播放结束");
    }

    @Override
    public void onClick(View v) {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The display is cleared so the player no longer draws to the destroyed surface.
        surfaceHolder = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }
}
