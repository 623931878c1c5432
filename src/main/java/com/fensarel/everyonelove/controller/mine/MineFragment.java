/*
 * The "mine" tab: it shows the signed-in user's avatar, blurred background and nickname, refreshes
 * the balance each time it resumes, and routes each menu entry to another screen or action. The
 * profile comes from UserStorage, and when nothing is stored it is fetched with
 * RequestApi.fetchProfile; showUserInfo is the path back into updateUserInfo. The balance, heart,
 * contribution and level views are filled by the request callbacks through the static getters. A
 * broadcast receiver updates the avatar, the name or the balance when other screens announce a
 * change.
 */
package com.fensarel.everyonelove.controller.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseFragment;

import st.widget.DampScrollView;

import unnamed.ServerConfig;
import unnamed.MineFragmentLoadCallback;
import unnamed.MineFragmentUserCallback;
import unnamed.Navigator;
import unnamed.PreferenceUtil;
import unnamed.RequestApi;
import unnamed.ServiceLocator;
import unnamed.ShareHelper;
import unnamed.UserProfile;
import unnamed.UserStorage;

public class MineFragment extends BaseFragment
  implements View.OnClickListener
{
  /**
   * View references filled in initView; the callbacks and the receiver write to them later.
   */
  private ImageView headImage;
  private ImageView levelImage;
  private TextView contributeText;
  private TextView nameText;
  private ImageView bgImage;
  private TextView heartText;
  private TextView balanceText;
  private DampScrollView scrollView;
  private RelativeLayout headerLayout;

  // Accessors used by the request callbacks
  public static TextView getBalanceText(MineFragment fragment)
  {
    return fragment.balanceText;
  }

  public static void showUserInfo(MineFragment fragment, UserProfile user)
  {
    fragment.updateUserInfo(user);
  }

  public static TextView getHeartText(MineFragment fragment)
  {
    return fragment.heartText;
  }

  public static TextView getContributeText(MineFragment fragment)
  {
    return fragment.contributeText;
  }

  public static ImageView getLevelImage(MineFragment fragment)
  {
    return fragment.levelImage;
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.fragment_mine;
  }

  @Override
  protected void onAfterCreate()
  {
    super.onAfterCreate();

    // The three refresh actions carry different extras ("userHead", "userName" or none), and
    // onReceive tells them apart by action.
    registerActionReceiver(new MineRefreshReceiver(), new String[] { "fensarel.everyonelove .refresh.head", "fensarel.everyonelove .refresh.name", "fensarel.everyonelove .refresh.balance" });
  }

  @Override
  protected void initView()
  {
    setActionTitle("我的");
    // Every id listed here must also have a case in onClick, or the tap does nothing.
    bindClickIds(new int[] { R.id.img_head, R.id.tv_onsell, R.id.tv_community, R.id.tv_activity, R.id.tv_reset, R.id.tv_help, R.id.tv_recommend, R.id.tv_feedback, R.id.tv_about, R.id.tv_exit });

    this.scrollView = findView(R.id.dsv_sampscrollview);
    this.headerLayout = findView(R.id.rl_header);
    // The header layout is passed to the scroll view as its damp view.
    this.scrollView.setDampView(this.headerLayout);

    this.headImage = findView(R.id.img_head);
    this.levelImage = findView(R.id.img_level);
    this.contributeText = findView(R.id.tv_contribute);
    this.nameText = findView(R.id.tv_name);
    this.bgImage = findView(R.id.img_bg);
    this.heartText = findView(R.id.tv_heart);
    this.balanceText = findView(R.id.tv_balance);
  }

  @Override
  protected void initData()
  {
    // Uses the stored profile; a null result makes updateUserInfo fetch it from the server.
    updateUserInfo(UserStorage.loadUser(getActivity()));
  }

  @Override
  public void onResume()
  {
    super.onResume();

    // Runs on every resume, not just once, so a balance changed on another screen is fetched again
    // when the user comes back.
    refreshBalance();
  }

  private void refreshBalance()
  {
    // The result is written to the views by MineFragmentLoadCallback, which gets the text and
    // image views through the static getters.
    RequestApi.fetchBalance(new MineFragmentLoadCallback(this));
  }

  private void updateUserInfo(UserProfile user)
  {
    // With no profile, nothing is drawn now; the fetch callback supplies the data later.
    if (user == null)
      RequestApi.fetchProfile(new MineFragmentUserCallback(this));
    else {
      ServiceLocator.getImageLoaderHelper().loadImage(user.headImageUrl, this.headImage);
      // The avatar URL is loaded twice: plain into the head image and blurred into the background.
      ServiceLocator.getImageLoaderHelper().loadBlurredImage(user.headImageUrl, this.bgImage);
      this.nameText.setText(user.nickname);
    }
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
    case R.id.img_head:
      Navigator.openActivity(
        getActivity(), MineInfoActivity.class);
      break;
    case R.id.tv_onsell:
      Navigator.openActivity(getActivity(), MineGoodsActivity.class);
      break;
    case R.id.tv_community:
      Navigator.openDonateFragment(getActivity());
      break;
    case R.id.tv_activity:
      Navigator.openActivityFragment(getActivity());
      break;
    case R.id.tv_reset:
      Navigator.openActivity(getActivity(), ResetPasswordActivity.class);
      break;
    case R.id.tv_help:
      Navigator.openWebView(getActivity(), ServerConfig.helpUrl, "帮助中心");
      break;
    case R.id.tv_feedback:
      Navigator.openActivity(getActivity(), FeedbackActivity.class);
      break;
    case R.id.tv_recommend:
      String imageUrl = ServerConfig.logoUrl;
      // The stored phone defaults to "" when absent, which leaves the parentheses in the share
      // text empty.
      String userPhone = PreferenceUtil.getString(getActivity(), "userPhone", "");
      // The phone number is placed inside the parentheses after the link text, for example
      // "(5550100)".
      String content = String.format("推荐注册[示例公益](%s)，用爱连接你我！", userPhone);
      String targetUrl = ServerConfig.aboutDownloadUrl;

      // Shares the logo image, a fixed title, the text above and the download page URL.
      ShareHelper.openShareBoard(getActivity(), imageUrl, "加入示例公益，用爱连接你我！", content, targetUrl);
      break;
    case R.id.tv_about:
      Navigator.openActivity(getActivity(), AboutActivity.class);
      break;
    case R.id.tv_exit:
      Navigator.logout(getActivity());
      break;
    }
  }

  class MineRefreshReceiver extends BroadcastReceiver
  {
    private MineRefreshReceiver()
    {
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
      if (intent.getAction().equals("fensarel.everyonelove .refresh.head"))
      {
        // The head broadcast must carry the new URL in "userHead"; it updates both the avatar and
        // the blurred background.
        String headUrl = intent.getStringExtra("userHead");
        ServiceLocator.getImageLoaderHelper().loadImage(headUrl, MineFragment.this.headImage);
        ServiceLocator.getImageLoaderHelper().loadBlurredImage(headUrl, MineFragment.this.bgImage);
      }
      else if (intent.getAction().equals("fensarel.everyonelove .refresh.name"))
      {
        String userName = intent.getStringExtra("userName");
        MineFragment.this.nameText.setText(userName);
      }
      else if (intent.getAction().equals("fensarel.everyonelove .refresh.balance"))
      {
        // A balance broadcast carries no value and just triggers the same fetch that onResume
        // uses.
        MineFragment.this.refreshBalance();
      }
    }
  }
}
