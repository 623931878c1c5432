/*
 * Lets the user pick images from external storage in a grid, or go to the camera, and hands the
 * chosen paths back to the caller or on to PublishActivity. initData reads the mode extras and
 * seeds selectedList, then loadImages starts AlbumLoader on a background thread. The static
 * accessors at the end let code outside the class read the lists, handler and progress dialog, and
 * call fillGrid and createDirPopup. displayList is the adapter's live data and is refilled in
 * place, while imageList keeps the full scan. selectedList is shared with the adapter, which
 * reports changes through onSelectionChanged.
 */
package com.fensarel.everyonelove.tools.album;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;
import com.fensarel.everyonelove.controller.publish.PublishActivity;
import com.fensarel.everyonelove.tools.imagewatcher.ImageWatcherActivity;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AlbumHandler;
import unnamed.AlbumLoader;
import unnamed.FolderPopupWindow;
import unnamed.ImageFileFilter;
import unnamed.ImageFolder;
import unnamed.ImageGridAdapter;
import unnamed.ImageUtil;
import unnamed.Navigator;
import unnamed.PopupDismissListener;
import unnamed.ToastUtil;

/**
 * 相册
 */
public class AlbumActivity extends BaseExitActivity implements View.OnClickListener, ImageGridAdapter.OnSelectionChangeListener, FolderPopupWindow.OnFolderSelectedListener {
    public static final String EXTRA_IS_GOTO_PUBLISH = "isGotoPublish";
    public static final String EXTRA_SINGLE = "single";
    public static final String EXTRA_DATA_LIST = "dataList"; // 返回图片列表
    public static final String EXTRA_DATA_STRING = "dataString";
    public static final int REQUEST_CODE_CAMERA = 300; // 返回图片路径
    /**
     * Static, so one value is shared by every instance. onActivityResult reads it after the camera
     * returns and replaces it with the saved file's uri. It is cleared only on the path that
     * returns to the caller.
     */
    public static Uri photoUri = null;

    private GridView gridView; // 图片展示控件
    /**
     * Handed to the adapter as its data, so every refill clears and adds in place and the adapter
     * keeps seeing the same list object.
     */
    private List<String> displayList = new ArrayList<>(); // 需要显示的图片列表
    private List<String> imageList = new ArrayList<>(); // 全部图片列表
    private List<ImageFolder> dirList = new ArrayList<>(); // 所有包含图片的文件夹列表
    /**
     * The same object is given to the adapter, so it is cleared and refilled rather than replaced.
     */
    private ArrayList<String> selectedList = new ArrayList<>(); // 所有被选中的图片列表
    private ImageGridAdapter albumAdapter;
    private FolderPopupWindow dirPopupWindow;
    private TextView chooseDirView;
    private TextView selectedCountView;
    private Button submitButton;
    private RelativeLayout bottomLayout;
    /**
     * Set in initView and used only to size the folder popup at 70% of the screen.
     */
    private int screenHeight = 0;
    private ProgressDialog progressDialog;
    private boolean gotoPublish = false;// 是否跳转到publish activity
    private boolean singleMode = false;// 是否为单选模式
    private Handler handler = new AlbumHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.tools_album_activity;
    }

    @Override
    protected void initView() {
        setActionTitle("图片");
        bindClickIds(new int[]{R.id.imgbtn_action_back, R.id.btn_submit, R.id.id_choose_dir, R.id.tv_selected_count});
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        submitButton = findView(R.id.btn_submit);
        bottomLayout = findView(R.id.id_bottom_ly);
        gridView = findView(R.id.id_gridView);
        chooseDirView = findView(R.id.id_choose_dir);
        selectedCountView = findView(R.id.tv_selected_count);
    }

    @Override
    protected void initData() {
        // With gotoPublish, the submit and camera results open PublishActivity instead of
        // returning to the caller. singleMode ends the screen on the first selection change.
        // EXTRA_DATA_LIST preselects paths: a list of two shows "完成(2)" before any scan.
        gotoPublish = getIntent().getBooleanExtra(EXTRA_IS_GOTO_PUBLISH, false);
        singleMode = getIntent().getBooleanExtra(EXTRA_SINGLE, false);
        ArrayList<String> data = getIntent().getStringArrayListExtra(EXTRA_DATA_LIST);
        if (data != null) {
            selectedList.addAll(data);
        }
        // Must run after initView, since it writes to the count label and the submit button.
        updateSelectedCount();
        albumAdapter = new ImageGridAdapter(this, displayList, R.layout.tools_album_item, selectedList);
        albumAdapter.setListener(this);
        gridView.setAdapter(albumAdapter);
        loadImages(); // 加载图片
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_action_back: // 返回
                finish();
                break;
            case R.id.id_choose_dir: // 点击选择目录
                // The folder popup exists once a scan has listed the folders; without external
                // storage there is none.
                if (dirPopupWindow == null) {
                    break;
                }
                dirPopupWindow.setAnimationStyle(R.style.tools_album_anim_popup_dir);
                dirPopupWindow.showAsDropDown(bottomLayout, 0, 0);
                // 设置背景灰色
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = .3f;
                getWindow().setAttributes(params);
                break;
            case R.id.btn_submit: // 完成
                // In single mode the button does nothing; that mode returns through
                // onSelectionChanged instead.
                if (!singleMode) {
                    if (gotoPublish) {
                        Intent intent = new Intent(this, PublishActivity.class);
                        // Passes selectedList itself, and an empty selection still goes through.
                        intent.putStringArrayListExtra(EXTRA_DATA_LIST, selectedList);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        Bundle data = new Bundle();
                        data.putStringArrayList(AlbumActivity.EXTRA_DATA_LIST, selectedList);
                        intent.putExtras(data);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                }
                break;
            case R.id.tv_selected_count: // 预览
                Navigator.openImageWatcher(v.getContext(), ImageWatcherActivity.toFileUrls(selectedList), 0);
                break;
        }
    }

    /**
     * 加载图片
     */
    private void loadImages() {
        // Without mounted storage no scan runs, so no progress dialog or folder popup is created
        // and the grid stays empty.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.show("暂无外部存储");
        } else {
            progressDialog = ProgressDialog.show(this, null, "正在加载...");
            // The scan runs off the UI thread. The dialog is kept in progressDialog so it can be
            // reached through getProgressDialog.
            new Thread(new AlbumLoader(this)).start();
        }
    }

    /**
     * 填充gridview
     */
    private void fillGrid() {
        // With no images, displayList keeps its old contents and no marker entry is added.
        if (imageList.size() == 0) {
            ToastUtil.show("没有图片！");
        } else {
            displayList.clear();
            // A marker string at position 0, ahead of the real paths, for the camera cell. Five
            // scanned images give the grid six entries.
            displayList.add("TakeCamera"); // 这是拍照时需要
            displayList.addAll(imageList);
            albumAdapter.notifyDataSetChanged(); // 显示到GridView上
        }
    }

    /**
     * 创建文件夹目录弹出窗
     */
    private void createDirPopup() {
        // Full width and 70% of the screen height: a 1920 px tall screen gives a 1344 px popup.
        dirPopupWindow = new FolderPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.7), dirList, LayoutInflater.from(getApplicationContext()).inflate(R.layout.tools_album, null));
        dirPopupWindow.setOnDismissListener(new PopupDismissListener(this));
        dirPopupWindow.setListener(this); // 点击了列表后，需要返回图片列表选中的文件夹
    }

    @Override
    public void onSelectionChanged(List<String> subList) {
        // The adapter passes the whole current selection, so it replaces the list rather than
        // being merged into it.
        selectedList.clear();
        selectedList.addAll(subList);
        updateSelectedCount();

        // In single mode the first change returns the selection at once with RESULT_OK.
        if (singleMode) {
            Intent intent = new Intent();
            Bundle data = new Bundle();
            data.putStringArrayList(AlbumActivity.EXTRA_DATA_LIST, selectedList);
            intent.putExtras(data);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void updateSelectedCount() {
        int size = selectedList.size();
        selectedCountView.setText("预览(" + size + ")");
        submitButton.setText("完成(" + size + ")");
        // Zero selected greys out and disables the preview label, so onClick cannot open an empty
        // watcher; any count above zero enables it again.
        if (size == 0) { // 未选中
            selectedCountView.setTextColor(getResources().getColor(R.color.gray));
            selectedCountView.setEnabled(false);
            selectedCountView.setClickable(false);
        } else {
            selectedCountView.setTextColor(getResources().getColor(R.color.white));
            selectedCountView.setEnabled(true);
            selectedCountView.setClickable(true);
        }
    }

    /**
     * Created with the instance, before initView. scanDirectory passes it to File.list, so only
     * names it accepts are visited.
     */
    FilenameFilter imageFilter = new ImageFileFilter(this); // 过滤器

    /**
     * 通过目录文件获取该目录下的图片
     * <p>
     * 通过递归，可以遍历所有子目录
     *
     * @param filePath 目录路径
     */
    private ArrayList<String> scanDirectory(String filePath) {
        // Each name the filter accepts that is a file becomes a full path; anything else is
        // scanned as a directory and its results appended, depth first. If list returns null (not
        // a directory, or unreadable), the result is empty. For example, "/a" holding "x.jpg" and
        // a folder "b" with "y.jpg" yields both "/a/x.jpg" and "/a/b/y.jpg".
        ArrayList<String> tempList = new ArrayList<>();
        File file = new File(filePath);
        String[] fileList = file.list(imageFilter);
        if (fileList != null) {
            for (String fileItem : Arrays.asList(fileList)) {
                String subFileString = filePath + File.separator + fileItem;
                File subFile = new File(subFileString);
                if (subFile.isFile()) {
                    tempList.add(subFileString);
                } else {
                    tempList.addAll(scanDirectory(subFileString));
                }
            }
        }
        return tempList;
    }

    @Override
    public void onFolderSelected(ImageFolder folder) {
        displayList.clear();
        // The folder named "所有图片" restores the full scan with the camera marker. Any other folder
        // is rescanned from disk and shows no camera cell.
        if (folder.getName().equals("所有图片")) { // 如果选择所有图片
            displayList.add("TakeCamera"); // 这是拍照时需要
            displayList.addAll(imageList);
        } else {
            displayList.addAll(scanDirectory(folder.getPath()));
        }
        albumAdapter.notifyDataSetChanged();
        chooseDirView.setText(folder.getName());
        // dirPopupWindow exists here, since this callback comes from that popup.
        dirPopupWindow.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request is handled, and a cancelled capture leaves the album open.
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (resultCode == RESULT_OK) { // 照相成功
                // Decode at 512, save, then compress to 640x480. If a step fails, or the photo's
                // uri was lost with the process, the user is told and the album stays open.
                try {
                    Bitmap bitmap = ImageUtil.decodeBitmap(this, photoUri, 512);
                    // The uri returned by saveBitmap replaces photoUri, so the compress step, the
                    // gallery notice and the returned path all use the saved file.
                    photoUri = ImageUtil.saveBitmap(photoUri.getPath(), bitmap);
                    bitmap.recycle();
                    ImageUtil.compressImage(photoUri.getPath(), 640, 480);
                    ImageUtil.notifyGallery(this, photoUri);
                } catch (Exception ex) {
                    ToastUtil.show("拍照失败！");
                    return;
                }
                if (gotoPublish) {
                    Intent intent = new Intent(this, PublishActivity.class);
                    ArrayList<String> tempList = new ArrayList<>();
                    tempList.add(photoUri.getPath());
                    intent.putStringArrayListExtra(EXTRA_DATA_LIST, tempList);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_DATA_STRING, photoUri.getPath());
                    // The caller gets result code 300 (REQUEST_CODE_CAMERA) with one path under
                    // EXTRA_DATA_STRING. A picked-images result uses RESULT_OK and EXTRA_DATA_LIST
                    // instead.
                    setResult(REQUEST_CODE_CAMERA, intent);
                    photoUri = null;
                }
                finish();
            }
        }
    }

    /**
     * Accessors for members of this class.
     */
    public static List getImageList(AlbumActivity activity) {
        return activity.imageList;
    }

    public static List getDirList(AlbumActivity activity) {
        return activity.dirList;
    }

    public static Handler getHandler(AlbumActivity activity) {
        return activity.handler;
    }

    public static ProgressDialog getProgressDialog(AlbumActivity activity) {
        return activity.progressDialog;
    }

    /**
     * fillGrid notifies the adapter, so callers run it on the UI thread.
     */
    public static void refreshGrid(AlbumActivity activity) {
        activity.fillGrid();
    }

    public static void buildDirPopup(AlbumActivity activity) {
        activity.createDirPopup();
    }
}
