/*
 * Shows one donation project, identified by the long donateId from the intent. initData shows a
 * progress bar and asks ShopApi for the detail. DonateDetailCallback receives the activity: it
 * stores the result with setDonateInfo, binds it with refreshView, and reaches the views and the
 * progress bar through the static accessors. bindDetail fills in the cover, title, publisher and
 * date range, a money section and a goods section depending on which kinds of donation the project
 * accepts, and the HTML body. The buttons open lists, payment or goods-donation screens, or a
 * share board, and onActivityResult forwards SSO results to the service that board returned.
 */
package com.fensarel.everyonelove.controller.home;

import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import unnamed.ServerConfig;
import unnamed.DateFormatter;
import unnamed.DonateDetailCallback;
import unnamed.DonationDetail;
import unnamed.HtmlImageGetter;
import unnamed.LoadingDrawable;
import unnamed.Navigator;
import unnamed.ScreenUtils;
import unnamed.ServiceLocator;
import unnamed.ShareHelper;
import unnamed.ShopApi;

public class DonateDetailActivity extends BaseExitActivity implements
		OnClickListener {
	public static final String EXTRA_DONATE_ID = "donateId";
	private ProgressBar progressBar;
	private ImageView coverImage;
	private TextView titleView;
	private TextView publisherView;
	private TextView validityView;
	private ProgressBar percentBar;
	private LinearLayout donationLayout;
	private TextView donationView;
	private LinearLayout contributionLayout;
	private TextView contributionView;
	private TextView contentView;
	private LinearLayout wantLayout;
	private Button wantDonationButton;
	private Button wantContributionButton;
	/**
	 * Stays 0 when the intent has no donateId extra.
	 */
	private long donateId = 0;
	/**
	 * Set only when the share board opens; until then onActivityResult skips SSO handling.
	 */
	private UMSocialService shareService;
	/**
	 * Null until the callback stores a detail; bindDetail and the share branch both handle null.
	 */
	private DonationDetail donateInfo;

	/**
	 * Exposes the inherited view lookup to helper classes that hold the activity.
	 */
	public static View findView(DonateDetailActivity activity, int id) {
		return activity.findView(id);
	}

	public static DonationDetail setDonateInfo(DonateDetailActivity activity,
			DonationDetail info) {
		activity.donateInfo = info;
		return info;
	}

	public static void refreshView(DonateDetailActivity activity) {
		activity.bindDetail();
	}

	public static ProgressBar getProgressBar(DonateDetailActivity activity) {
		return activity.progressBar;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_donate_detail;
	}

	@Override
	protected void initView() {
		setActionTitle("项目详情");
		bindClickIds(new int[] { R.id.btn_back, R.id.img_share, R.id.btn_donation,
				R.id.btn_contribution, R.id.btn_want_donation,
				R.id.btn_want_contribution });
		progressBar = findView(R.id.progress);
		// A non-circular LoadingDrawable with a decelerating interpolator replaces the default
		// spinner.
		progressBar.setIndeterminateDrawable(new LoadingDrawable.Builder(this)
				.setInterpolator(new DecelerateInterpolator())
				.setCircular(false).build());
		coverImage = findView(R.id.img_cover);
		// Cover height is three quarters of the screen width: a 1080 px wide screen gives an 810
		// px tall, 4:3 image.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
				ScreenUtils.getScreenWidth(this) * 3 / 4);
		coverImage.setLayoutParams(lp);
		titleView = findView(R.id.tv_title);
		publisherView = findView(R.id.tv_publisher);
		validityView = findView(R.id.tv_validity);
		percentBar = findView(R.id.pb_percent);
		donationLayout = findView(R.id.ll_donation);
		donationView = findView(R.id.tv_donation);
		contributionLayout = findView(R.id.ll_contribution);
		contributionView = findView(R.id.tv_contribution);
		contentView = findView(R.id.tv_content);
		wantLayout = findView(R.id.ll_want);
		wantDonationButton = findView(R.id.btn_want_donation);
		wantContributionButton = findView(R.id.btn_want_contribution);
	}

	@Override
	protected void initData() {
		donateId = getIntent().getLongExtra(EXTRA_DONATE_ID, 0);
		progressBar.setVisibility(View.VISIBLE);
		loadDetail();
	}

	private void loadDetail() {
		ShopApi.fetchDonateDetail(donateId, new DonateDetailCallback(this));
	}

	private void bindDetail() {
		// Nothing is bound while the detail is null.
		if (donateInfo != null) {
			ServiceLocator.getImageLoaderHelper().loadImage(donateInfo.imageUrl,
					coverImage);
			titleView.setText(donateInfo.donationName);
			publisherView.setText(donateInfo.sponsorName);
			validityView
					.setText(String.format(
							"%s 至 %s",
							DateFormatter.formatDate(donateInfo.beginDate),
							DateFormatter.formatDate(donateInfo.endDate)));
			// The percentage is scaled by 100 and truncated: donatePercent 0.375 gives progress
			// 37.
			if (donateInfo.isDonateMoney) {
				percentBar.setVisibility(View.VISIBLE);
				percentBar.setProgress((int) (donateInfo.donatePercent * 100.0));
				donationLayout.setVisibility(View.VISIBLE);
				// The amounts are cast to int, so 1234.9 shows as 1234; font tags color the
				// numbers.
				donationView.setText(Html.fromHtml("已募<font color=\"red\">"
						+ (int) donateInfo.donateAmount
						+ "</font>元 ｜ 目标<font color=\"black\">"
						+ (int) donateInfo.targetAmount
						+ "</font> 元 | 捐款<font color=\"red\">"
						+ donateInfo.donateMoneyNum + "</font>人"));
				wantDonationButton.setVisibility(View.VISIBLE);
			}
			// Checked separately from the money flag, so both sections can appear at once.
			if (donateInfo.isDonateGoods) {
				contributionLayout.setVisibility(View.VISIBLE);
				contributionView.setText(Html
						.fromHtml("捐物<font color=\"red\">"
								+ donateInfo.donateGoodsNum + "</font>人"));
				wantContributionButton.setVisibility(View.VISIBLE);
			}
			setHtmlText(contentView, donateInfo.memo);

			// Status 9 hides the whole row of "want to" buttons; any other status shows it.
			if (donateInfo.status ==9) {
				wantLayout.setVisibility(View.GONE);
			} else {
				wantLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * HtmlImageGetter receives the target TextView for the body's images, and LinkMovementMethod
	 * makes the links in the text clickable.
	 */
	private void setHtmlText(TextView textView, String rawText) {
		Spanned spanned = Html.fromHtml(rawText, new HtmlImageGetter(textView),
				null);
		textView.setText(new SpannableStringBuilder(spanned));
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_donation:
			Navigator.openDonatePayList(this, donateId);
			break;
		case R.id.btn_contribution:
			Navigator.openDonateGoodsList(this, donateId);
			break;
		case R.id.btn_want_donation:
			// Navigates only when checkLoggedIn returns true.
			if (Navigator.checkLoggedIn(this)) {
				Navigator.openDonatePay(this, donateId);
			}
			break;
		case R.id.btn_want_contribution:
			if (Navigator.checkLoggedIn(this)) {
				Navigator.openDonateGoods(this, donateId);
			}
			break;
		case R.id.btn_back:
			finish();
			break;
		case R.id.img_share:
			// The share link is donationDetailUrl followed by the id. If the detail has not
			// loaded, the icon and title fall back to empty strings.
			String linkUrl = ServerConfig.donationDetailUrl + donateId;
			String iconUrl = donateInfo == null ? "" : donateInfo.imageUrl;
			String weiboText = "加入暖心社，用爱连接你我！";
			String title = donateInfo == null ? "" : donateInfo.donationName;
			// Kept so onActivityResult can pass SSO results to this service.
			shareService = ShareHelper.openShareBoard(this, iconUrl, weiboText,
					title, linkUrl);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** 将SSO授权结果交给分享服务处理 */
		if (shareService != null) {
			UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(
					requestCode);
			if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			}
		}
	}

}
