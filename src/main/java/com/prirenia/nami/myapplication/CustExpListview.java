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
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(960, MeasureSpec.AT_MOST);
        // AT_MOST lets the list shrink to its content but never exceed 960 by 600 pixels; these
        // are raw pixels, not dp.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(600, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
