/*
 * Each page of the image watcher is a full-size ZoomImageView that loads one url through
 * ServiceLocator's image loader helper. newInstance stores the url in the fragment's arguments,
 * and onCreate reads it back. The tap listener is kept only in a field set by the two-argument
 * constructor. setImageUrl lets the adapter overwrite the url before the view is built.
 */
package com.fensarel.everyonelove.tools.imagewatcher;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import st.widget.zoomImageView.ZoomImageView;

import unnamed.ServiceLocator;

/**
 * 图片查看器 ViewPager Fragment
 */
public class ImageWatcherViewPagerItemFragment extends Fragment {
    public static final String EXTRA_IMG_URL = "imgUrl";
    private ZoomImageView.OnTapListener tapListener;
    private String imageUrl = "";

    public static ImageWatcherViewPagerItemFragment newInstance(String imgUrl, ZoomImageView.OnTapListener listener) {
        ImageWatcherViewPagerItemFragment f = new ImageWatcherViewPagerItemFragment(imgUrl, listener);
        Bundle args = new Bundle();
        args.putString(EXTRA_IMG_URL, imgUrl);
        f.setArguments(args);
        return f;
    }

    public ImageWatcherViewPagerItemFragment() {
    }

    public ImageWatcherViewPagerItemFragment(String imgUrl, ZoomImageView.OnTapListener listener) {
        tapListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required here, so a fragment made with the no-argument constructor needs
        // setArguments holding EXTRA_IMG_URL before it is created.
        imageUrl = getArguments().getString(EXTRA_IMG_URL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ZoomImageView imageView = new ZoomImageView(getActivity());
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A null listener, as after the no-argument constructor, leaves single taps unhandled by
        // this fragment.
        if (tapListener != null) {
            imageView.setOnSingleTapListener(tapListener);
        }
        // Uses whatever imageUrl holds when the view is built, so a setImageUrl call made before
        // this point decides the picture shown.
        ServiceLocator.getImageLoaderHelper().loadImage(imageUrl, imageView);
        return imageView;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
