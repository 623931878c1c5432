/*
 * One page of the guide. newInstance packs the full image list and this page's index into the
 * arguments, onCreate unpacks them, and initData shows the image at that index. Only the last page
 * shows the start button, which opens the main screen and finishes the guide activity.
 */
package com.fensarel.everyonelove.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.fensarel.everyonelove.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.Navigator;

public class GuideFirstLoginFragment extends BaseFragment implements View.OnClickListener{

	private List<Integer> imageIds = new ArrayList<Integer>();
	private int position;
	private ImageView imageView;
	private Button startButton;
	
	public static final String IMG_LIST_KEY = "imgList";
	public static final String POSITION_KEY = "position";
	
	public static GuideFirstLoginFragment newInstance(ArrayList<Integer> imgList, int position) {
		GuideFirstLoginFragment f = new GuideFirstLoginFragment();

		Bundle args = new Bundle();
		args.putIntegerArrayList(IMG_LIST_KEY, imgList);
		args.putInt(POSITION_KEY, position);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires arguments set by newInstance; a fragment built any other way has none here.
		this.imageIds =  getArguments().getIntegerArrayList(IMG_LIST_KEY);
		this.position = getArguments().getInt(POSITION_KEY);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_welcome;
	}
	
	@Override
	protected void initView() {
		// Binding before the fields are assigned works because bindClickIds looks the button up by
		// id itself.
		this.bindClickIds(R.id.btn_start);
		this.imageView = this.findView(R.id.img_welcome);
		this.startButton = this.findView(R.id.btn_start);
	}
	
	@Override
	protected void initData() {
		// With four images, position 3 is the last page and the only one that shows the button;
		// positions 0 to 2 hide it.
		if(this.position == this.imageIds.size() - 1){
			this.startButton.setVisibility(View.VISIBLE);
		}else{
			this.startButton.setVisibility(View.GONE);
		}
		this.imageView.setImageResource(imageIds.get(this.position));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_start:
			Navigator.openActivity(this.getActivity(),MainFragmentActivity.class);
			// Finishing the host removes the guide, so pressing back on the main screen does not
			// return to it.
			this.getActivity().finish();
			break;
		default:
			break;
		}
		
	}
}
