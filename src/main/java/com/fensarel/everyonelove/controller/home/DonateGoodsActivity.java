/*
 * Lets the user donate goods: pick one photo, enter the express company, the tracking number and
 * an optional memo, then submit. Submission runs in stages. validateInput checks and stores the
 * fields, and a progress dialog that cannot be cancelled appears. BitmapCompressor then compresses
 * the chosen image with a DonateGoodsUploadListener. When a message with what 200 and a "path"
 * entry reaches handleMessage, uploadImageFile uploads that file, and DonateGoodsImageCallback can
 * call submitGoods with the resulting URL so submitGoodsInfo sends the final request.
 */
package com.fensarel.everyonelove.controller.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;
import com.fensarel.everyonelove.tools.album.AlbumActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import st.widget.dialog.ProgressDialogFragment;

import unnamed.BitmapCompressor;
import unnamed.DonateGoodsImageCallback;
import unnamed.DonateGoodsSubmitCallback;
import unnamed.DonateGoodsUploadListener;
import unnamed.ImageLoader;
import unnamed.Navigator;
import unnamed.ShopApi;
import unnamed.ToastUtil;

public class DonateGoodsActivity extends BaseExitActivity implements
		Callback, OnClickListener {
	public static final String EXTRA_DONATE_ID = "donateId";
	/**
	 * The only message code handleMessage acts on; helper classes post to the handler they get
	 * from getHandler.
	 */
	private static final int MSG_IMAGE_COMPRESSED = 200;
	/**
	 * Request code for the album; onActivityResult accepts results only for this code.
	 */
	private static final int REQUEST_PICK_IMAGE = 100;

	private ImageView photoView;
	private EditText expressCompanyInput;
	private EditText expressNoInput;
	private EditText memoInput;
	/**
	 * Null until an image is picked; validateInput rejects an empty path.
	 */
	private String imagePath;
	private String expressCompany;
	private String expressNo;
	private String memo;
	private long donateId;
	private DialogFragment progressDialog = null;
	/**
	 * Created in initData with the activity as its Callback, bound to the looper of the thread
	 * that calls initData.
	 */
	private Handler handler = null;

	public static  Handler getHandler(DonateGoodsActivity activity) {
		return activity.handler;
	}

	public static void submitGoods(DonateGoodsActivity activity,String imageUrl) {
		activity.submitGoodsInfo(imageUrl);
	}

	public static DialogFragment getProgressDialog(DonateGoodsActivity activity) {
		return activity.progressDialog;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_publish_contribution;
	}

	@Override
	protected void initView() {
		setActionTitle("我要捐物");
		bindClickIds(new int[] { R.id.imgbtn_action_back, R.id.img_photo, R.id.btn_default });
		photoView = findView(R.id.img_photo);
		expressCompanyInput = findView(R.id.et_express_name);
		expressNoInput = findView(R.id.et_express_no);
		memoInput = findView(R.id.et_memo);
	}

	@Override
	protected void initData() {
		handler = new Handler(this);
		donateId = getIntent().getLongExtra(EXTRA_DONATE_ID, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgbtn_action_back:
			 finish();
			break;
		case R.id.img_photo:
			Navigator.openAlbumSingle(this, REQUEST_PICK_IMAGE);
			break;
		case R.id.btn_default:
			int rsCode = validateInput();
			if (rsCode == 0) {
				progressDialog = ProgressDialogFragment
						.createBuilder(this, getSupportFragmentManager()).setMessage("提交中……").show();
				progressDialog.setCancelable(false);
				uploadSelectedImage();
			}
			break;
		}

	}

	private void uploadSelectedImage() {
		ArrayList<String> list = new ArrayList<String>();
		// The compressor takes a list, so the single chosen path is wrapped in one.
		list.add(imagePath);
		BitmapCompressor.compressImages(this, list,
				new DonateGoodsUploadListener(this));
	}

	private int validateInput() {
		// Every failure returns 1; 0 means all required fields passed.
		int rsCode = 1;
		if (TextUtils.isEmpty(imagePath)) {
			ToastUtil.show("请选择图片！");
			return rsCode;
		}

		expressCompany = expressCompanyInput.getText().toString().trim();
		if (TextUtils.isEmpty(expressCompany)) {
			ToastUtil.show("快递公司不能空！");
			return rsCode;
		}

		expressNo = expressNoInput.getText().toString().trim();
		if (TextUtils.isEmpty(expressNo)) {
			ToastUtil.show("快递单号不能空！");
			return rsCode;
		}

		// Memo is optional; an empty string is stored and sent.
		memo = memoInput.getText().toString().trim();

		return 0;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == MSG_IMAGE_COMPRESSED) {
			String path = msg.getData().getString("path");
			uploadImageFile(path);
		}
		// Returning false lets Handler also run its own handleMessage after this callback.
		return false;
	}

	private void uploadImageFile(String path) {
		List<File> fileList = new ArrayList<File>();
		// Uploads the compressed file at the given path, not the original image.
		fileList.add(new File(path));
		ShopApi.uploadGoodsImages(fileList, new DonateGoodsImageCallback(this,path));
	}

	private void submitGoodsInfo(String imageUrl) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// donateId is 0 when the intent lacked the extra.
		paramMap.put("DonationID", donateId);
		paramMap.put("ExpressCompany", expressCompany);
		paramMap.put("ExpressNo", expressNo);
		paramMap.put("GoodsImageUrl", imageUrl);
		paramMap.put("Memo", memo);

		ShopApi.submitDonateGoods(paramMap, new DonateGoodsSubmitCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The album returns two shapes: with result code REQUEST_CODE_CAMERA the path is under
		// "dataString", and with RESULT_OK it is the first entry of the "dataList" list. Any other
		// result leaves imagePath unchanged.
		if (requestCode == REQUEST_PICK_IMAGE && resultCode == AlbumActivity.REQUEST_CODE_CAMERA) {
			imagePath = data.getStringExtra("dataString");
			ImageLoader.getInstance().loadImage(imagePath, photoView);
		} else if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			ArrayList<String> pathList = bundle.getStringArrayList("dataList");
			if (pathList != null) {
				imagePath = pathList.get(0);
				ImageLoader.getInstance().loadImage(imagePath, photoView);
			}
		}

	}

}
