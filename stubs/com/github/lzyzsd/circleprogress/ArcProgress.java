// A small working replacement for the arc progress view of com.github.lzyzsd:circleprogress, which
// no registry here serves; written from its callers (the home screen's progressPaid and
// progressExcavation): a 270-degree track, the finished part in the finished stroke colour, and the
// percentage in the gap at the bottom.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {

    private static final int MAX = 100;

    private static final int UNFINISHED_STROKE_COLOR = Color.rgb(224, 224, 224);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF arc = new RectF();

    private int progress;

    private int finishedStrokeColor = Color.DKGRAY;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    /** Set by ObjectAnimator.ofInt(view, "progress", ...); kept within 0..100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, MAX));
        invalidate();
    }

    public void setFinishedStrokeColor(int color) {
        finishedStrokeColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 12f;
        arc.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(UNFINISHED_STROKE_COLOR);
        canvas.drawArc(arc, 135, 270, false, paint);
        paint.setColor(finishedStrokeColor);
        canvas.drawArc(arc, 135, 270f * progress / MAX, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(stroke * 1.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() - stroke, paint);
    }
}
