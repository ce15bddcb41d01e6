package com.evrovo.dailywaterreminder.utilities;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown like the platform's, with onTick every interval and onFinish at the end, that can
 * also be paused and given a new duration. start() counts down the duration it holds now: after
 * pause() that is the time that was left.
 */
public abstract class CountDownTimer {

    private long mMillisInFuture;
    private final long mCountdownInterval;
    private long mStopTimeInFuture;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                onFinish();
            } else {
                onTick(millisLeft);
                mHandler.postDelayed(this, Math.min(mCountdownInterval, millisLeft));
            }
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public final CountDownTimer start() {
        mHandler.removeCallbacks(mTick);
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.post(mTick);
        return this;
    }

    public void cancel() {
        mHandler.removeCallbacks(mTick);
    }

    /**
     * Stops the ticks and keeps the time left, so the next start() goes on from there.
     */
    public void pause() {
        mHandler.removeCallbacks(mTick);
        mMillisInFuture = Math.max(0, mStopTimeInFuture - SystemClock.elapsedRealtime());
    }

    public void setmMillisInFuture(long millisInFuture) {
        mMillisInFuture = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
