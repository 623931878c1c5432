/*
 * Lists the user's saved addresses in a swipe list, with a footer row reading "添加" and a swipe
 * menu on each row. initView builds the list, adapter, footer and menu once. onResume fetches the
 * addresses from the server again each time the screen comes to the foreground, so they are
 * current after the user returns from another screen. The list callback, the adapter and the
 * listeners are given this activity, and the static accessors at the bottom expose the shared
 * address list, adapter and progress bar.
 */
package com.fensarel.everyonelove.controller.mine;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.util.ArrayList;
import java.util.List;

import st.widget.pullToRefresh.PullToRefreshSwipeListView;

import unnamed.BaseListAdapter;
import unnamed.ScreenUtils;
import unnamed.LoadingDrawable;
import unnamed.AddressListAdapter;
import unnamed.AddressItemClickListener;
import unnamed.AddressMenuCreator;
import unnamed.AddressMenuItemClickListener;
import unnamed.AddressListCallback;
import unnamed.RequestApi;
import unnamed.UserAddress;

public class AddressActivity extends BaseExitActivity implements View.OnClickListener {

    /**
     * These are intent extra keys. Only EXTRA_SELECT_TYPE is read in this class, and it gives 0
     * when the extra is absent.
     */
    public static final String EXTRA_SELECT_TYPE = "selectType";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_ID = "id";

    private PullToRefreshSwipeListView listView;
    private ProgressBar progressBar;

    /**
     * The list is created when the field is initialized, so it already exists when initView hands
     * it to the adapter.
     */
    private List<UserAddress> addresses = new ArrayList<>();
    private BaseListAdapter<UserAddress> adapter;
    private int selectType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        bindClickIds(new int[]{R.id.imgbtn_action_back});
        listView = findView(R.id.listview);
        progressBar = findView(R.id.progress);
        // The spinner uses a custom decelerating drawable and starts hidden. loadAddresses makes
        // it visible before each request.
        progressBar.setIndeterminateDrawable(
                new LoadingDrawable.Builder(this).setInterpolator(new DecelerateInterpolator()).setReversed(false).build()
        );
        progressBar.setVisibility(View.GONE);

        adapter = new AddressListAdapter(this, this, addresses, R.layout.item_address);
        listView.getRefreshableView().setOnItemClickListener(new AddressItemClickListener(this));
        listView.getRefreshableView().setAdapter(adapter);
        // Pull-to-refresh is turned off, so the list is reloaded only from onResume.
        listView.setPullToRefreshEnabled(false);

        TextView footerView = new TextView(this);
        // 10 dp is converted to pixels and used for the top and bottom padding, and twice that
        // value is used on the left. For example, if dpToPx returns 30, the left padding is 60.
        int padding = ScreenUtils.dpToPx(this, 10.0F);
        footerView.setPadding(2 * padding, padding, 0, padding);
        footerView.setTextColor(getResources().getColor(R.color.gray));
        footerView.setBackgroundResource(R.drawable.btn_selector_white);
        footerView.setText("添加");
        listView.getRefreshableView().addFooterView(footerView);
        AddressMenuCreator footerMenu = new AddressMenuCreator(this);
        listView.getRefreshableView().setMenuCreator(footerMenu);
        listView.getRefreshableView().setOnMenuItemClickListener(new AddressMenuItemClickListener(this));
    }

    @Override
    protected void initData() {
        setActionTitle("地址");
        selectType = getIntent().getIntExtra(EXTRA_SELECT_TYPE, 0);
    }

    private void loadAddresses() {
        // progressBar is assigned in initView. The null check stops a call made before then from
        // failing.
        if (null != progressBar) {
            progressBar.setVisibility(View.VISIBLE);
        }
        RequestApi.listAddresses(new AddressListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_action_back:
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onResume() {
        // Loading starts before super.onResume(), both on the first show and on every return to
        // this screen.
        loadAddresses();
        super.onResume();
    }

    /**
     * Accessors for the list's callback, adapter and click listeners.
     */
    public static List<UserAddress> getAddresses(AddressActivity activity) {
        return activity.addresses;
    }

    public static BaseListAdapter<UserAddress> getAdapter(AddressActivity activity) {
        return activity.adapter;
    }

    public static ProgressBar getProgressBar(AddressActivity activity) {
        return activity.progressBar;
    }
}
