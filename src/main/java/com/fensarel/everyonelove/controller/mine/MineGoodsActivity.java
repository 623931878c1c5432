/*
 * A four-tab pager of the user's goods: items on sale, bought, sold and favourited.
 * GoodsPagerAdapter creates each page's fragment the first time it is needed and caches it in the
 * fragments map by position. instantiateItem also records fragments that the fragment manager
 * restored itself. Dialog results and cancels go to whichever fragment is on the current page, so
 * every page fragment is cast to DialogResultListener.
 */
package com.fensarel.everyonelove.controller.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.util.HashMap;
import java.util.Map;

import st.widget.viewPager.TabPageIndicator;

import unnamed.DialogResultListener;

public class MineGoodsActivity
  extends BaseExitActivity
  implements View.OnClickListener
{
  /**
   * This array sets both the number of pages (four) and their tab labels.
   */
  public static final String[] pageTitles = { "在售", "买到", "卖出", "收藏" };
  private TabPageIndicator tabIndicator;
  private ViewPager viewPager;
  private GoodsPagerAdapter pagerAdapter;
  /**
   * Position-to-fragment cache, filled by getItem and by instantiateItem, and read to route dialog
   * results.
   */
  public Map<Integer, Fragment> fragments = new HashMap();

  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_mine_goods;
  }

  @Override
  protected void initView()
  {
    setActionTitle("我的宝贝");
    bindClickIds(new int[] { R.id.imgbtn_action_back });

    this.tabIndicator = findView(R.id.id_indicator);

    this.viewPager = findView(R.id.id_pager);
    this.pagerAdapter = new GoodsPagerAdapter(getSupportFragmentManager());
    this.viewPager.setAdapter(this.pagerAdapter);

    // The indicator starts on the first tab.
    this.tabIndicator.setViewPager(this.viewPager, 0);
  }

  @Override
  protected void initData()
  {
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

  // Forwards dialog results to the fragment on the current page
  @Override
  public void onDialogResult(int requestCode, Bundle bundle)
  {
    // The current page must already be in the map and must implement DialogResultListener, or this
    // cast or call fails.
    DialogResultListener listener = (DialogResultListener)this.fragments.get(Integer.valueOf(this.viewPager.getCurrentItem()));
    listener.onDialogResult(requestCode, bundle);
  }

  @Override
  public void onDialogCancel(int requestCode)
  {
    DialogResultListener listener = (DialogResultListener)this.fragments.get(Integer.valueOf(this.viewPager.getCurrentItem()));
    listener.onDialogCancel(requestCode);
  }

  class GoodsPagerAdapter extends FragmentPagerAdapter
  {
    public GoodsPagerAdapter(FragmentManager fm)
    {
      super(fm);
    }

    @Override
    public Fragment getItem(int position)
    {
      // A cached fragment is returned instead of building a second instance for the same position.
      if (MineGoodsActivity.this.fragments.containsKey(Integer.valueOf(position)))
        return MineGoodsActivity.this.fragments.get(Integer.valueOf(position));

      Fragment fragment = null;
      if (position == 0)
        fragment = new MyGoodsFragment();
      else if (position == 1)
        fragment = OrderListFragment.newInstance("buy");
      else if (position == 2)
        fragment = OrderListFragment.newInstance("sell");
      else {
        // Positions 3 and above fall into the favourites page; getCount keeps positions within 0
        // to 3, so only position 3 reaches it.
        fragment = CollectionFragment.newInstance(Long.parseLong(App.userId));
      }

      MineGoodsActivity.this.fragments.put(Integer.valueOf(position), fragment);

      return fragment;
    }

    /** A page the fragment manager restored (the screen was re-created) is kept here too. */
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
      // A fragment the manager still holds comes back from the super call without getItem, so it
      // is stored here to keep the map in line with what is shown.
      Fragment fragment = (Fragment) super.instantiateItem(container, position);
      MineGoodsActivity.this.fragments.put(Integer.valueOf(position), fragment);
      return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
      // The modulo keeps the index inside the array; with four pages, positions 0 to 3 map
      // straight to their titles.
      return MineGoodsActivity.pageTitles[(position % MineGoodsActivity.pageTitles.length)];
    }

    @Override
    public int getCount()
    {
      return MineGoodsActivity.pageTitles.length;
    }
  }
}
