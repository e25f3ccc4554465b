/*
 * Drives the notes panel through MainActivity's menu and buttons, and after each step checks
 * NoteView's stroke list, apoints, and whether the view was redrawn.
 */
package com.alvedex.gpsairnavigator.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

import com.alvedex.gpsairnavigator.MainActivity;
import com.alvedex.gpsairnavigator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Notes: the menu opens the panel, touches draw strokes, Undo drops the last one, Clear drops
 * them all, each redrawing the view, and Close hides the panel.
 */
@RunWith(RobolectricTestRunner.class)
public class NotesPanelTest {

    /**
     * Down, move and up make one stroke; the three points of the second stroke show that each of
     * the three events adds a point.
     */
    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private static void click(MainActivity activity, int button, NoteView notes, int strokesLeft) {
        // Clearing the invalidation flag first ties the redraw check to this click alone.
        shadowOf(notes).clearWasInvalidated();
        activity.findViewById(button).performClick();
        assertEquals(strokesLeft, notes.apoints.size());
        assertTrue(shadowOf(notes).wasInvalidated());
    }

    @Test
    public void undoDropsTheLastStrokeAndClearDropsAll() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View panel = activity.findViewById(R.id.FLNOTES);
        // The panel starts hidden, and only the notes menu item shows it.
        assertEquals(View.GONE, panel.getVisibility());
        shadowOf(activity).clickMenuItem(R.id.tbNotes);
        assertEquals(View.VISIBLE, panel.getVisibility());

        NoteView notes = activity.findViewById(R.id.noteView);
        stroke(notes, 10, 10, 50, 50);
        stroke(notes, 60, 10, 60, 80);
        assertEquals(2, notes.apoints.size());
        assertEquals(3, notes.apoints.get(1).points.size());

        click(activity, R.id.btNotesUndo, notes, 1);
        // The stroke left keeps its first point at y 10.
        assertEquals(10, notes.apoints.get(0).points.get(0).y, 0);
        stroke(notes, 20, 20, 30, 30);
        click(activity, R.id.btNotesClear, notes, 0);
        // Undo with no strokes left keeps the list empty and still redraws, with no failure.
        click(activity, R.id.btNotesUndo, notes, 0);

        activity.findViewById(R.id.btNotesClose).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }
}
