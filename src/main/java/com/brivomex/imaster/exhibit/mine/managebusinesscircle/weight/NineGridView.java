/*
 * Lays out child views as equal square cells in a fixed number of columns, up to a maximum count.
 * setAdapter creates or reuses one child per adapter item and gives each a click handler that
 * reports its position to the current listener. onMeasure sizes every child to the cell width and
 * the grid to the rows it needs, and onLayout places the children row by row with a 4dp gap. The
 * public constructors use 9 children in 3 columns; subclasses pass other limits.
 */
package com.brivomex.imaster.exhibit.mine.managebusinesscircle.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商圈九宫格图片：最多9张，每行3张，子View由NineGridAdapter提供并复用
 */
public class NineGridView extends ViewGroup {

    private final int maxCount;
    private final int columns;
    /**
     * Gap between cells in both directions: 4dp, converted to pixels once at construction.
     */
    private final int space;
    private NineGridAdapter adapter;
    private OnImageClickListener listener;

    public interface NineGridAdapter<T> {
        int getCount();

        default T getItem(int position) {
            return null;
        }

        View getView(int position, View convertView);
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 9, 3);
    }

    protected NineGridView(Context context, AttributeSet attrs, int maxCount, int columns) {
        super(context, attrs);
        this.maxCount = maxCount;
        this.columns = columns;
        this.space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setAdapter(NineGridAdapter adapter) {
        this.adapter = adapter;
        // The child count is capped at maxCount, e.g. an adapter with 12 items shows 9; a null
        // adapter gives 0 and removes every child.
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), maxCount);
        // Extra children are removed from the end, so positions 0 to count-1 keep their current
        // views for reuse.
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            // The adapter receives the current child at i as convertView and may return it to
            // reuse it.
            View child = adapter.getView(i, old);
            // When the adapter returns a different view, it replaces the old one at the same
            // index.
            if (child != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(child, i, generateDefaultLayoutParams());
            }
            final int position = i;
            // The listener is read at click time, so calling setOnImageClickListener after
            // setAdapter still takes effect.
            child.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onImageClick(position, v);
                }
            });
        }
        requestLayout();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only direct ImageView children are returned; other view types from the adapter are skipped.
     */
    public List<ImageView> getImageViews() {
        List<ImageView> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ImageView) {
                views.add((ImageView) getChildAt(i));
            }
        }
        return views;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private int cellSize(int width) {
        // E.g. width 300px, no padding, space 12px and 3 columns give (300 - 24) / 3 = 92px per
        // cell.
        return (width - getPaddingLeft() - getPaddingRight() - space * (columns - 1)) / columns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // Clamped to 0 when the width is smaller than padding plus gaps, which would otherwise
        // make a negative size.
        int cell = Math.max(cellSize(width), 0);
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Rows round up: 4 children in 3 columns need 2 rows.
        int rows = (count + columns - 1) / columns;
        // With no children the height is 0; otherwise, e.g., 2 rows of 92px plus one 12px gap give
        // 196px plus vertical padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * space + getPaddingTop() + getPaddingBottom();
        // The width is taken from the spec as it is, whatever its mode.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The cell size is recomputed from the actual bounds; e.g. child 4 in 3 columns lands in
        // column 1, row 1.
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns) * (cell + space);
            int top = getPaddingTop() + (i / columns) * (cell + space);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
