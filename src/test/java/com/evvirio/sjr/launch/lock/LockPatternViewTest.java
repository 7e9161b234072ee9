/*
 * Drives LockPatternView with raw touch events and checks the cell list it reports when the finger
 * lifts. The view is inflated from its real layout and given an exact 300 by 300 size, so each
 * touch coordinate maps to a known cell. A down, four moves and an up are dispatched with rising
 * event times, and a listener keeps every detected pattern.
 */
package com.evvirio.sjr.launch.lock;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.evvirio.sjr.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockPatternViewTest {

    @Test
    public void drawingAcrossFourCellsReportsThemInOrder() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.launch_activity_lock_unlock, null);
        LockPatternView view = (LockPatternView) root.findViewById(R.id.lock_un);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // Measure and layout give the view its 300x300 bounds, so a grid of three cells per side
        // puts each centre at 50, 150 or 250.
        view.layout(0, 0, 300, 300);
        final List<List<LockPatternView.Cell>> detected = new ArrayList<>();
        view.setOnPatternListener(new LockPatternView.OnPatternListener() {
            public void onPatternStart() {}
            public void onPatternCleared() {}
            public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {}
            public void onPatternDetected(List<LockPatternView.Cell> pattern) { detected.add(pattern); }
        });

        // Cell centres in a 300x300 view lie at 50, 150 and 250 on each axis: an L from the top left down and right.
        float[][] points = {{50, 50}, {50, 150}, {100, 200}, {50, 250}, {150, 250}};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // The first event starts the gesture and every later one continues it; each event is
            // 10 ms after the one before, all sharing one down time.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, points[i][0], points[i][1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 150, 250, 0));

        // Only onPatternDetected is recorded, so the single entry comes from the ACTION_UP. The
        // point (100, 200) lies between centres and gets no cell in the expected list: (50,50) is
        // of(0,0), (50,150) is of(1,0), (50,250) is of(2,0) and (150,250) is of(2,1), with the
        // first argument following y.
        assertEquals(1, detected.size());
        assertEquals(Arrays.asList(LockPatternView.Cell.of(0, 0), LockPatternView.Cell.of(1, 0),
                LockPatternView.Cell.of(2, 0), LockPatternView.Cell.of(2, 1)), detected.get(0));
    }
}
