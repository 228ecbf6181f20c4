/*
 * setProgress clamps and stores the value, then invalidates. onDraw paints the background ring and
 * then the progress arc with one shared Paint, switching its colour between the two strokes.
 */
package net.duohuo.magappx.video.videorecord.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

/**
 * Ring around the shutter button: a faint full circle with the recorded share (0-100) drawn
 * over it clockwise from the top.
 */
public class CircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF oval = new RectF();

    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(IUtil.dip2px(context, 4));
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 120 draws as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        // Inset by half the stroke so the ring's outer edge stays inside the view.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(Color.argb(80, 255, 255, 255));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(getResources().getColor(R.color.short_red));
        // -90 degrees is twelve o'clock, so a progress of 25 sweeps 90 degrees, a quarter of the
        // ring.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
