/*
 * Shows a list of category names and passes a tap on one to the listener. setItems fills the names
 * shown, and setItemsValue fills a separate list of numbers. A tap looks up both lists by the
 * tapped row's position. The two lists are matched only by index, so callers must set them in the
 * same order.
 */
package com.fensarel.everyonelove.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The category list of the filter panel: one row per category name; a tap reports the row's value
 * and name.
 */
public class ViewMiddle extends LinearLayout implements AdapterView.OnItemClickListener {

	/** Told which row was tapped: its value (as text) and its name. */
	public interface OnSelectListener {
		void onSelected(String value, String name);
	}

	private final ListView listView;
	private final ArrayAdapter<String> adapter;
	private final List<String> items = new ArrayList<String>();
	/**
	 * Values matched to items by index; this list may be shorter than items.
	 */
	private final List<Integer> itemsValue = new ArrayList<Integer>();
	private OnSelectListener onSelectListener;

	public ViewMiddle(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listView = new ListView(context);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Copies the names into the list the adapter already holds, then refreshes; the adapter keeps
	 * working on this same list object.
	 */
	public void setItems(List<String> names) {
		items.clear();
		items.addAll(names);
		adapter.notifyDataSetChanged();
	}

	/**
	 * No refresh is needed, because the values are read only when a row is tapped.
	 */
	public void setItemsValue(List<Integer> values) {
		itemsValue.clear();
		itemsValue.addAll(values);
	}

	public void setOnSelectListener(OnSelectListener listener) {
		this.onSelectListener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (onSelectListener != null) {
			// A row with no value reports an empty string: with three names and two values, the
			// third row reports "".
			String value = position < itemsValue.size() ? String.valueOf(itemsValue.get(position)) : "";
			onSelectListener.onSelected(value, items.get(position));
		}
	}
}
