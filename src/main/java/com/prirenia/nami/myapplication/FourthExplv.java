/*
 * Expandable list whose measured width is capped at 900 pixels.
 */
package com.prirenia.nami.myapplication;

import android.content.Context;
import android.widget.ExpandableListView;

public class FourthExplv extends ExpandableListView {
    public FourthExplv(Context context) {
        super(context);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // HERE YOU CAN DEFINE YOUR WIDTH AND HEIGHT
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(900, MeasureSpec.AT_MOST);
        // The very large AT_MOST height lets the list measure all its rows and take their full
        // height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(999999, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
