/*
 * Scroll-view picker that builds one fixed-height TextView row per item plus offset blank rows at
 * each end, and sizes itself to show 2*offset+1 rows. Each scroll change restarts a 150 ms timer;
 * when it fires, settle snaps to the nearest row or, once aligned, stores and reports a new
 * choice. setOffset must come before setItems, which builds the padding from the offset at that
 * moment.
 */
package com.belbenor.freegirlschat.freevideocall.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * Vertical picker: the items in a scrolling column with offset blank rows above and below. When
 * the scroll stops it snaps to the nearest item and reports it if the choice changed.
 */
public class WheelView extends ScrollView {
    public interface OnWheelViewListener {
        void onChanged(int position, String item);
    }

    private final LinearLayout column;
    private final int itemHeight;
    /**
     * One shared Runnable instance, so removeCallbacks can cancel the pending run.
     */
    private final Runnable settle = this::settle;
    private List<String> items;
    private int offset;
    private int selected;
    private OnWheelViewListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 40 dp in pixels; for example, density 2.0 gives 80 px per row.
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items = list;
        column.removeAllViews();
        // With offset 2 and three items, i runs from -2 to 4: two blank rows, the three items, two
        // blank rows; scrollY 0 puts item 0 in the middle.
        for (int i = -offset; i < list.size() + offset; i++) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(18);
            row.setTextColor(Color.DKGRAY);
            row.setText(i >= 0 && i < list.size() ? list.get(i) : "");
            column.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shows the chosen item in the middle with offset rows on each side.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        removeCallbacks(settle);
        postDelayed(settle, 150);
    }

    private void settle() {
        // Nearest item index, clamped to the list; for example, scrollY 107 with 80 px rows gives
        // 1.34, which rounds to 1.
        int position = Math.max(0, Math.min(items.size() - 1, Math.round(getScrollY() / (float) itemHeight)));
        // The snap scroll fires onScrollChanged again, so the choice is reported on the next
        // settle, once the position is exact.
        if (getScrollY() != position * itemHeight) {
            scrollTo(0, position * itemHeight);
        } else if (position != selected) {
            selected = position;
            if (listener != null) {
                listener.onChanged(position, items.get(position));
            }
        }
    }
}
