/*
 * A progress bar drawn as a grey ring with a red arc running clockwise from the top, with the
 * integer percentage in the centre.
 */
package com.evvirio.sjr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 圆形进度条，中间显示百分比
 */
public class RoundProgressBarWidthNumber extends ProgressBar {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Example: a 120×120 view gives a stroke of 10 and a ring from 5 to 115, keeping the
        // stroke inside the view; progress 30 of 100 sweeps 108 degrees and prints "30%".
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.RED);
        canvas.drawArc(oval, -90, 360f * getProgress() / getMax(), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        // Subtracting half of descent plus ascent centres the text vertically; the integer
        // division truncates, so 1 of 3 shows "33%".
        canvas.drawText(getProgress() * 100 / getMax() + "%", size / 2, size / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
