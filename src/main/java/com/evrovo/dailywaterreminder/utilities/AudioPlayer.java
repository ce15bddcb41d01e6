/*
 * Keeps at most one MediaPlayer. play stops and releases the previous one first, and stop nulls
 * the field, so repeated stops do nothing and a failed create leaves nothing playing.
 */
package com.evrovo.dailywaterreminder.utilities;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound at a time.
 */
public class AudioPlayer {

    private MediaPlayer mMediaPlayer;

    /**
     * A resId of 0 means no sound.
     */
    public void play(Context context, int resId) {
        stop();
        if (resId == 0) {
            return;
        }
        mMediaPlayer = MediaPlayer.create(context, resId);
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
