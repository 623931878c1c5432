/*
 * Shows one event ticket to a ticket checker and lets them mark it as used. initData reads the
 * activity id and requests the ticket details, and the request's callback passes them to
 * bindTicket through the static accessor. The button opens a warning dialog that cannot be
 * cancelled. Its confirm listener calls the static checkTicket, which shows a progress dialog and
 * then sends the check request. Callbacks reach that dialog through getProgressDialog.
 */
package com.fensarel.everyonelove.controller.mine;

import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import st.widget.dialog.ProgressDialogFragment;

import unnamed.NetImageLoader;
import unnamed.DateFormatter;
import unnamed.AlertDialogBuilder;
import unnamed.CheckTicketCancelListener;
import unnamed.CheckTicketConfirmListener;
import unnamed.TicketDetailCallback;
import unnamed.CheckTicketCallback;
import unnamed.ShopApi;
import unnamed.ActivityDetail;

public class CheckTicketActivity extends BaseExitActivity implements View.OnClickListener {

    /**
     * The id is read with getIntExtra, so a missing extra gives 0, and 0 is still sent in both
     * requests.
     */
    public static final String EXTRA_ACTIVITY_ID = "activityID";

    private ImageView coverImage;
    private TextView titleText;
    private TextView timeText;
    private TextView stateText;
    private TextView ticketNameText;
    private TextView priceText;
    private TextView buyInfoText;
    private ImageView doneImage;
    private Button actionButton;

    private int activityId;

    // Accessors used by the dialog listeners and callbacks
    public static void bindTicket(CheckTicketActivity activity, ActivityDetail detail) {
        activity.bindTicket(detail);
    }

    public static void loadTicket(CheckTicketActivity activity) {
        activity.loadTicket();
    }

    public static void checkTicket(CheckTicketActivity activity) {
        // The progress dialog is created before the request starts, so getProgressDialog can
        // return it to the request's callback. Before the first check, getProgressDialog returns
        // null.
        activity.createProgressDialog();
        activity.checkTicket();
    }

    public static DialogFragment getProgressDialog(CheckTicketActivity activity) {
        return activity.progressDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_ticket;
    }

    @Override
    protected void initView() {
        setActionTitle("验票");
        bindClickIds(new int[]{
                R.id.imgbtn_action_back,
                R.id.btn_default
        });

        coverImage = findView(R.id.img_cover);
        titleText = findView(R.id.tv_title);
        timeText = findView(R.id.tv_time);
        stateText = findView(R.id.tv_state);
        ticketNameText = findView(R.id.tv_ticket_name);
        priceText = findView(R.id.tv_ticket_price);
        buyInfoText = findView(R.id.tv_buy_info);
        doneImage = findView(R.id.img_is_done);
        actionButton = findView(R.id.btn_default);

    }

    @Override
    protected void initData() {
        activityId = getIntent().getIntExtra(EXTRA_ACTIVITY_ID, 0);
        loadTicket();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_default:
                showConfirmDialog();
                break;
            case R.id.imgbtn_action_back:
                finish();
                break;
            default:
                break;

        }
    }

    private void showConfirmDialog() {
        // Because the dialog cannot be cancelled, it closes only through its two buttons.
        AlertDialogBuilder dialog = new AlertDialogBuilder(this).builder()
                .setTitle("确认验票")
                .setMessage("验票按钮为验票人员验证票务使用，验票后该票将失效，请勿随意确认！")
                .setCancelable(false)
                .setGravity(Gravity.CLIP_VERTICAL | Gravity.CENTER_HORIZONTAL);
        dialog.setNegativeButton("取消", new CheckTicketCancelListener(this));
        dialog.setPositiveButton("确定", new CheckTicketConfirmListener(this));
        dialog.show();
    }


    /**
     * This stays null until the first check. Each check replaces it with a new dialog.
     */
    private DialogFragment progressDialog = null;

    private void createProgressDialog() {
        progressDialog = ProgressDialogFragment.createBuilder(this, getSupportFragmentManager()).setMessage("提交中……").show();
        // Not cancelable, so the user cannot dismiss it while the check is pending.
        progressDialog.setCancelable(false);
    }


    private void bindTicket(ActivityDetail detail) {
        String url = detail.imageUrl;
        // For a non-empty URL containing "oos", the suffix "@80w_80h.jpg" is appended. Empty URLs
        // and other URLs are used as given.
        if (!TextUtils.isEmpty(url) && url.contains("oos")) {
            url += "@80w_80h.jpg";
        }
        new NetImageLoader().display(url, coverImage);
        titleText.setText(detail.activityName);
        timeText.setText(String.format("%s 至 %s", DateFormatter.formatDate(detail.beginDate), DateFormatter.formatDate(detail.endDate)));
        // An activity status of 1 shows "未开始", 2 shows "进行中", and any other value shows "已结束".
        if (detail.activityStatus == 1) {
            stateText.setText("未开始");
        } else if (detail.activityStatus == 2) {
            stateText.setText("进行中");
        } else {
            stateText.setText("已结束");
        }
        ticketNameText.setText(detail.ticketName);
        priceText.setText("¥" + detail.price);
        buyInfoText.setText(detail.trueName + " | " + detail.mobile);
        // A ticket status of 1 shows the done image. Any other value hides it.
        if (detail.ticketStatus == 1) {
            doneImage.setVisibility(View.VISIBLE);
        } else {
            doneImage.setVisibility(View.GONE);
        }
        // The check button appears only when payStatus is 1, activityStatus is 2 and ticketStatus
        // is 0. For example, a paid ticket whose activityStatus is 1 gets no button.
        if (detail.payStatus == 1 && detail.activityStatus == 2 && detail.ticketStatus == 0) {
            actionButton.setVisibility(View.VISIBLE);
        } else {
            actionButton.setVisibility(View.GONE);
        }
    }

    private void loadTicket() {
        ShopApi.getCheckTicketInfo(activityId, new TicketDetailCallback(this));
    }

    private void checkTicket() {
        ShopApi.checkTicket(activityId, new CheckTicketCallback(this));
    }

}
