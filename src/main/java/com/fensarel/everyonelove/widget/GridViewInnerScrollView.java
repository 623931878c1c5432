/*
 * Replaces the height measure spec, so the grid lays out all of its rows at once.
 */
package com.fensarel.everyonelove.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that lies inside a ScrollView: it measures itself at its full height, showing every
 * row, and leaves the scrolling to the ScrollView around it.
 */
public class GridViewInnerScrollView extends GridView {

	public GridViewInnerScrollView(Context context) {
		super(context);
	}

	public GridViewInnerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
		// size it can carry. AT_MOST with that size lets the grid take as much height as its rows
		// need.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
