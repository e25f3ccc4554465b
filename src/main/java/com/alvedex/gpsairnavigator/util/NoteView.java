/*
 * Lets the user sketch freehand notes with a finger. Each touch gesture becomes a stroke of
 * points, and every invalidate redraws all strokes as white, round-capped lines. Strokes can be
 * cleared all at once or removed newest first.
 */
package com.alvedex.gpsairnavigator.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NoteView extends View implements View.OnTouchListener {

    /**
     * Strokes in drawing order; the last one receives incoming touch points.
     */
    List<ArrayPonto> apoints = new ArrayList<>();

    Paint paint = new Paint();

    public NoteView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setFocusable(true);
        setFocusableInTouchMode(true);

        this.setOnTouchListener(this);

        paint.setColor(Color.WHITE); // Set color of the brush
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5); // Set size
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();

        if (apoints.size() > 0) {
            for (ArrayPonto arrayponto : apoints) {
                // Each stroke starts a new subpath at its first point. It always has one, because
                // the ACTION_DOWN that creates the stroke also adds a point.
                path.moveTo(arrayponto.points.get(0).x,
                        arrayponto.points.get(0).y);
                for (Ponto ponto : arrayponto.points) {
                    path.lineTo(ponto.x, ponto.y);
                }
            }
        }

        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // A press starts a new stroke; this event and every later move or release event add their
        // point to the newest stroke.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ArrayPonto apoint = new ArrayPonto();
            apoints.add(apoint);
        }

        Ponto ponto = new Ponto();

        ponto.x = event.getX();
        ponto.y = event.getY();

        apoints.get(apoints.size() - 1).points.add(ponto);

        this.invalidate();

        // Returning true consumes the gesture, so the move and up events keep arriving.
        return true;
    }

    public void clearNotes() {
        apoints.clear();
        this.invalidate();
    }

    public void clearNotesUndo() {
        // Removes only the most recent stroke, if there is one, and redraws.
        if (apoints.size() >0)
            apoints.remove(apoints.size()-1);
        this.invalidate();
    }
}
