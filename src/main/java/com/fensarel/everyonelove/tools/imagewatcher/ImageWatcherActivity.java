/*
 * Shows image urls full screen, one page per url, in a swipeable pager with a line indicator,
 * starting at a given position. initData reads the urls and the mode from the intent and builds a
 * FragmentVPAdapter, whose pages are ImageWatcherViewPagerItemFragment instances sharing one tap
 * listener. The value "ok" shows the action bar and gives taps to ImageWatcherToggleListener; any
 * other value hides the bar and uses ImageWatcherExitListener. Leaving through the back button
 * returns the urls, cut down to paths, under "list". The static accessors let outside code reach
 * the pager, the adapter, the action bar, the url list and that finish path.
 */
package com.fensarel.everyonelove.tools.imagewatcher;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.util.ArrayList;

import st.widget.viewPager.LinePageIndicator;
import st.widget.zoomImageView.ZoomImageView;

import unnamed.ImageWatcherDeleteListener;
import unnamed.ImageWatcherExitListener;
import unnamed.ImageWatcherToggleListener;

public class ImageWatcherActivity extends BaseExitActivity implements View.OnClickListener {
    public static final String EXTRA_PAGE_POSITION = "page_position";
    public static final String EXTRA_IMAGE_ARRAY = "image_array";
    public static final String EXTRA_INTENT = "intent";

    public static final String VALUE_OK = "ok";
    public static final String VALUE_NO = "no";

    private ViewPager viewPager = null;
    private LinePageIndicator indicator = null;
    private ImageButton deleteButton;
    private FragmentVPAdapter pagerAdapter = null;
    private RelativeLayout actionBar = null;
    private int currentPosition = 0;
    private ArrayList<String> imageUrls = new ArrayList<>();
    private RelativeLayout actionLayout;

    @Override
    protected void onBeforeContent() {
        super.onBeforeContent();
        disableTint();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tools_img_watcher_activity;
    }

    @Override
    protected void initView() {
        bindClickIds(new int[]{R.id.imgbtn_action_back});
        viewPager = (ViewPager) findViewById(R.id.id_viewpager);
        indicator = (LinePageIndicator) findViewById(R.id.indicator);
        deleteButton = findView(R.id.imgbtn_action_delete);
        actionLayout = findView(R.id.rl_action);
        actionBar = findView(R.id.rl_action);
    }

    @Override
    protected void initData() {
        actionLayout.setBackgroundColor(Color.BLACK);
        // An alpha of 150 out of 255 leaves the black bar about 59% opaque.
        actionBar.getBackground().setAlpha(150);
        imageUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_ARRAY);
        currentPosition = getIntent().getIntExtra(EXTRA_PAGE_POSITION, 0);
        // Only the exact string "ok" shows the bar, and callers are expected to set EXTRA_INTENT
        // every time.
        if (getIntent().getStringExtra(EXTRA_INTENT).equals(VALUE_OK)) {
            actionBar.setVisibility(View.VISIBLE);
            pagerAdapter = new FragmentVPAdapter(getSupportFragmentManager(), imageUrls, new ImageWatcherToggleListener(this));
        } else {
            actionBar.setVisibility(View.GONE);
            pagerAdapter = new FragmentVPAdapter(getSupportFragmentManager(), imageUrls, new ImageWatcherExitListener(this));
        }
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);
        // Rebuilds the pages once the pager is attached, first removing any fragments the manager
        // already holds.
        pagerAdapter.replaceItems(imageUrls);
        // The position comes from EXTRA_PAGE_POSITION and defaults to 0; AlbumActivity's preview
        // opens at 0.
        viewPager.setCurrentItem(currentPosition);
        deleteButton.setOnClickListener(new ImageWatcherDeleteListener(this));
    }

    /**
     * 本地路径转换为 file:// 地址
     */
    public static ArrayList<String> toFileUrls(ArrayList<String> paths) {
        ArrayList<String> fileUrls = new ArrayList<>();
        for (String path : paths) {
            if (path.startsWith("http") || path.startsWith("file")) {
                fileUrls.add(path); // 已经为路径
            } else {
                fileUrls.add("file://" + path);
            }
        }
        return fileUrls;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_action_back: // 返回
                finishWithResult();
                break;
            default:
                break;
        }
    }

    /**
     * 结束
     */
    private void finishWithResult() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            list.add(imageUrls.get(i).substring(7, imageUrls.get(i).length())); // 去掉file://
        }
        Intent intent = new Intent();
        intent.putExtra("list", list);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * ViewPager适配器
     */
    public class FragmentVPAdapter extends FragmentPagerAdapter {
        /**
         * One fragment per url, in the same order. getItem and getCount read directly from this
         * list.
         */
        private ArrayList<ImageWatcherViewPagerItemFragment> fragments = new ArrayList<>();
        private ZoomImageView.OnTapListener itemListener;
        private FragmentManager fragmentManager;

        public FragmentVPAdapter(FragmentManager fragmentManager, ArrayList<String> imageUrls, ZoomImageView.OnTapListener itemListener) {
            super(fragmentManager);
            this.fragmentManager = fragmentManager;
            this.itemListener = itemListener;
            this.loadFragments(imageUrls);
        }

        private void loadFragments(ArrayList<String> imageUrls) {
            fragments.clear();
            for (String url : imageUrls) {
                ImageWatcherViewPagerItemFragment fragment = ImageWatcherViewPagerItemFragment.newInstance(url, itemListener);
                fragments.add(fragment);
            }
        }

        /**
         * FragmentPagerAdapter finds pages already in the manager by tag and reuses them. The old
         * fragments are therefore removed, and the removal is executed at once, so the rebuilt
         * list is not hidden behind old pages.
         */
        public void replaceItems(ArrayList<String> imageUrls) {
            if (fragments != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                for (Fragment fragment : fragments) {
                    fragmentTransaction.remove(fragment);
                }
                fragmentTransaction.commit();
                fragmentManager.executePendingTransactions();
            }
            loadFragments(imageUrls);
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
            // which replaceItems relies on.
            return FragmentPagerAdapter.POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // imageUrls here is the activity's field, not the constructor argument. The url at
            // this position is set on whatever fragment super returns, whether new or reused.
            ImageWatcherViewPagerItemFragment fragment = (ImageWatcherViewPagerItemFragment) super.instantiateItem(container, position);
            if (imageUrls.size() != 0) {
                fragment.setImageUrl(imageUrls.get(position));
            }
            return fragment;
        }
    }

    /**
     * Accessors for members of this class.
     */
    public static RelativeLayout getActionBar(ImageWatcherActivity activity) {
        return activity.actionBar;
    }

    public static ViewPager getViewPager(ImageWatcherActivity activity) {
        return activity.viewPager;
    }

    public static ArrayList getImageUrls(ImageWatcherActivity activity) {
        return activity.imageUrls;
    }

    public static void callFinishWithResult(ImageWatcherActivity activity) {
        activity.finishWithResult();
    }

    public static FragmentVPAdapter getPagerAdapter(ImageWatcherActivity activity) {
        return activity.pagerAdapter;
    }
}
