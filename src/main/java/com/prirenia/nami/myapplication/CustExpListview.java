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
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 960 : Math.min(960, MeasureSpec.getSize(widthMeasureSpec));
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        // AT_MOST lets the list shrink to its content but never exceed 960 by 600 pixels, nor the
        // size its parent allows; these are raw pixels, not dp.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? 600 : Math.min(600, MeasureSpec.getSize(heightMeasureSpec));
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
