/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex and birthday. It first fills
 * the views from the locally stored profile, then asks the server for a fresh one through
 * RequestApi.fetchProfile. Tapping a row starts another screen with a request code, and
 * onActivityResult routes each reply: avatar paths go through cropping and then upload, while
 * nickname and sex are each sent as a single field update. The userInfo field holds the last
 * profile shown and is changed in place by those edits, and onBackPressed reads it to decide
 * whether to prompt before leaving.
 */
package com.fensarel.everyonelove.controller.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;
import com.fensarel.everyonelove.tools.album.AlbumActivity;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import st.widget.dialog.SimpleDialogFragment;

import unnamed.CropHelper;
import unnamed.DateFormatter;
import unnamed.AlertDialogBuilder;
import unnamed.ListenerHolder;
import unnamed.MineInfoBirthdayClickListener;
import unnamed.MineInfoSexCallback;
import unnamed.MineInfoHeadUploadCallback;
import unnamed.MineInfoNameCallback;
import unnamed.MineInfoNoopClickListener;
import unnamed.MineInfoUserCallback;
import unnamed.Navigator;
import unnamed.BirthdayPicker;
import unnamed.RequestApi;
import unnamed.ServiceLocator;
import unnamed.ThemeUtil;
import unnamed.ToastUtil;
import unnamed.UserProfile;
import unnamed.UserStorage;

public class MineInfoActivity extends BaseExitActivity implements View.OnClickListener {

    /**
     * Request codes let onActivityResult and onDialogResult tell which started screen or dialog is
     * replying; REQUEST_EXIT is used only for the leave prompt.
     */
    private static final int REQUEST_HEAD = 100;
    private static final int REQUEST_NAME = 101;
    private static final int REQUEST_SEX = 102;
    private static final int REQUEST_EXIT = 103;

    private ImageView headImage;
    private TextView nameText;
    private TextView sexText;
    private TextView birthdayText;

    /**
     * Set only by showUserInfo with a non-null profile, so it stays null until some profile has
     * been shown; the name and sex edits in onActivityResult write straight into it.
     */
    private UserProfile userInfo;

    /**
     * These static accessors give code outside this class access to the private views and to
     * showUserInfo, with the activity passed as an argument.
     */
    public static TextView getNameText(MineInfoActivity activity) {
        return activity.nameText;
    }

    public static void showUserInfo(MineInfoActivity activity, UserProfile info) {
        activity.showUserInfo(info);
    }

    public static TextView getSexText(MineInfoActivity activity) {
        return activity.sexText;
    }

    public static TextView getBirthdayText(MineInfoActivity activity) {
        return activity.birthdayText;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void initView() {
        setActionTitle("个人信息");

        headImage = findView(R.id.img_head);
        nameText = findView(R.id.tv_name);
        sexText = findView(R.id.tv_sex);
        birthdayText = findView(R.id.tv_birthday);

        // onClick handles exactly these six ids: the back button and the five profile rows.
        bindClickIds(new int[]{R.id.imgbtn_action_back,R.id.rl_head, R.id.rl_name, R.id.rl_sex, R.id.rl_birthday, R.id.rl_place});
    }

    @Override
    protected void initData() {
        ListenerHolder.setListener(null);
        // The stored profile is shown at once so the screen is filled before the network reply
        // arrives; a null result leaves the views as laid out, because showUserInfo ignores null.
        showUserInfo(UserStorage.loadUser(this));

        RequestApi.fetchProfile(new MineInfoUserCallback(this));
    }

    private void showUserInfo(UserProfile info) {
        if (info != null) {
            this.userInfo = info;
            // The avatar comes from the profile URL here; after a successful crop,
            // handleCropResult replaces it with the local cropped file.
            ServiceLocator.getImageLoaderHelper().loadImage(info.headImageUrl,headImage);
            nameText.setText(info.nickname);
            sexText.setText(info.sex);
            // The birthday is shown only when its first four characters parse to a year above
            // 1500. For example, "1990-05-01" is shown, while "0000-00-00" gives 0 and blanks the
            // field. A non-numeric prefix, or a birthday shorter than four characters, also leaves 0.
            int birthYear = 0;
            try {
                birthYear = Integer.parseInt(info.birthday.substring(0,4));
            }catch (NumberFormatException | IndexOutOfBoundsException e){
            }

            if (birthYear>1500){
                birthdayText.setText(info.birthday);
            }else{
                birthdayText.setText("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_action_back:
                // The back button runs the shell input command with the back key code; an
                // IOException from starting the command is only printed.
                Runtime runtime = Runtime.getRuntime();
                try {
                    runtime.exec("input keyevent "+KeyEvent.KEYCODE_BACK);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_head:
                Navigator.openAlbumSingle(this,REQUEST_HEAD);
                break;
            case R.id.rl_name:
                // The shown text is passed trimmed to each editor, and onActivityResult compares
                // the returned value with the same trimmed text to skip unchanged input.
                Navigator.openNameEdit(this, nameText.getText().toString().trim(),REQUEST_NAME);
                break;
            case R.id.rl_sex:
                Navigator.openSexSelector(this, sexText.getText().toString().trim(), REQUEST_SEX);
                break;
            case R.id.rl_birthday:
                showBirthdayPicker();
                break;
            case R.id.rl_place:
                Navigator.openActivity(this, AddressActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album returns either RESULT_OK with a "dataList" of paths, of which only the first
        // is cropped, or result code REQUEST_CODE_CAMERA with a single path in "dataString".
        if (requestCode==REQUEST_HEAD&&resultCode== Activity.RESULT_OK){
            ArrayList<String> dataList = data.getExtras().getStringArrayList("dataList");
            if (dataList!=null){
                String imgPath = dataList.get(0);
                File file = new File(imgPath);
                startCrop(Uri.fromFile(file));
            }
        } else if (requestCode==REQUEST_HEAD&&resultCode==AlbumActivity.REQUEST_CODE_CAMERA){
            String path = data.getStringExtra("dataString");
            File file = new File(path);
            startCrop(Uri.fromFile(file));
        }else if (requestCode==CropHelper.REQUEST_CROP){
            handleCropResult(resultCode, data);
        }else if (requestCode==REQUEST_NAME&&resultCode== Activity.RESULT_OK){
            String nickname = data.getStringExtra("content");
            String oldName = nameText.getText().toString().trim();
            // A name is sent only when it is non-empty, differs from the shown name and has at
            // most 10 characters; an 11-character name gets the toast, and nothing is stored or
            // sent.
            if (!TextUtils.isEmpty(nickname)&&!oldName.equals(nickname)){
                if (nickname.length()>10){
                    ToastUtil.show("用户名长度不能大于10，请重新编辑！");
                }else {
                    // The local copy takes only a name that is sent.
                    userInfo.nickname = nickname;
                    RequestApi.updateProfileField("Nickname",nickname,new MineInfoNameCallback(this,nickname));
                }
            }

        }else if (requestCode==REQUEST_SEX&&resultCode== Activity.RESULT_OK){
            String sex = data.getStringExtra("content");
            // Unlike the name, the returned sex is written to userInfo before the empty and
            // unchanged checks, so the local copy takes it even when no request is sent.
            userInfo.sex = sex;
            String oldSex = sexText.getText().toString().trim();
            if (!TextUtils.isEmpty(sex)&&!oldSex.equals(sex)){
                RequestApi.updateProfileField("Sex",sex,new MineInfoSexCallback(this, sex));
            }
        }
    }

    //进行图片的裁剪的工作
    private void startCrop(Uri uri) {
        // The crop output always goes to the same cropped.jpg file in the app cache directory, so
        // each crop overwrites the previous one.
        final Uri imgUri = Uri.fromFile(new File(getCacheDir(), "cropped.jpg"));
        new CropHelper(uri).output(imgUri).withDefaults().start(this);
    }

    //图片裁剪完成的处理
    private void handleCropResult(int resultCode, Intent result) {
        if (resultCode== Activity.RESULT_OK){
            // Clearing the drawable first resets the URI the ImageView holds, so setting the same
            // cropped.jpg URI again redraws the new file instead of being skipped as unchanged.
            headImage.setImageDrawable(null);
            Uri outputUri = CropHelper.getOutput(result);
            if (outputUri!=null){
                headImage.setImageURI(CropHelper.getOutput(result));
                // The upload reads the cropped file through its path, and only runs when the crop
                // returned an output URI.
                RequestApi.uploadAvatar(new File(outputUri.getPath()), new MineInfoHeadUploadCallback(this));
            }else{
                ToastUtil.show("设置失败，请重设！");
            }
        }else if (resultCode==CropHelper.RESULT_ERROR){
            // On a crop error, the toast shows the error's own message.
            Throwable e = CropHelper.getError(result);
            ToastUtil.show(e.getMessage());
        }
    }

    //设置生日
    private void showBirthdayPicker(){
        LayoutInflater inflater = LayoutInflater.from(this);
        final View timepickerview =inflater.inflate(R.layout.tools_timepicker, null);
        BirthdayPicker birthdayPicker = new BirthdayPicker(timepickerview);
        birthdayPicker.pickerColor = ThemeUtil.getPickerColor(this);

        // The picker opens at the shown birthday, or at today when none is shown; text that is not
        // a valid yyyy-MM-dd date leaves the calendar at the current time.
        String dateText = birthdayText.getText().toString();
        if (TextUtils.isEmpty(dateText)){
            dateText = DateFormatter.now();
        }

        Calendar calendar = Calendar.getInstance();
        if (DateFormatter.isValid(dateText,"yyyy-MM-dd")){
            try {
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(dateText));
            }catch (ParseException e){
                e.printStackTrace();
            }
        }
        // Calendar.MONTH is zero-based and is passed unchanged, so "1990-05-01" gives
        // setDate(1990, 4, 1).
        birthdayPicker.setDate(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH) ,calendar.get(Calendar.DAY_OF_MONTH));

        AlertDialogBuilder builder = new AlertDialogBuilder(this).builder()
                .setTitle("出生年月")
                .setView(timepickerview)
                .setNegativeButton("取消", new MineInfoNoopClickListener(this));
        // Saving is done by this listener from the picker state held in birthdayPicker.
        builder.setPositiveButton("保存", new MineInfoBirthdayClickListener(this,birthdayPicker));
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // The prompt appears when the nickname still contains "***" or the sex is empty, so a
        // nickname "abc***" prompts even with a sex set. With no profile shown yet, userInfo is
        // null and the activity just finishes.
        if (userInfo!=null&&(userInfo.nickname.indexOf("***")>=0||userInfo.sex.isEmpty())) {
            SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                    .setTitle("温馨提示")
                    .setPositiveButtonText("确认")
                    .setNegativeButtonText("取消")
                    .setMessage("为了更好的体验，建议您更改用户昵称和选择性别!")
                    .setRequestCode(REQUEST_EXIT)
                    .show();
        }else{
            finish();
        }
    }

    @Override
    public void onDialogResult(int requestCode, Bundle data) {
        super.onDialogResult(requestCode, data);
        // Any dialog result carrying REQUEST_EXIT finishes the activity, because the button that
        // was pressed is not checked here.
        if (requestCode==REQUEST_EXIT){
            finish();
        }
    }
}
