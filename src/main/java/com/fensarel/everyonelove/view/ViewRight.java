/*
 * Shows four fixed sort orders. A tap passes the flag and the label at the tapped position to the
 * listener, and show and hide switch the panel between visible and GONE.
 */
package com.fensarel.everyonelove.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * The sort list of the filter panel: a tap reports the sort flag of the row and its label.
 */
public class ViewRight extends LinearLayout implements AdapterView.OnItemClickListener {

	/** Told which sort order was tapped: its SortFlag and its label. */
	public interface OnSelectListener {
		void onSelected(String sortFlag, String label);
	}

	/**
	 * Rows appear in this order and must stay matched to FLAGS index by index.
	 */
	private static final String[] LABELS = {"默认排序", "最新发布", "爱心从多到少", "爱心从少到多"};
	/**
	 * FLAGS[i] is the flag for LABELS[i]: tapping the second row reports "1".
	 */
	private static final String[] FLAGS = {"0", "1", "2", "3"};

	private OnSelectListener onSelectListener;

	public ViewRight(Context context) {
		super(context);
		setOrientation(VERTICAL);
		ListView listView = new ListView(context);
		listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, LABELS));
		listView.setOnItemClickListener(this);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnSelectListener(OnSelectListener listener) {
		this.onSelectListener = listener;
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	/**
	 * GONE rather than INVISIBLE, so the hidden panel also gives up its space in the layout.
	 */
	public void hide() {
		setVisibility(GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (onSelectListener != null) {
			onSelectListener.onSelected(FLAGS[position], LABELS[position]);
		}
	}
}
