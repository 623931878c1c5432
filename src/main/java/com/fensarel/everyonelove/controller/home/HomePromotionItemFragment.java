/*
 * Shows one promotion as an image with an optional title and, when the image is tapped, opens a
 * screen chosen by the promotion's target code. newInstance packs the Promotion fields into the
 * arguments Bundle, and onCreate reads them back into plain fields. initView finds the views that
 * initData fills, so initData needs initView to have run first. onClick reads the same target,
 * location and title fields to decide where to go.
 */
package com.fensarel.everyonelove.controller.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseFragment;

import unnamed.Promotion;
import unnamed.Navigator;
import unnamed.ServiceLocator;

public class HomePromotionItemFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * newInstance writes these keys and onCreate reads them back, so changing a key on one side
	 * only leaves the matching field null or false.
	 */
	public static final String ARG_IMG_URL = "imgUrl";
	public static final String ARG_TITLE = "title";
	public static final String ARG_TARGET = "target";
	public static final String ARG_LOCATION = "location";
	public static final String ARG_HIDE_TITLE = "hideTitle";

	private ImageView imageView;
	private TextView titleView;

	private String imgUrl;
	private String title;
	private String target;
	private String location;
	private boolean hideTitle;

	public static HomePromotionItemFragment newInstance(Promotion promotion) {
		// Passes false, so the title is shown.
		return newInstance(promotion, false);
	}

	/**
	 * Copies the Promotion fields into the arguments Bundle so they come back when the framework
	 * recreates the fragment.
	 */
	public static HomePromotionItemFragment newInstance(Promotion promotion, boolean hideTitle) {
		HomePromotionItemFragment fragment = new HomePromotionItemFragment();
		Bundle args = new Bundle();
		args.putString(ARG_IMG_URL, promotion.imageUrl);
		args.putString(ARG_TITLE, promotion.title);
		args.putString(ARG_TARGET, promotion.target);
		args.putString(ARG_LOCATION, promotion.location);
		args.putBoolean(ARG_HIDE_TITLE, hideTitle);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments, every field keeps its default: all strings stay null and hideTitle
		// stays false.
		if (getArguments() != null) {
			imgUrl = getArguments().getString(ARG_IMG_URL);
			title = getArguments().getString(ARG_TITLE);
			target = getArguments().getString(ARG_TARGET);
			location = getArguments().getString(ARG_LOCATION);
			hideTitle = getArguments().getBoolean(ARG_HIDE_TITLE);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_promotion;
	}

	@Override
	protected void initView() {
		// Only the image id is registered, so onClick is reached through the image alone.
		bindClickIds(new int[] { R.id.img_photo });
		imageView = findView(R.id.img_photo);
		titleView = findView(R.id.tv_title);
	}

	@Override
	protected void initData() {
		ServiceLocator.getImageLoaderHelper().loadImage(imgUrl, imageView);
		// Both branches set visibility, so the title ends in a known state whatever the layout's
		// default is.
		if (hideTitle) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}
	}

	@Override
	public void onClick(View v) {
		// Code "0" opens location as a web page, "1" and "2" read location as a numeric goods or
		// donation id, and "4" needs a login first; any other code does nothing.
		if (target.equals("0")) {
			Navigator.openWebView(getActivity(), location, title);
		} else if (target.equals("1")) {
			try {
				// A location of "123" gives id 123, while "abc" throws and the tap does nothing.
				long goodsId = Long.parseLong(location);
				Navigator.openGoodsDetail(getActivity(), goodsId, false);
			} catch (NumberFormatException e) {
				// ignore
			}
		} else if (target.equals("2")) {
			try {
				long donateId = Long.parseLong(location);
				Navigator.openDonateDetail(getActivity(), donateId);
			} catch (NumberFormatException e) {
				// ignore
			}
		} else if (target.equals("4")) {
			// When checkLoggedIn returns false, the method returns without opening the page.
			if (!Navigator.checkLoggedIn(getActivity())) {
				return;
			} else {
				Navigator.openActivityWebView(getActivity(), location, title);
			}
		}
	}
}
