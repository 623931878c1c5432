/*
 * Hosts a single fragment chosen by the "pageType" intent extra: "donate" shows the donation
 * history of the signed-in user and "activity" shows ActivityFragment. The chosen fragment is
 * placed in fl_content with a replace transaction.
 */
package com.fensarel.everyonelove.controller.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;
import com.fensarel.everyonelove.controller.home.ActivityFragment;

public class FragmentActivity
  extends BaseExitActivity
  implements View.OnClickListener
{
  public static final String pageTypeExtra = "pageType";
  public static final String donateType = "donate";
  public static final String activityType = "activity";
  private Fragment currentFragment;

  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_fragment;
  }

  @Override
  protected void initView()
  {
    bindClickIds(new int[] { R.id.imgbtn_action_back });
  }

  @Override
  protected void initData()
  {
    // The literals compared below match the donateType and activityType constants.
    String pageType = getIntent().getStringExtra("pageType");
    if ("donate".equals(pageType))
    {
      setActionTitle("我的公益");
      // App.userId is parsed as a long, so a non-numeric id throws NumberFormatException here.
      this.currentFragment = DonateHistoryListFragment.newInstance(Long.parseLong(App.userId));
    }
    else if ("activity".equals(pageType))
    {
      setActionTitle("我的活动");
      this.currentFragment = ActivityFragment.newInstance();
    }

    // An unknown or missing pageType leaves currentFragment null, and showFragment then adds
    // nothing and the title stays unset.
    showFragment();
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
    case R.id.imgbtn_action_back:
      finish();
    }
  }

  private void showFragment()
  {
    if (this.currentFragment != null)
    {
      FragmentTransaction t = getSupportFragmentManager().beginTransaction();
      // replace removes any fragment already in fl_content before adding this one.
      t.replace(R.id.fl_content, this.currentFragment);
      t.commit();
    }
  }
}
