package com.prirenia.nami.myapplication;

import android.content.Context;
import android.widget.ExpandableListView;

/**
 * Caps the size this list can take inside its parent, so a nested list does not claim the whole
 * screen.
 */
public class CustExpListview extends ExpandableListView {
    int intGroupPosition, intChildPosition, intGroupid;

    public CustExpListview(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // HERE YOU CAN DEFINE YOUR WIDTH AND HEIGHT
        widthMeasureSpec = atMost(widthMeasureSpec, 960);
        // AT_MOST lets the list shrink to its content but never exceed 960 by 600 pixels, nor the
        // size its parent allows; these are raw pixels, not dp.
        heightMeasureSpec = atMost(heightMeasureSpec, 600);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** The limit, or the parent's size where the parent gives a smaller one. */
    static int atMost(int measureSpec, int limit) {
        int size = MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED ? limit : Math.min(limit, MeasureSpec.getSize(measureSpec));
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
    }
}
