/*
 * Draws the fill level as a closed path (the bottom edge plus a sine line at the fill height),
 * then a border and centred text. The setters store a value and invalidate. While the wave can
 * move, onDraw reposts itself every 30 ms and advances the shared phase each frame.
 */
package com.evrovo.dailywaterreminder.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "glass" of the add-drink dialog: filled to current/max with a moving wave on top, and a
 * text in the middle.
 */
public class WaveProgressView1 extends View {

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private int maxProgress = 100;
    private int current;
    private String text = "";
    private int waveSpeed;
    private float wavePhase;

    public WaveProgressView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.parseColor("#2196F3"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
        borderPaint.setColor(Color.parseColor("#2196F3"));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(40);
    }

    /**
     * Does not invalidate: the new speed is read on the next draw, and a speed of 0 stops the
     * reposting after that draw.
     */
    public void setmWaveSpeed(int waveSpeed) {
        this.waveSpeed = waveSpeed;
    }

    public void setWaveColor(String color) {
        wavePaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setCurrent(int current, String text) {
        this.current = current;
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Worked example: current 500 of max 2000 on a 400 px view gives level 0.25, top 300 and
        // amplitude 10. A max of 0 or less reads as empty, and overfill is capped at full.
        float level = maxProgress > 0 ? Math.min(1f, (float) current / maxProgress) : 0;
        float top = height * (1 - level);
        // Empty and full levels get a flat line, which also stops the animation below.
        float amplitude = level > 0 && level < 1 ? height / 40f : 0;

        wavePath.reset();
        wavePath.moveTo(0, height);
        // Steps of 4 px trace one full sine period across the width. The max guard keeps a zero
        // width from dividing by zero.
        for (int x = 0; x <= width; x += 4) {
            double angle = 2 * Math.PI * x / Math.max(1, width) + wavePhase;
            wavePath.lineTo(x, top + (float) (amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(width, height);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
        canvas.drawRect(0, 0, width, height, borderPaint);
        if (text != null) {
            canvas.drawText(text, width / 2f, height / 2f, textPaint);
        }

        if (waveSpeed > 0 && amplitude > 0) {
            // A speed of 5 adds 0.1 rad per frame, so a full period takes about 63 frames.
            wavePhase += waveSpeed / 50f;
            postInvalidateDelayed(30);
        }
    }
}
