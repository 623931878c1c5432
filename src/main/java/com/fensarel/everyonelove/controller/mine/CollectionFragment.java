/*
 * Fragment version of the favourites grid: it lists a user's favourited goods page by page through
 * ShopApi.listCollections. The user id arrives through the arguments Bundle built by newInstance
 * and is read in onCreate, before initData issues the first load. The adapter, the scroll listener
 * and the load callback share the fragment's list and paging state through the static accessors. A
 * broadcast receiver registered in onAfterCreate drops a cancelled item or triggers another load.
 */
package com.fensarel.everyonelove.controller.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.CollectionFragmentAdapter;
import unnamed.CollectionFragmentLoadCallback;
import unnamed.CollectionFragmentScrollListener;
import unnamed.GoodsFavorite;
import com.loopj.android.http.RequestHandle;
import unnamed.ShopApi;

public class CollectionFragment
  extends BaseFragment
{
  /**
   * newInstance and onCreate use the same key as a literal string, not this constant.
   */
  public static final String userIdExtra = "userId";
  private GridView gridView;
  /**
   * The same list instance is passed to CollectionFragmentAdapter; removals must be followed by
   * notifyDataSetChanged.
   */
  private List<GoodsFavorite> goods = new ArrayList();
  private boolean canLoadMore = false;
  private long userId;
  private BaseListAdapter<GoodsFavorite> adapter;
  /**
   * Next page to request, starting at 1; the scroll listener and callback move it through
   * getAndIncrementNextPage.
   */
  private int nextPage = 1;
  private RequestHandle loadRequest;
  private int totalCount;

  // Accessors used by the adapter, scroll listener and load callback
  public static int setTotalCount(CollectionFragment fragment, int totalCount)
  {
    fragment.totalCount = totalCount;
    return totalCount;
  }

  public static boolean canLoadMore(CollectionFragment fragment)
  {
    return fragment.canLoadMore;
  }

  public static boolean setCanLoadMore(CollectionFragment fragment, boolean canLoadMore)
  {
    fragment.canLoadMore = canLoadMore;
    return canLoadMore;
  }

  public static int getTotalCount(CollectionFragment fragment)
  {
    return fragment.totalCount;
  }

  public static RequestHandle getLoadRequest(CollectionFragment fragment)
  {
    return fragment.loadRequest;
  }

  /**
   * Returns the current page and then advances it, so 1 becomes 2 and the caller gets 1.
   */
  public static int getAndIncrementNextPage(CollectionFragment fragment)
  {
    return fragment.nextPage++;
  }

  public static void requestGoods(CollectionFragment fragment)
  {
    fragment.loadGoods();
  }

  public static int getNextPage(CollectionFragment fragment)
  {
    return fragment.nextPage;
  }

  public static List getGoods(CollectionFragment fragment)
  {
    return fragment.goods;
  }

  public static BaseListAdapter getAdapter(CollectionFragment fragment)
  {
    return fragment.adapter;
  }

  /**
   * This is the intended way to build the fragment, because onCreate reads the user id from the
   * arguments Bundle set here.
   */
  public static CollectionFragment newInstance(long userId)
  {
    CollectionFragment f = new CollectionFragment();
    Bundle args = new Bundle();
    args.putLong("userId", userId);
    f.setArguments(args);
    return f;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // This needs the Bundle from newInstance; a fragment built without arguments gets null from
    // getArguments and fails here.
    this.userId = getArguments().getLong("userId");
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.fragment_gridview;
  }

  @Override
  protected void initView()
  {
    this.gridView = findView(R.id.gridview);
    this.adapter = new CollectionFragmentAdapter(this, getActivity(), this.goods, R.layout.item_user_goodsdetails);
    this.gridView.setAdapter(this.adapter);

    // Placeholder for an empty goods list. It is added to the grid's parent at MATCH_PARENT size
    // so it fills the space the grid would take.
    ImageView emptyView = new ImageView(getActivity());
    emptyView.setImageResource(R.drawable.list_empty);
    emptyView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    ((ViewGroup)this.gridView.getParent()).addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    this.gridView.setEmptyView(emptyView);

    this.gridView.setOnScrollListener(new CollectionFragmentScrollListener(this));
  }

  @Override
  protected void initData()
  {
    // Resets paging before the first request, so re-running initData starts again at page 1.
    this.nextPage = 1;
    loadGoods();
  }
  @Override
  protected void onAfterCreate() {
	    super.onAfterCreate();

	    // Both actions must be sent with exactly these strings, including the embedded space.
	    registerActionReceiver(new CollectionFragmentReceiver(), new String[] { "fensarel.everyonelove .collect.cancle", "fensarel.everyonelove .collect.success" });
	  }
  private void loadGoods()
  {
    // Overwrites loadRequest with the newest handle and requests the page in nextPage without
    // changing it.
    this.loadRequest = ShopApi.listCollections(this.userId, this.nextPage, new CollectionFragmentLoadCallback(this));
  }

  /**
   * Stops at the first matching id so the for-each iterator is never used after the list changes.
   * The grid is refreshed even when no entry matched.
   */
  public void removeGoods(long goodsId)
  {
    for (GoodsFavorite g : this.goods)
    {
      if (g.goodsId == goodsId)
      {
        this.goods.remove(g);
        break;
      }
    }

    this.adapter.notifyDataSetChanged();
  }

  class CollectionFragmentReceiver extends BroadcastReceiver
  {
    private CollectionFragmentReceiver()
    {
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
      if (intent.getAction().equals("fensarel.everyonelove .collect.cancle"))
      {
        // Falls back to 0L when the broadcast has no "goodsId" extra.
        long goodsId = intent.getLongExtra("goodsId", 0L);
        CollectionFragment.this.removeGoods(goodsId);
      }
      else if (intent.getAction().equals("fensarel.everyonelove .collect.success"))
      {
        // Loads the page currently stored in nextPage; earlier entries in goods are not cleared
        // here.
        CollectionFragment.this.loadGoods();
      }
    }
  }
}
