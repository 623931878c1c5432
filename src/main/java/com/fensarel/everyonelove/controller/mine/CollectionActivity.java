/*
 * Shows a grid of a user's favourited goods, loaded page by page through ShopApi.listCollections.
 * initData reads the user id from the launching intent and requests the page held in nextPage. The
 * adapter, the scroll listener and the load callback reach this activity's paging state (goods,
 * nextPage, canLoadMore, totalCount, loadRequest) only through the static accessors below. A
 * broadcast receiver, registered after init, removes an entry when a cancel action arrives and
 * issues another load when a success action arrives.
 */
package com.fensarel.everyonelove.controller.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.CollectionActivityAdapter;
import unnamed.CollectionActivityLoadCallback;
import unnamed.CollectionActivityScrollListener;
import unnamed.GoodsFavorite;
import com.loopj.android.http.RequestHandle;
import unnamed.ShopApi;

public class CollectionActivity
  extends BaseExitActivity implements View.OnClickListener
{
  /**
   * initData reads the intent with the literal "userId", not with this constant, so both must stay
   * equal.
   */
  public static final String userIdExtra = "userId";
  private GridView gridView;
  /**
   * The adapter is given this same list instance, so changes made here appear once
   * notifyDataSetChanged runs.
   */
  private List<GoodsFavorite> goods = new ArrayList();
  private boolean canLoadMore = false;
  private BaseListAdapter<GoodsFavorite> adapter;
  private long userId;
  private int nextPage = 1;
  /**
   * Handle of the most recent listCollections call; each load overwrites it.
   */
  private RequestHandle loadRequest;
  private int totalCount;

  // Accessors used by the adapter, scroll listener and load callback
  public static int setTotalCount(CollectionActivity activity, int totalCount)
  {
    activity.totalCount = totalCount;
    return totalCount;
  }

  public static boolean canLoadMore(CollectionActivity activity)
  {
    return activity.canLoadMore;
  }

  public static boolean setCanLoadMore(CollectionActivity activity, boolean canLoadMore)
  {
    activity.canLoadMore = canLoadMore;
    return canLoadMore;
  }

  public static int getTotalCount(CollectionActivity activity)
  {
    return activity.totalCount;
  }

  public static RequestHandle getLoadRequest(CollectionActivity activity)
  {
    return activity.loadRequest;
  }

  /**
   * Post-increment: it returns the page about to be used and then advances, so with nextPage at 1
   * it returns 1 and leaves 2.
   */
  public static int getAndIncrementNextPage(CollectionActivity activity)
  {
    return activity.nextPage++;
  }

  public static void requestGoods(CollectionActivity activity)
  {
    activity.loadGoods();
  }

  public static int getNextPage(CollectionActivity activity)
  {
    return activity.nextPage;
  }

  public static List getGoods(CollectionActivity activity)
  {
    return activity.goods;
  }

  public static BaseListAdapter getAdapter(CollectionActivity activity)
  {
    return activity.adapter;
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_community;
  }

  @Override
  protected void initView()
  {
    bindClickIds(new int[] { R.id.imgbtn_action_back });
    setActionTitle("我的收藏");

    this.gridView = findView(R.id.gridview);

    this.adapter = new CollectionActivityAdapter(this, this, this.goods, R.layout.item_user_goodsdetails);
    this.gridView.setAdapter(this.adapter);

    // setEmptyView only toggles visibility and does not add the view, so the image is first
    // attached to the grid's parent.
    ImageView emptyView = new ImageView(this);
    emptyView.setImageResource(R.drawable.list_empty);
    emptyView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    ((ViewGroup)this.gridView.getParent()).addView(emptyView);
    this.gridView.setEmptyView(emptyView);

    this.gridView.setOnScrollListener(new CollectionActivityScrollListener(this));
  }

  @Override
  protected void initData()
  {
    // If the extra is missing, the id falls back to 0L.
    this.userId = getIntent().getLongExtra("userId", 0L);

    // The page is reset before the first request so that a re-run of initData starts from page 1.
    this.nextPage = 1;
    loadGoods();
  }
  
  @Override
  protected void onAfterInit() {
	    super.onAfterInit();

	    // Both action strings, including the space after "everyonelove", must match the sender
	    // character for character or the receiver never fires.
	    registerActionReceiver(new CollectionActivityReceiver(), new String[] { "fensarel.everyonelove .collect.cancle", "fensarel.everyonelove .collect.success" });
	  }

  private void loadGoods()
  {
    // Requests whatever page nextPage holds; advancing it is left to getAndIncrementNextPage.
    this.loadRequest = ShopApi.listCollections(this.userId, this.nextPage, new CollectionActivityLoadCallback(this));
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

  /**
   * Removes only the first entry with a matching id. The break leaves the for-each loop right
   * after the remove, so the iterator is not advanced over a modified list, which would throw
   * ConcurrentModificationException. The adapter is notified even when nothing matched.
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

  class CollectionActivityReceiver extends BroadcastReceiver
  {
    private CollectionActivityReceiver()
    {
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
      if (intent.getAction().equals("fensarel.everyonelove .collect.cancle"))
      {
        // A broadcast without "goodsId" yields 0L.
        long goodsId = intent.getLongExtra("goodsId", 0L);
        CollectionActivity.this.removeGoods(goodsId);
      }
      else if (intent.getAction().equals("fensarel.everyonelove .collect.success"))
      {
        // Reloads at the current nextPage value, which this receiver does not reset.
        CollectionActivity.this.loadGoods();
      }
    }
  }
}
