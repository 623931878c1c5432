/*
 * A single banner page: it receives the full image URL list and its own index as arguments and
 * returns a center-cropped ImageView that loads the URL at that index. The view's click listener
 * is built from this fragment, which exposes the list through getImageUrls.
 */
package com.fensarel.everyonelove.controller.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import unnamed.ImageClickListener;
import unnamed.ServiceLocator;

public class GoodsDetailsViewPagerItemFragment extends Fragment {


    public static final String EXTRA_IMG_LIST = "imgList";
    public static final String EXTRA_POSITION = "position";
    private int position = 0;
    private ArrayList<String> imageUrls = new ArrayList<String>();

    public GoodsDetailsViewPagerItemFragment() {
    }

    public static ArrayList<String> getImageUrls(GoodsDetailsViewPagerItemFragment fragment) {
        return fragment.imageUrls;
    }

    public static GoodsDetailsViewPagerItemFragment newInstance(ArrayList<String> imageUrls, int position) {
        // Both values travel in the arguments bundle, which the system keeps when it re-creates
        // the fragment.
        GoodsDetailsViewPagerItemFragment fragment = new GoodsDetailsViewPagerItemFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(EXTRA_IMG_LIST, imageUrls);
        bundle.putInt(EXTRA_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(EXTRA_POSITION);
        imageUrls = getArguments().getStringArrayList(EXTRA_IMG_LIST);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(container.getContext());
        // The tag carries this page's index on the view itself.
        imageView.setTag(position);
        imageView.setOnClickListener(new ImageClickListener(this));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The position must lie inside the list, or get throws IndexOutOfBoundsException.
        ServiceLocator.getImageLoaderHelper().loadImage(imageUrls.get(position), imageView);
        return imageView;
    }
}
