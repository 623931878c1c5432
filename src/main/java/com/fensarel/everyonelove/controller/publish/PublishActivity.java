/*
 * Collects a charity-sale item (photos, title, detail, category, love count, delivery mode and
 * pickup address) and publishes it as a new item or saves edits to an existing one when a goods id
 * is passed in. All form state lives in one PublishData instance that the views, result handlers
 * and outside callbacks read and write. The public static accessors let those callbacks (goods,
 * address, landmark, compress and upload) reach private fields and steps. Publishing runs as a
 * loop: validate, upload local images in small batches through compress, handler message and
 * upload callback, then submit once no local paths remain.
 */
package com.fensarel.everyonelove.controller.publish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;
import com.fensarel.everyonelove.controller.mine.AddressManageActivity;
import com.fensarel.everyonelove.tools.album.AlbumActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import st.widget.HorizontalListView;
import st.widget.dialog.ProgressDialogFragment;
import st.widget.dialog.SimpleDialogFragment;

import unnamed.BaseListAdapter;
import unnamed.BitmapCompressor;
import unnamed.GoodsDetail;
import unnamed.PublishGoodsLoadCallback;
import unnamed.AddressCheckCallback;
import unnamed.AddressLoadCallback;
import unnamed.EditResultCallback;
import unnamed.NetworkUtil;
import unnamed.Navigator;
import unnamed.LandmarkListCallback;
import unnamed.PhotoUploadCallback;
import unnamed.PublishPhotoAdapter;
import unnamed.PublishPhotoClickListener;
import unnamed.PublishSubmitCallback;
import unnamed.PublishUploadListener;
import unnamed.RegionApi;
import unnamed.RequestApi;
import unnamed.ShopApi;
import unnamed.ToastUtil;
import unnamed.UserAddress;

/**
 *  发布宝贝
 */
public class PublishActivity extends BaseExitActivity implements Handler.Callback, View.OnClickListener {

    public static final String TAG = "Publish";

    /**
     * Also used by other screens, since it is public; results for this code carry the chosen
     * address id under EXTRA_ID.
     */
    public static final int REQUEST_ADDRESS = 109;

    public static final String EXTRA_GOODS_ID = "goodsId";
    public static final String EXTRA_ID = "id";

    private static final int REQUEST_PICK_IMAGES = 100;
    private static final int REQUEST_CATEGORY = 101;
    private static final int REQUEST_EXPRESS = 102;
    private static final int REQUEST_LOVE_NUM = 103;
    private static final int REQUEST_IMAGE_LIST = 106;

    /**
     * Upper bound on photos; ImageAdapter stops offering the "add" cell once this many are
     * present.
     */
    public static final int MAX_IMAGES = 5;
    /**
     * What handleMessage waits for; the message's bundle must carry the compressed file paths
     * under "list".
     */
    private static final int MSG_UPLOAD_IMAGES = 200;


    private HorizontalListView imageList;
    private EditText titleEdit;
    private EditText detailEdit;
    private TextView categoryText;
    private TextView loveNumText;
    private TextView expressText;
    private LinearLayout addressLayout;
    private TextView phoneText;
    private TextView detailAddressText;
    private TextView contactDetailText;

    private BaseListAdapter<String> imageAdapter = null;
    private PublishData publishData = null;
    private Handler handler = null;
    private DialogFragment progressDialog = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initView() {
        setActionTitle("发布义卖");

        bindClickIds(new int[]{
                R.id.imgbtn_action_back,
                R.id.rl_express,
                R.id.tv_publish,
                R.id.rl_category,
                R.id.rl_love_num,
                R.id.ll_address
        });

        imageList = findView(R.id.hlv_listview);
        titleEdit = findView(R.id.et_title);
        detailEdit = findView(R.id.et_info);
        categoryText = findView(R.id.tv_category);
        loveNumText = findView(R.id.tv_love_num);
        expressText = findView(R.id.tv_express);
        addressLayout = findView(R.id.ll_address);
        phoneText = findView(R.id.tv_phone);
        detailAddressText = findView(R.id.tv_detail_add);
        contactDetailText = findView(R.id.tv_contact_detail_add2);

        // PublishData must exist before the adapter, because the adapter is bound to its
        // imagePaths list and later changes to that list show up after notifyDataSetChanged.
        publishData = new PublishData();
        imageAdapter = new PublishPhotoAdapter(this, this,
                publishData.imagePaths, R.layout.item_publish_img);
        imageList.setAdapter(imageAdapter);
        imageList.setOnItemClickListener(new PublishPhotoClickListener(this));
    }

    @Override
    protected void initData() {
        // The handler is what upload steps post MSG_UPLOAD_IMAGES to, so it must exist before any
        // publish starts.
        handler = new Handler(this);

        // With no known location, city keeps its empty default and district and landmark stay
        // null.
        if (null != App.location) {
            publishData.city = App.location.getCity();
            publishData.district = App.location.getDistrict();

            queryNearbyAddress(App.location.getLongitude(), App.location.getLatitude());
        }

        long goodsId = getIntent().getLongExtra(EXTRA_GOODS_ID, 0);
        // A goods id of 0 (the default when the extra is absent) means a new item; any other id
        // switches to edit mode and loads the item.
        if (0 != goodsId) {
            publishData.goodsId = goodsId;

            setActionTitle("编辑宝贝");

            requestGoodsDetail();
        }

        // Starts in the shipped mode; for an edited item, fillGoodsDetail later sets the real mode
        // and refreshes this view.
        expressText.setText("包邮");
        updateDeliveryView();
    }

    @Override
    protected void onAfterInit() {
        super.onAfterInit();

        // Listens for address-deleted broadcasts so a pickup address removed elsewhere is not kept
        // here.
        registerActionReceiver(new AddressDeleteReceiver(), new String[] {"fensarel.everyonelove .address.del"});

    }

    private void requestGoodsDetail() {
        ShopApi.getGoodsDetail(publishData.goodsId, new PublishGoodsLoadCallback(this));
    }

    private void fillGoodsDetail(GoodsDetail detail) {
        // Server images replace the current list, so they arrive as http URLs; publishing later
        // moves those straight into uploadedImageUrls without uploading them again.
        ArrayList<String> list = (ArrayList<String>) detail.imageList;
        if (list != null) {
            publishData.imagePaths.clear();
            publishData.imagePaths.addAll(list);
            imageAdapter.notifyDataSetChanged();
        }

        titleEdit.setText(detail.goodsName);
        detailEdit.setText(detail.memo);
        categoryText.setText(detail.categoryName);
        publishData.categoryId = detail.categoryId;
        // The view gets a "个" suffix while PublishData keeps the bare number.
        loveNumText.setText(detail.loveNum + "个");
        publishData.loveNum = detail.loveNum;
        publishData.deliveryMode = detail.deliveryMode;
        publishData.addressId = detail.addressId;

        updateDeliveryView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_action_back:
                Runtime runtime = Runtime.getRuntime();
                try {
                    // Runs the shell input command with the back key code instead of calling
                    // finish directly; an IOException is only logged.
                    runtime.exec("input keyevent " + KeyEvent.KEYCODE_BACK);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_express:
                String express = expressText.getText().toString().trim();
                Navigator.openExpressSelector(this, express, REQUEST_EXPRESS);
                break;
            case R.id.rl_love_num:
                Navigator.openLoveNumEdit(this, String.valueOf(publishData.loveNum), REQUEST_LOVE_NUM);
                break;
            case R.id.tv_publish:
                // validateInput returns 0 on success, and on failure it has already shown a toast,
                // so no dialog appears.
                if (publishData.validateInput() == 0) {

                    progressDialog = ProgressDialogFragment
                            .createBuilder(this, getSupportFragmentManager())
                            .setMessage("发布中……")
                            .show();
                    // Not cancelable, so the publish loop cannot be cut off midway; the dialog is
                    // dismissed only on the end states in publishGoodsWithImages and
                    // publishOrUploadImages, or by callbacks through getProgressDialog.
                    progressDialog.setCancelable(false);

                    for (String imagePath : publishData.imagePaths)
                    {
                        if (imagePath.startsWith("http"))
                        {
                            publishData.uploadedImageUrls.add(imagePath);
                        }
                    }
                    // Removing after the loop, not inside it, avoids changing the list while it is
                    // being iterated.
                    publishData.imagePaths.removeAll(publishData.uploadedImageUrls);

                    publishOrUploadImages();
                }
                break;
            case R.id.rl_category:
                Navigator.openActivityForResult(this, CategoryActivity.class, REQUEST_CATEGORY);
                break;
            case R.id.ll_address:
                Navigator.openActivityForResult(this,
                        AddressManageActivity.class,
                        REQUEST_ADDRESS);

                break;
        }
    }

    @Override
    public void onDialogResult(int requestType, Bundle data) {
        super.onDialogResult(requestType, data);
        // Confirming the leave dialog (its positive button) closes the screen.
        finish();
    }

    private void queryNearbyAddress(double longitude, double latitude) {
        RegionApi.queryNearby(longitude, latitude, new LandmarkListCallback(this));
    }

    /**
     * Static accessors used by the outside callback and listener classes, which receive the
     * activity and need its private state.
     */
    public static PublishActivity.PublishData getPublishData(PublishActivity context) {
        return context.publishData;
    }

    public static void setAddress(PublishActivity context, UserAddress address) {
        context.fillAddress(address);
    }

    public static void setGoodsDetail(PublishActivity context, GoodsDetail detail) {
        context.fillGoodsDetail(detail);
    }

    public static TextView getPhoneText(PublishActivity context) {
        return context.phoneText;
    }

    public static TextView getDetailAddressText(PublishActivity context) {
        return context.detailAddressText;
    }

    public static TextView getContactDetailText(PublishActivity context) {
        return context.contactDetailText;
    }

    public static DialogFragment getProgressDialog(PublishActivity context) {
        return context.progressDialog;
    }

    public static Handler getHandler(PublishActivity context) {
        return context.handler;
    }

    public static void publishOrUploadImagesFor(PublishActivity context) {
        context.publishOrUploadImages();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGES && resultCode == RESULT_OK) {
            // A full gallery pick replaces the list; a camera result (next branch) appends one
            // path instead.
            ArrayList<String> list = data.getExtras().getStringArrayList("dataList");
            if (list != null) {
                publishData.imagePaths.clear();
                publishData.imagePaths.addAll(list);
                imageAdapter.notifyDataSetChanged();
            }
        } else if(requestCode == REQUEST_PICK_IMAGES && resultCode == AlbumActivity.REQUEST_CODE_CAMERA) {
            String pathName = data.getStringExtra("dataString");
            publishData.imagePaths.add(pathName);
            imageAdapter.notifyDataSetChanged();
        } else if(requestCode == REQUEST_IMAGE_LIST && resultCode == RESULT_OK) {
            publishData.imagePaths.clear();
            publishData.imagePaths.addAll(data.getStringArrayListExtra("list"));
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_LOVE_NUM && resultCode == RESULT_OK) {
            // For example, "5" from the editor shows "5个" and stores 5; a value that does not
            // parse leaves the old loveNum.
            String loveNumStr = data.getStringExtra("content");
            loveNumText.setText(loveNumStr + "个");
            if(!TextUtils.isEmpty(loveNumStr)){
                String number = loveNumStr.replaceAll("个", "");
                try {
                    publishData.loveNum = Integer.parseInt(number);
                } catch (NumberFormatException e) {
                }
            }
        } else if (requestCode == REQUEST_EXPRESS && resultCode == RESULT_OK) {
            String express = data.getStringExtra("content");
            expressText.setText(express);
            // Only the exact text "自取" (pickup) gives mode 2; any other choice is mode 1.
            publishData.deliveryMode =  express.equals("自取") ? 2 : 1;
            updateDeliveryView();
        } else if (requestCode == REQUEST_CATEGORY && resultCode == RESULT_OK) {
            int categoryId = data.getIntExtra("categoryId", 0);
            String categoryName = data.getStringExtra("categoryName");
            String originCategory = categoryText.getText().toString().trim();

            // The id is kept only when a non-empty name comes back that differs from the one
            // shown, so re-picking the same category changes nothing.
            if (!TextUtils.isEmpty(categoryName)
                    && !originCategory.equals(categoryName)) {

                categoryText.setText(categoryName);
                publishData.categoryId = categoryId;
            }
        } else if(requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK){
            // Even an id of 0 ends up in loadSelectedAddress, which then falls back to the default
            // address because 0 is not above 0.
            long addressId = data.getLongExtra(EXTRA_ID, 0);

            publishData.addressId = addressId;
            loadSelectedAddress();
        }
    }

    /**
     * Mode 2 means pickup, so the address block is shown and filled; for mode 1 it is hidden but
     * addressId is kept.
     */
    private void updateDeliveryView() {
        if (publishData.deliveryMode == 2) {
            addressLayout.setVisibility(View.VISIBLE);
            loadSelectedAddress();
            expressText.setText("自取");
        } else {
            addressLayout.setVisibility(View.GONE);
        }
    }

    private void loadSelectedAddress() {
        // Ids of 0 or below, including the initial -1, ask for the user's default address instead.
        if(publishData.addressId > 0){
            RequestApi.fetchAddress(publishData.addressId, new AddressLoadCallback(this));
        }else{
            RequestApi.fetchDefaultAddress(new AddressCheckCallback(this));
        }
    }

    private void fillAddress(UserAddress detail) {
        // Overwrites addressId, so a default address loaded by the fallback becomes the selected
        // one.
        publishData.addressId = detail.addressId;
        phoneText.setText(detail.trueName + " " + detail.phone);
        detailAddressText.setText(detail.province + detail.city + detail.district);
        contactDetailText.setText(detail.address);
    }

    @Override
    public void onBackPressed() {
        // The title and message differ for new and edited items; the dialog's result comes back
        // through onDialogResult.
        SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                .setTitle(0 == publishData.goodsId ? "取消发布" : "取消编辑")
                .setMessage(0 == publishData.goodsId ? "确认退出发布宝贝吗?" : "确定取消编辑宝贝吗?")
                .setPositiveButtonText("确定")
                .setNegativeButtonText("取消")
                .show();
    }

    /**
     * Edit path: sends GoodsID and the edited fields but no image list, location or region, and
     * goes through submitGoods.
     */
    private void publishGoods() {
        Map<String, Object> params = new HashMap<>();
        params.put("GoodsID", publishData.goodsId);
        params.put("GoodsName", publishData.goodsName);
        params.put("CategoryID", publishData.categoryId);
        params.put("Memo", publishData.memo);

        params.put("DeliveryMode", publishData.deliveryMode);
        params.put("AddressID", publishData.addressId);

        params.put("LoveNum", publishData.loveNum);

        ShopApi.submitGoods(params, new EditResultCallback(this));
    }

    private void publishGoodsWithImages() {
        // A new item needs at least one server URL here, because by this point every local path
        // should have been uploaded.
        if (publishData.uploadedImageUrls.size() < 1) {
            ToastUtil.show("没有发布的图片信息！");
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("GoodsName", publishData.goodsName);
            params.put("Memo", publishData.memo);
            params.put("CategoryID", publishData.categoryId);

            // The uploaded URLs go as a JSON array in the order they were collected.
            JSONArray urisArray = new JSONArray();
            for (String imageUrl : publishData.uploadedImageUrls)
            {
                urisArray.put(imageUrl);
            }

            params.put("ImageList", urisArray);
            params.put("LoveNum", publishData.loveNum);
            params.put("DeliveryRegion", publishData.deliveryRegion);
            params.put("DeliveryMode", publishData.deliveryMode);
            params.put("AddressID", publishData.addressId);

            // Coordinates are sent only when a location is known; city, district and landmark are
            // sent either way, possibly empty or null.
            if (null != App.location) {
                params.put("Longitude", App.location.getLongitude());
                params.put("Latitude", App.location.getLatitude());
            }

            params.put("City", publishData.city);
            params.put("District", publishData.district);
            // landmark is never assigned in this class, so it holds whatever outside code set
            // through getPublishData.
            params.put("Landmark", publishData.landmark);

            ShopApi.submitGoodsWithImages(params, new PublishSubmitCallback(this));
        }
    }


    /**
     * Drives the upload loop: each call either submits, because no local paths remain, or starts
     * one more batch that the callbacks feed back into this method.
     */
    private void publishOrUploadImages() {

        if (publishData.imagePaths.isEmpty())
        {
            if (publishData.goodsId != 0)
            {
                publishGoods();
            }
            else
            {
                publishGoodsWithImages();
            }
        }
        else
        {
            int networkType = NetworkUtil.getNetworkType(this);
            // Batch size: when getNetworkType returns 1, three images per batch, otherwise one;
            // with 5 local images and type 1, the first batch holds paths 0 to 2.
            int waitCompressCount = 1 == networkType ? 3 : 1;

            // The pending list is rebuilt on every pass from the front of imagePaths, so paths
            // must be removed from imagePaths once uploaded or the same batch repeats.
            publishData.pendingImagePaths.clear();

            for (int i = 0; i < publishData.imagePaths.size() && i < waitCompressCount; i++){
                publishData.pendingImagePaths.add(publishData.imagePaths.get(i));
            }

            // uploadRetryCount starts at 0; from 9 on, the loop stops, shows a failure toast and
            // closes the dialog.
            if (publishData.uploadRetryCount < 9)
            {
                BitmapCompressor.compressImages(this, publishData.pendingImagePaths, new PublishUploadListener(this));
            }
            else
            {
                ToastUtil.show("图片上传失败！");

                if (null != progressDialog) {
                    progressDialog.dismiss();
                }

                // Resets to 1 rather than 0 and returns failed paths to imagePaths, so a new tap
                // on publish can retry them.
                publishData.uploadRetryCount = 1;

                publishData.imagePaths.addAll(publishData.failedImagePaths);
            }
        }
    }

    /**
     * Runs after compression, when MSG_UPLOAD_IMAGES arrives; the upload callback gets both the
     * compressed list and its own copy for tracking failures.
     */
    private void uploadImageFiles(List<String> compressedList) {

        // Allows one more attempt than the gate in publishOrUploadImages (at most 9 rather than
        // below 9).
        if (publishData.uploadRetryCount <= 9)
        {
            ArrayList<String> failedList = new ArrayList<>();
            failedList.addAll(compressedList);

            List<File> imageList = new ArrayList<>();
            for (String imagePath : compressedList)
            {
                imageList.add(new File(imagePath));
            }

            ShopApi.uploadGoodsImages(imageList, new PhotoUploadCallback(this, compressedList, failedList));
        }

    }

    @Override
    public boolean handleMessage(Message msg) {
        if (MSG_UPLOAD_IMAGES == msg.what) {
            Bundle data = msg.getData();
            uploadImageFiles(data.getStringArrayList("list"));
        }
        // Returning false lets the Handler pass the message on to its own handleMessage as well.
        return false;
    }

    public class LabelValue {
        String key;
        String value;
    }

    public class StatusResult {
        public boolean success;
        public String message;
    }

    /**
     * Inner (non-static) class, so validateInput can read the activity's edit fields directly.
     */
    public class PublishData {
        public long goodsId;
        public String goodsName;
        public int categoryId;
        public String memo;

        /**
         * Defaults for a new item: one love, no region limit, mode 1 (shipped) and addressId -1
         * (none selected).
         */
        public int loveNum = 1;
        public String deliveryRegion = "不限区域";
        public int deliveryMode = 1;
        public long addressId  = -1;

        public String city = "";
        public String district;
        public String landmark;

        /**
         * Counts upload attempts across passes of the loop; read and reset by
         * publishOrUploadImages.
         */
        public int uploadRetryCount;

        public ArrayList<String> uploadedImageUrls = new ArrayList<String>();
        public ArrayList<String> imagePaths = new ArrayList<String>();
        public ArrayList<String> pendingImagePaths = new ArrayList<String>();
        public ArrayList<String> failedImagePaths = new ArrayList<String>();

        /**
         * Returns 0 when valid and 1 on the first failing check, after showing its toast; as a
         * side effect it stores the trimmed title and memo for the submit calls.
         */
        private int validateInput() {
            // Either a pending local path or an already uploaded URL is enough to pass.
            if (imagePaths.isEmpty() && uploadedImageUrls.isEmpty()) {
                ToastUtil.show("请选择图片！");
                return 1;
            }

            String goodsNameString = titleEdit.getText().toString().trim();

            // Newlines become spaces before the empty and length checks, so "a\nb" is stored as "a
            // b" and counts 3 characters.
            goodsNameString = goodsNameString.replaceAll("\n", " ");

            if (TextUtils.isEmpty(goodsNameString)) {
                ToastUtil.show("标题不能空！");
                return 1;
            }
            else if (goodsNameString.length() > 50) {
                ToastUtil.show("标题不能超过50个字！");
                return 1;
            }

            goodsName = goodsNameString;

            String memoString = detailEdit.getText().toString().trim();
            // An empty memo is accepted; only text longer than 300 characters is rejected.
            if (!TextUtils.isEmpty(memoString)
                    && memoString.length() > 300) {
                ToastUtil.show("详情不能超过140个字！");
                return 1;
            }

            memo = memoString;

            if (categoryId < 1) {
                ToastUtil.show("请选择宝贝类别");
                return 1;
            }

            // A pickup address is required only for mode 2.
            if (deliveryMode == 2) {
                if (addressId < 1) {
                    ToastUtil.show("取货地址不能为空");
                    return 1;
                }

            }

            return 0;
        }
    }

    public abstract class ImageAdapter extends BaseListAdapter<String> {

        public ImageAdapter(Context context, List<String> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public int getCount() {
            // For example, a new item with 3 images reports 4 cells, the last being the "add"
            // cell; an edited item (goodsId above 0) reports only its images.
            int count = dataList.size();
            // an extra "add" cell is shown while creating a new item and below the image limit
            if (null == publishData
                    || publishData.goodsId <= 0) {
                if(count < MAX_IMAGES){
                    return count + 1;
                }
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            return getEntryOrAdd(position);
        }

        public String getEntryOrAdd(int index)
        {
            String entry;

            int size = dataList.size();

            // Any index at or past the end becomes "add" while below MAX_IMAGES, which matches the
            // extra cell getCount adds for new items.
            if (size < MAX_IMAGES && index >= size)
            {
                entry = "add";
            }
            else
            {
                entry = dataList.get(index);
            }

            return entry;
        }
    }

    class AddressDeleteReceiver extends BroadcastReceiver {

        private AddressDeleteReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("fensarel.everyonelove .address.del")){
                long id = intent.getLongExtra(EXTRA_ID, 0);

                // Only deleting the address this form uses matters; it then resets to -1 so
                // loadSelectedAddress loads the default address instead.
                if(id == publishData.addressId){

                    publishData.addressId = -1;

                    loadSelectedAddress();
                }
            }
        }
    }

}
