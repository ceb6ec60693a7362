// Stand-in for the SmoothBottomBar widget library: a horizontal bar whose items are its child views.
package me.ibrahimsn.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SmoothBottomBar extends LinearLayout {
    private OnItemSelectedListener listener;

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setItemActiveIndex(index);
                    if (listener != null) {
                        listener.onItemSelect(index);
                    }
                }
            });
        }
        setItemActiveIndex(0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks item index as the active one: selected and fully opaque, the others dimmed. */
    public void setItemActiveIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
            getChildAt(i).setAlpha(i == index ? 1f : 0.5f);
        }
    }
}
