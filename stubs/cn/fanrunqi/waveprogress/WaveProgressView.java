// Stand-in for an outside wave-progress library's WaveProgressView (not served on Maven Central): draws the fill
// level current/max in the wave colour, with a still wave on top, and the centre text.
package cn.fanrunqi.waveprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class WaveProgressView extends View {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private int maxProgress;
    private int current;
    private String text;

    public WaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Colour as "#rrggbb". */
    public void setWaveColor(String color) {
        wavePaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }


    /** Colour ("#rrggbb") and size (sp) of the centre text. */
    public void setText(String textColor, int textSize) {
        textPaint.setColor(Color.parseColor(textColor));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setCurrent(int progress, String text) {
        current = progress;
        this.text = text;
        invalidate();
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (maxProgress > 0 && current > 0) {
            float level = Math.min(current, maxProgress) / (float) maxProgress;
            float top = height * (1 - level);
            float amplitude = height / 40f;
            wavePath.reset();
            wavePath.moveTo(0, height);
            wavePath.lineTo(0, top);
            for (int x = 0; x <= width; x += 4) {
                wavePath.lineTo(x, top + amplitude * (float) Math.sin(2 * Math.PI * x / width));
            }
            wavePath.lineTo(width, top);
            wavePath.lineTo(width, height);
            wavePath.close();
            canvas.save();
            canvas.clipRect(0, 0, width, height);
            canvas.drawPath(wavePath, wavePaint);
            canvas.restore();
        }
        if (text != null) {
            float y = height / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText(text, width / 2f, y, textPaint);
        }
    }
}
