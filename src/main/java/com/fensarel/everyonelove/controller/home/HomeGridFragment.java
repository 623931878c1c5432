/*
 * Builds the home screen: a grid of six image tiles and an advertise fragment placed in
 * R.id.framelayout. initView creates the grid, its adapter and its click handling over the shared
 * imageIds list, and initData fills that list afterwards, so the adapter and the list are the
 * state both steps share. A tap on a tile goes to GridItemClickListener, which is handed this
 * fragment.
 */
package com.fensarel.everyonelove.controller.home;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseFragment;
import com.fensarel.everyonelove.widget.GridViewInnerScrollView;

import java.util.ArrayList;

import unnamed.BaseListAdapter;
import unnamed.GridItemClickListener;
import unnamed.HomeGridAdapter;
import unnamed.ScreenUtils;

public class HomeGridFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Measures itself at full height, so every tile shows inside the scroll view around it.
	 */
	private GridViewInnerScrollView gridView;
	private BaseListAdapter<Integer> adapter;
	/**
	 * Tile images as drawable resource ids, in grid order. The adapter reads this same list
	 * object, so the list must be changed in place and never replaced.
	 */
	private ArrayList<Integer> imageIds = new ArrayList<Integer>();

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_home;
	}

	@Override
	protected void initView() {
		setActionTitleRes(R.string.app_name);
		gridView = findView(R.id.gv_gridview);
		// The adapter is built on imageIds while it is still empty. initData later adds the six
		// tiles and notifies this adapter.
		adapter = new HomeGridAdapter(this, getActivity(), imageIds, R.layout.item_img);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		// replace, not add, so a repeated initView leaves one advertise fragment in
		// R.id.framelayout.
		addAdvertiseFragment();
	}

	@Override
	protected void initData() {
		imageIds.add(R.drawable.home_donate);
		imageIds.add(R.drawable.home_goods);
		imageIds.add(R.drawable.home_event);
		imageIds.add(R.drawable.home_used);
		imageIds.add(R.drawable.home_charity);
		imageIds.add(R.drawable.home_gift);
		// Needs the adapter created in initView, or this line throws NullPointerException.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Puts a new AdvertiseFragment into R.id.framelayout through the child fragment manager, so it
	 * is tied to this fragment rather than to the activity.
	 */
	private void addAdvertiseFragment() {
		FragmentTransaction ft = getChildFragmentManager().beginTransaction();
		// Three quarters of the screen width, multiplied before dividing so integer division
		// truncates once: 1080 px gives 810.
		ft.replace(R.id.framelayout, AdvertiseFragment.newInstance(0, false,
				(ScreenUtils.getScreenWidth(getActivity()) * 3 / 4)));
		ft.commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}
}
