/*
 * A 3x3 gesture-lock view that turns touches into an ordered list of distinct cells, draws it, and
 * reports it to an OnPatternListener. A touch down clears the old pattern. Each move, including
 * the points batched into it, may add cells. Lifting the finger reports the finished pattern, and
 * a cancel clears it. The owner can call setPattern to show a given pattern in a display mode,
 * such as Wrong, which is drawn in red. The fields pattern, inProgress, displayMode and the last
 * finger position are written by touch handling and read by onDraw.
 */
package com.evvirio.sjr.launch.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码九宫格
 */
public class LockPatternView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds each cell at most once, because hitCell rejects cells already in it, so it never grows
     * past 9. Its order is the order in which the cells are joined.
     */
    private final List<Cell> pattern = new ArrayList<>(9);
    private OnPatternListener listener;
    /**
     * onDraw checks only for Wrong; Animate is drawn in the same colour as Correct.
     */
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean tactileFeedbackEnabled = true;
    /**
     * Set by the first hit cell and cleared on ACTION_UP or clearPattern. A touch down that misses
     * every circle leaves it false, so the matching up reports nothing.
     */
    private boolean inProgress;
    private float fingerX, fingerY;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    /**
     * addAll copies the elements, so later changes to the caller's list don't reach the view.
     * inProgress is left as it is.
     */
    public void setPattern(DisplayMode displayMode, List<Cell> pattern) {
        this.pattern.clear();
        this.pattern.addAll(pattern);
        this.displayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        displayMode = DisplayMode.Correct;
        inProgress = false;
        invalidate();
    }

    // 宽、高各分三等份，格子(row,col)的中心在 ((2*col+1)*宽/6, (2*row+1)*高/6)
    private float centerX(int column) {
        // Example: for a width of 600, columns 0, 1 and 2 have centres at 100, 300 and 500.
        return getWidth() * (2 * column + 1) / 6f;
    }

    private float centerY(int row) {
        return getHeight() * (2 * row + 1) / 6f;
    }

    private float radius() {
        // A tenth of the shorter side: a 600x600 view gives r = 60, so each ring is 120 across
        // inside a 200-wide cell.
        return Math.min(getWidth(), getHeight()) / 10f;
    }

    // 手指落在哪个格子的圆内(还没连过的)，返回它
    private Cell hitCell(float x, float y) {
        // Finds the third the point lies in: x = 450 on width 600 gives 2.25, truncated to column
        // 2. The cast truncates toward zero, so a point just outside the left or top edge maps to
        // 0 and passes the range check; the circle test below then decides.
        int row = (int) (y * 3 / getHeight());
        int column = (int) (x * 3 / getWidth());
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return null;
        }
        // The touch target is 1.5 times the ring radius, so 90 when r = 60.
        float hit = radius() * 1.5f;
        float dx = x - centerX(column), dy = y - centerY(row);
        Cell cell = Cell.of(row, column);
        // Compares squared distances to avoid a square root. For (450, 300) on 600x600, the centre
        // is (500, 300): 2500 ≤ 8100, so it is a hit unless that cell is already joined.
        return dx * dx + dy * dy <= hit * hit && !pattern.contains(cell) ? cell : null;
    }

    private void addHits(float x, float y) {
        Cell cell = hitCell(x, y);
        if (cell == null) {
            return;
        }
        // Only the first hit of a gesture resets the colour to Correct and calls onPatternStart.
        if (!inProgress) {
            inProgress = true;
            displayMode = DisplayMode.Correct;
            if (listener != null) {
                listener.onPatternStart();
            }
        }
        pattern.add(cell);
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (listener != null) {
            // The listener gets a copy, so it can keep the list without seeing later additions.
            listener.onPatternCellAdded(new ArrayList<>(pattern));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is resolved from the width. An unspecified height gives a square view, an
        // at-most height is capped at the width, and an exact height wins.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled view pass its touches on to its parents.
        if (!isEnabled()) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 手势页可滚动：绘制时不让外层 ScrollView 抢走竖向滑动
                getParent().requestDisallowInterceptTouchEvent(true);
                // Discards any pattern still shown, such as a Wrong one, before the new gesture
                // starts. This does not call onPatternCleared.
                clearPattern();
                addHits(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move event batches the earlier samples, and feeding them in order keeps a fast
                // swipe from skipping circles or joining cells out of order.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addHits(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addHits(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_UP:
                if (inProgress) {
                    inProgress = false;
                    if (listener != null) {
                        listener.onPatternDetected(new ArrayList<>(pattern));
                    }
                }
                break;
            // Only a cancel tells the listener that the pattern was cleared.
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                if (listener != null) {
                    listener.onPatternCleared();
                }
                break;
        }
        invalidate();
        // Consuming every event, down included, keeps the move and up events coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        int color = displayMode == DisplayMode.Wrong ? Color.RED : Color.rgb(0x33, 0x99, 0xff);
        // The stroke width set here also sets the width of the connecting lines, because drawLine
        // uses it even in FILL style.
        paint.setStrokeWidth(r / 5);
        paint.setStyle(Paint.Style.STROKE);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                // contains works because Cell.of returns the single shared instance for each
                // position.
                paint.setColor(pattern.contains(Cell.of(row, column)) ? color : Color.LTGRAY);
                canvas.drawCircle(centerX(column), centerY(row), r, paint);
            }
        }
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < pattern.size(); i++) {
            Cell cell = pattern.get(i);
            canvas.drawCircle(centerX(cell.getColumn()), centerY(cell.getRow()), r / 3, paint);
            if (i > 0) {
                Cell last = pattern.get(i - 1);
                canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), centerX(cell.getColumn()), centerY(cell.getRow()), paint);
            }
        }
        // 正在绘制时，从最后一个点连到手指
        if (inProgress && !pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), fingerX, fingerY, paint);
        }
    }

    /**
     * 九宫格中的一个点，同一位置只有一个实例
     */
    public static class Cell {
        /**
         * There is one instance per position and Cell does not override equals, so identity
         * comparison is position comparison.
         */
        private static final Cell[][] cells = new Cell[3][3];

        static {
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 3; column++) {
                    cells[row][column] = new Cell(row, column);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        /**
         * row and column must each be 0 to 2, or the array access throws.
         */
        public static Cell of(int row, int column) {
            return cells[row][column];
        }
    }

    public enum DisplayMode {
        Correct, Animate, Wrong
    }

    /**
     * For one gesture the calls come as onPatternStart, then onPatternCellAdded for each cell,
     * then onPatternDetected on up; onPatternCleared comes only after a cancel.
     */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }
}
