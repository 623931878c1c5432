/*
 * Lets the user choose one of their saved addresses. The "管理" action opens AddressActivity to edit
 * them. The list is fetched again in every onResume, so changes made on that screen are reloaded
 * when the user comes back. Row taps go to AddressSelectItemClickListener, and the list callback
 * and listener reach the list, adapter and spinner through the static accessors.
 */
package com.fensarel.everyonelove.controller.mine;

import android.content.Intent;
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
import unnamed.LoadingDrawable;
import unnamed.Navigator;
import unnamed.AddressSelectAdapter;
import unnamed.AddressSelectItemClickListener;
import unnamed.AddressSelectListCallback;
import unnamed.RequestApi;
import unnamed.UserAddress;

public class AddressManageActivity extends BaseExitActivity implements View.OnClickListener {

    /**
     * This is the result extra key. The back handler sets it to -1 when there are no addresses.
     */
    public static final String EXTRA_ID = "id";
    private PullToRefreshSwipeListView listView;
    private ProgressBar progressBar;

    private List<UserAddress> addresses = new ArrayList<>();
    private BaseListAdapter<UserAddress> adapter;
    private TextView manageText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected void initView() {
        bindClickIds(new int[]{
                R.id.imgbtn_action_back,
                R.id.tv_action_submit
        });
        manageText = findView(R.id.tv_action_submit);
        listView = findView(R.id.pull_to_refresh_listview);
        progressBar = findView(R.id.progress);
        // The spinner is not hidden here, unlike in AddressActivity. loadAddresses sets it visible
        // before each request.
        progressBar.setIndeterminateDrawable(
                new LoadingDrawable.Builder(this).setInterpolator(new DecelerateInterpolator()).setReversed(false).build()
        );
        adapter = new AddressSelectAdapter(this, this, addresses, R.layout.item_address);

        listView.getRefreshableView().setOnItemClickListener(new AddressSelectItemClickListener(this));
        listView.getRefreshableView().setAdapter(adapter);
        // Pull-to-refresh is disabled, so reloads happen only in onResume.
        listView.setPullToRefreshEnabled(false);
    }

    @Override
    protected void initData() {
        setActionTitle("选择地址");
        manageText.setText("管理");
    }

    @Override
    protected void onResume() {
        // Loading starts before super.onResume(), both on the first show and after returning from
        // AddressActivity.
        loadAddresses();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_action_back:
                // When the list is empty, back returns RESULT_OK with id -1. When the list is not
                // empty, back finishes without setting a result here.
                if (addresses.size() == 0) {
                    Intent data = new Intent();
                    data.putExtra(EXTRA_ID, -1L);
                    setResult(RESULT_OK, data);
                }
                finish();
                break;
            case R.id.tv_action_submit:
                Navigator.openActivity(this, AddressActivity.class);
                break;
            default:
                break;

        }
    }

    private void loadAddresses() {
        if (null != progressBar) {
            progressBar.setVisibility(View.VISIBLE);
        }
        RequestApi.listAddresses(new AddressSelectListCallback(this));
    }

    /**
     * Accessors for the list's callback, adapter and click listeners.
     */
    public static List<UserAddress> getAddresses(AddressManageActivity activity) {
        return activity.addresses;
    }

    public static BaseListAdapter<UserAddress> getAdapter(AddressManageActivity activity) {
        return activity.adapter;
    }

    public static ProgressBar getProgressBar(AddressManageActivity activity) {
        return activity.progressBar;
    }
}
