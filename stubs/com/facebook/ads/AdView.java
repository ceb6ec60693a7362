// Stand-in for the Facebook Audience Network SDK: a banner view, a plain grey strip of a banner's height (nothing to fetch).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId) {
        super(context);
        setBackgroundColor(0xFFE0E0E0);
    }

    public void loadAd() {
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }
}
