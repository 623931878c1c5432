/*
 * Hosts a DonateListFragment that lists either goods or money donations, chosen by the
 * isDonateGoods extra, and offers an apply action. initView binds the back and apply clicks;
 * initData then reads the extra, sets a matching title and inserts the fragment.
 */
package com.fensarel.everyonelove.controller.home;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import unnamed.Navigator;

public class DonateListActivity extends BaseExitActivity implements
        View.OnClickListener {
    private DonateListFragment listFragment;
    private boolean isDonateGoods;
    private TextView submitText;

    /**
     * Read in initData with false as the default, so a missing extra shows the money-donation list
     * and title.
     */
    public static final String IS_DONATE_GOODS_EXTRA = "isDonateGoods";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_donate_list;
    }

    @Override
    protected void initView() {
        bindClickIds(new int[]{R.id.imgbtn_action_back, R.id.tv_action_submit});

        submitText = findView(R.id.tv_action_submit);
        submitText.setText("申请");
    }

    @Override
    protected void initData() {
        isDonateGoods = getIntent().getBooleanExtra(IS_DONATE_GOODS_EXTRA,
                false);
        setActionTitle(isDonateGoods ? "捐物" : "捐款");

        showFragment();
    }

    private void showFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();

        // The new fragment replaces whatever fl_content holds, so a second call would swap in a
        // fresh list instead of stacking another.
        listFragment = DonateListFragment.newInstance(isDonateGoods);

        fragmentTransaction.replace(R.id.fl_content, listFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_action_back:
                finish();
                break;
            case R.id.tv_action_submit:
                // The apply screen opens only when checkLoggedIn returns true.
                if (Navigator.checkLoggedIn(this)) {
                    Navigator.openActivity(this, DonateApplyActivity.class);
                }

                break;

            default:
                break;
        }

    }

}
