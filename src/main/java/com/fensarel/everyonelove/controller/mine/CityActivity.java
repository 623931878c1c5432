/*
 * A region picker that moves through three levels: provinces, then the cities of a province, then
 * the districts of a city. initData starts AreaLoader. onAreaLoaded fills the province list and
 * posts MSG_UPDATE_LIST to the handler, which hides the spinner and refreshes the adapter.
 * AreaLevelItemClickListener moves down the levels through the static accessors, which expose the
 * items, the level and the chosen province, city and district. The back button moves up one level.
 * AddressEditActivity reads the picked text under EXTRA_CONTENT.
 */
package com.fensarel.everyonelove.controller.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.util.ArrayList;
import java.util.List;

import st.widget.pullToRefresh.PullToRefreshSwipeListView;

import unnamed.BaseListAdapter;
import unnamed.LoadingDrawable;
import unnamed.LogUtil;
import unnamed.RegionListAdapter;
import unnamed.AreaLevelItemClickListener;
import unnamed.AreaLoader;

public class CityActivity extends BaseExitActivity implements Handler.Callback,
        View.OnClickListener, AreaLoader.OnLoadListener {

    /**
     * This message code is the only one handleMessage acts on.
     */
    public static final int MSG_UPDATE_LIST = 0xa;
    public static final String EXTRA_PAGE_TYPE = "pageType";
    public static final String EXTRA_CONTENT = "content";

    private PullToRefreshSwipeListView listView;
    private ProgressBar progressBar;

    private List<String> items = new ArrayList<>();
    private BaseListAdapter<String> adapter;
    private Handler handler;

    private AreaLoader areaLoader = null;
    /**
     * The current depth: 1 means provinces, 2 means cities and 3 means districts. Both the back
     * handler and getLevel/setLevel depend on these values.
     */
    private int level = 1;

    private String province;
    private String city;
    private String district;
    private int pageType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        bindClickIds(new int[]{R.id.imgbtn_action_back});
        listView = findView(R.id.listview);
        progressBar = findView(R.id.progress);
        progressBar.setIndeterminateDrawable(
                new LoadingDrawable.Builder(this).setInterpolator(new DecelerateInterpolator()).setReversed(false).build()
        );
        progressBar.setVisibility(View.GONE);

        adapter = new RegionListAdapter(this, this, items, R.layout.item_string);
        listView.getRefreshableView().setOnItemClickListener(new AreaLevelItemClickListener(this));
        listView.getRefreshableView().setAdapter(adapter);
        listView.setPullToRefreshEnabled(false);
    }

    @Override
    protected void initData() {
        // The handler is created before AreaLoader.load, so it already exists when onAreaLoaded
        // posts to it.
        handler = new Handler(this);
        setActionTitle("省份");
        areaLoader = AreaLoader.load(this);
        if (null != progressBar) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // pageType comes from the extras and defaults to 0. It is exposed through getPageType.
        pageType = getIntent().getIntExtra(EXTRA_PAGE_TYPE, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_action_back:
                // At level 3, back rebuilds the city list of the stored province and returns to
                // level 2. For example, from the districts of a city in province P, back shows P's
                // cities with the title P. At level 2, back shows the provinces again, and at
                // level 1 it closes the screen.
                if (level == 3) {
                    setActionTitle(province);
                    items.clear();
                    items.addAll(areaLoader.getCities(province));
                    adapter.notifyDataSetChanged();
                    level = 2;
                } else if (level == 2) {
                    setActionTitle("省份");
                    items.clear();
                    items.addAll(areaLoader.getProvinces());
                    adapter.notifyDataSetChanged();
                    level = 1;
                } else if (level == 1) {
                    finish();
                }
                break;
            default:
                break;

        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_UPDATE_LIST) {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
        return false;
    }

    /**
     * Accessors for AreaLevelItemClickListener, which walks the levels.
     */
    public static List<String> getItems(CityActivity activity) {
        return activity.items;
    }

    public static BaseListAdapter<String> getAdapter(CityActivity activity) {
        return activity.adapter;
    }

    public static PullToRefreshSwipeListView getListView(CityActivity activity) {
        return activity.listView;
    }

    public static AreaLoader getAreaLoader(CityActivity activity) {
        return activity.areaLoader;
    }

    public static int getLevel(CityActivity activity) {
        return activity.level;
    }

    public static void setLevel(CityActivity activity, int level) {
        activity.level = level;
    }

    public static int getPageType(CityActivity activity) {
        return activity.pageType;
    }

    public static String getProvince(CityActivity activity) {
        return activity.province;
    }

    public static void setProvince(CityActivity activity, String province) {
        activity.province = province;
    }

    public static String getCity(CityActivity activity) {
        return activity.city;
    }

    public static void setCity(CityActivity activity, String city) {
        activity.city = city;
    }

    public static String getDistrict(CityActivity activity) {
        return activity.district;
    }

    public static void setDistrict(CityActivity activity, String district) {
        activity.district = district;
    }

    /** The action bar title: the province while its cities show, the city while its districts show. */
    public static void showTitle(CityActivity activity, String title) {
        activity.setActionTitle(title);
    }

    @Override
    public void onAreaLoaded(AreaLoader areaLoader) {
        // If the loader is null, the list stays empty and the spinner keeps showing.
        if (null != areaLoader) {
            items.clear();
            items.addAll(areaLoader.getProvinces());
            // The items are changed here, but the adapter is notified only when the handler
            // message is handled.
            handler.sendEmptyMessage(MSG_UPDATE_LIST);
            LogUtil.debug(items.toString());
        }
    }
}
