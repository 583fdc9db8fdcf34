/*
 * Lets the signed-in user edit their profile: avatar, business tags, introduction, real name and,
 * when the account's data scope is 1, company details. Each editable row opens a picker or
 * sub-screen under its own request code. onActivityResult copies the returned value into the
 * shared User, saves it through AppConfig and then posts it to the server. An avatar change runs
 * as a chain: image picker, Luban compression, Base64 upload, then updateAvatar with the returned
 * URL. Company details switch between two tabs tracked in tenantType, and tenantPerfect submits
 * them together with the region chosen in the area popup.
 */
package com.jallenor.ok.view.setting;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.imooc.lib_image_loader.app.GlideLoader;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.imooc.lib_network.okhttp.control.EventOption;
import com.lcw.library.imagepicker.ImagePicker;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.databinding.ActivityPersonalSettingBinding;
import com.jallenor.ok.model.FileUpload;
import com.jallenor.ok.model.customer.FollowSpeed;
import com.jallenor.ok.model.user.User;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.ImageUtil;
import com.jallenor.ok.utils.StringUtil;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.utils.UrlUtils;
import com.jallenor.ok.utils.UserManager;
import com.jallenor.ok.widget.ConfirmPopupView;
import com.jallenor.ok.widget.SelectAreaPopView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonalSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes that onActivityResult uses to tell which picker or sub-screen returned; they
     * must stay distinct from each other.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 1001;
    private static final int REQUEST_USER_TAG_CODE = 1002;
    private static final int REQUEST_USER_DES_CODE = 1003;
    private static final int REQUEST_USER_NAME_CODE = 1004;
    private TextView title;
    private ActivityPersonalSettingBinding binding;
    private ImageView iv_avatar;
    /**
     * Same object that UserManager holds; edits are made on it in place, then persisted with
     * AppConfig.saveUser.
     */
    private User user;
    /**
     * Set in onActivityResult from the picked image path and read later by uploadImage as
     * clientFileName, so it must be set before an upload starts.
     */
    private String fileName;

    /**
     * Camera and storage permissions checked before the image picker opens.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Selected company tab: 1 means filling in company name and region, 2 means joining with an
     * invite number. It decides which field tv_confirm reads and what tenantPerfect does on
     * success.
     */
    private int tenantType = 1;
    private TextView view_improve;
    private TextView view_join;
    private TextView tv_area;
    /**
     * Region id from the area popup; 0 means none has been chosen yet, and tv_confirm rejects that
     * for tab 1.
     */
    private long reginId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_setting);
        user = UserManager.getInstance().getUser();
        // Binds the User to the layout so the bound fields show its current values on entry.
        binding.setUser(user);
        title = findViewById(R.id.tv_center_title);
        title.setText("个人资料修改");
        findViewById(R.id.tv_back).setOnClickListener(this::onClick);

        findViewById(R.id.view_avatar).setOnClickListener(this::onClick);
        binding.viewTag.setOnClickListener(this::onClick);
        binding.viewDes.setOnClickListener(this::onClick);
        iv_avatar = findViewById(R.id.iv_avatar);
        ImageLoaderManager.getInstance().displayImageForAvatar(iv_avatar, user.getHeadImg());
        // Tapping any label clears its selected look and opens the same tag screen as the tag row,
        // so the labels never stay toggled.
        binding.labels.setOnLabelClickListener((view, item, index) -> {
            view.setSelected(false);
            startActivityForResult(new Intent(this, UserTagActivity.class), REQUEST_USER_TAG_CODE);
        });

        // Stored tags are one comma-separated string, for example "A,B" becomes the labels "A" and
        // "B". With no tags, the plain tag text stays visible instead of the label view.
        if (!TextUtils.isEmpty(user.getBusinessGood())) {
            binding.labels.setVisibility(View.VISIBLE);
            binding.tvTag.setVisibility(View.GONE);
            String[] split = user.getBusinessGood().split(",");

            binding.labels.setLabels(Arrays.asList(split));
        }
        view_improve = findViewById(R.id.view_improve);
        view_join = findViewById(R.id.view_join);
        tv_area = findViewById(R.id.tv_area);
        view_join.setOnClickListener(this::onClick);
        view_improve.setOnClickListener(this::onClick);
        //是否有开通账号
        if (AppConfig.getInstance().getUser().getDataScope() == 1) {
            binding.viewCompany.setVisibility(View.VISIBLE);

            findViewById(R.id.view_name).setOnClickListener(this::onClick);
            findViewById(R.id.view_area).setOnClickListener(this::onClick);
            findViewById(R.id.tv_confirm).setOnClickListener(this::onClick);
        }
        // Starts on the first company tab, which matches the initial tenantType of 1.
        binding.viewImprove.setSelected(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results are handled only for RESULT_OK; data is read without a null check in every
        // branch.
        if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_SELECT_IMAGES_CODE) {
                // Only the first selected path is used, and an empty list does nothing. The local
                // file is previewed at once, before the upload finishes.
                ArrayList<String> images = data.getStringArrayListExtra("selectItems");
                if (images.size() > 0) {
                    String path = images.get(0);
                    fileName = UrlUtils.getFileName(path);
                    ImageLoaderManager.getInstance().displayImageForAvatar(iv_avatar, path);
                    uploadImg(path);
                }
            } else if (requestCode == REQUEST_USER_TAG_CODE) {
                // Selected names are joined with commas, for example "A" and "B" give "A,B". This
                // is the same format onCreate splits on the next visit, and it is saved locally
                // before updateTags posts it.
                List<FollowSpeed> selected = (List<FollowSpeed>) data.getSerializableExtra("selected");
                List<String> list = new ArrayList<>();
                for (FollowSpeed s : selected) {
                    list.add(s.getName());
                }
                String join = StringUtil.join(",", list);
                user.setBusinessGood(join);
                AppConfig.getInstance().saveUser(user);
                updateTags(join);
                binding.tvTag.setVisibility(View.GONE);
                binding.labels.setVisibility(View.VISIBLE);
                binding.labels.setLabels(selected, (view, index, s) -> {
                    return ((FollowSpeed) s).getName();
                });
            } else if (requestCode == REQUEST_USER_DES_CODE) {
                // The text is stored in both the intro and description fields of User before it is
                // saved and posted.
                String des = data.getStringExtra("des");
                binding.tvDes.setText(des);
                user.setPersonalIntroduce(des);
                user.setUserDes(des);
                AppConfig.getInstance().saveUser(user);
                updateDes(des);
            } else if (requestCode == REQUEST_USER_NAME_CODE) {
                // The name is written to both the full and real name fields, so both read the same
                // value on later screens.
                String name = data.getStringExtra("name");
                binding.tvName.setText(name);
                user.setFullName(name);
                user.setRealName(name);
                AppConfig.getInstance().saveUser(user);
                updateName(name);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.view_avatar:
                // When the permissions are missing and somePermissionDenied reports false, a
                // confirm popup explains the request first. In every other case the picker opens
                // directly, and both paths start the picker with the same settings and request
                // code.
                if (!EasyPermissions.hasPermissions(this, permissions)
                        && !EasyPermissions.somePermissionDenied(this, permissions)) {
                    new XPopup.Builder(PersonalSettingActivity.this)
                            .asCustom(new ConfirmPopupView(this, "权限申请", "需要摄像头及SD卡权限用于读取您的相册，是否继续？", () -> {
                                // 调用第三方图片选择器
                                ImagePicker.getInstance()
                                        .setTitle("选择图片")//设置标题
                                        .showCamera(true)//设置是否显示拍照按钮
                                        .showImage(true)//设置是否展示图片
                                        .showVideo(false)//设置是否展示视频
                                        .setSingleType(false)//设置图片视频不能同时选择
                                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                                        .start(PersonalSettingActivity.this, REQUEST_SELECT_IMAGES_CODE);//REQEST_SELECT_IMAGES_CODE为Intent调用的requestCode
                            })).show();
                } else {
                    ImagePicker.getInstance()
                            .setTitle("选择图片")//设置标题
                            .showCamera(true)//设置是否显示拍照按钮
                            .showImage(true)//设置是否展示图片
                            .showVideo(false)//设置是否展示视频
                            .setSingleType(false)//设置图片视频不能同时选择
                            .setImageLoader(new GlideLoader())//设置自定义图片加载器
                            .start(PersonalSettingActivity.this, REQUEST_SELECT_IMAGES_CODE);//REQEST_SELECT_IMAGES_CODE为Intent调用的requestCode
                }
                break;
            case R.id.view_tag:
                startActivityForResult(new Intent(this, UserTagActivity.class), REQUEST_USER_TAG_CODE);
                break;
            case R.id.view_des:
                startActivityForResult(new Intent(this, UserDesActivity.class), REQUEST_USER_DES_CODE);
                break;
            case R.id.view_name:
                startActivityForResult(new Intent(this, UserNameActivity.class), REQUEST_USER_NAME_CODE);
                break;
            case R.id.view_area:
                // The area popup is built on the first tap and kept in selectAreaPopView. Later
                // taps show the same instance, and its callback updates tv_area and reginId.
                if (selectAreaPopView == null) {
                    selectAreaPopView = (SelectAreaPopView) new XPopup.Builder(this)
                            .asCustom(new SelectAreaPopView(this, region -> {
                                tv_area.setText(region.getName());
                                reginId = region.getId();
                            })).show();
                } else {
                    selectAreaPopView.show();
                }
                break;
            case R.id.tv_confirm:
                // Tab 1 reads the company name and tab 2 reads the invite number. An empty value
                // stops here with a toast.
                String tvname = tenantType == 1 ? binding.tvComName.getText().toString() : binding.tvInviteNumber.getText().toString();
                if (TextUtils.isEmpty(tvname)) {
                    ToastUtil.show("请输入公司信息");
                    return;
                }
                // A region is required only for tab 1. With tab 2, reginId is sent as whatever it
                // currently holds, which is 0 if no area was picked.
                if (tenantType == 1 && reginId == 0) {
                    ToastUtil.show("请选择地区");
                    return;
                }
                tenantPerfect(tvname);
                break;
            // The two tab handlers mirror each other: they swap which panel is visible, set
            // tenantType and move the selected state between the two tab views.
            case R.id.view_improve:
                findViewById(R.id.ll_view_improve).setVisibility(View.VISIBLE);
                findViewById(R.id.rl_view_join).setVisibility(View.GONE);
                tenantType = 1;
                view_improve.setSelected(true);
                view_join.setSelected(false);
                break;
            case R.id.view_join:
                findViewById(R.id.ll_view_improve).setVisibility(View.GONE);
                findViewById(R.id.rl_view_join).setVisibility(View.VISIBLE);
                tenantType = 2;
                view_join.setSelected(true);
                view_improve.setSelected(false);
                break;

        }
    }

    /*
     * update Avatar
     * */
    private void updateAvatar(String Url) {
        // Like updateTags, updateDes and updateName below, this shows its own loading popup, posts
        // one parameter tagged with this activity, and dismisses the popup in both the response
        // and exception callbacks. The toast shows the response's failed() text whatever the
        // outcome.
        LoadingPopupView loadingPopup = new XPopup.Builder(PersonalSettingActivity.this)

                .asLoading("正在加载");
        loadingPopup.show();

        Kalle.post(HttpConstants.HOST + HttpConstants.UPDATE_AVATAR).
                tag(this).
                param("HeadImg", Url).
                perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        loadingPopup.dismiss();
                        ToastUtil.show(response.failed());

                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                        ToastUtil.show(getString(R.string.net_err));

                    }
                });
    }

    /*
     * 更新标签
     * */
    private void updateTags(String tags) {
        LoadingPopupView loadingPopup = new XPopup.Builder(PersonalSettingActivity.this)

                .asLoading("正在加载");
        loadingPopup.show();

        Kalle.post(HttpConstants.HOST + HttpConstants.UPDATE_TAG).
                tag(this).
                param("BusinessGood", tags).
                perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        loadingPopup.dismiss();
                        ToastUtil.show(response.failed());


                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                        ToastUtil.show(getString(R.string.net_err));

                    }
                });
    }

    /*
     * 更新个人简介
     * */
    private void updateDes(String des) {
        LoadingPopupView loadingPopup = new XPopup.Builder(PersonalSettingActivity.this)

                .asLoading("正在加载");
        loadingPopup.show();

        Kalle.post(HttpConstants.HOST + HttpConstants.UPDATE_DES).
                tag(this).
                param("PersonalIntroduce", des).
                perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        loadingPopup.dismiss();
                        ToastUtil.show(response.failed());


                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                        ToastUtil.show(getString(R.string.net_err));

                    }
                });
    }

    /*
     *更新真实姓名
     * */
    private void updateName(String name) {
        LoadingPopupView loadingPopup = new XPopup.Builder(PersonalSettingActivity.this)

                .asLoading("正在加载");
        loadingPopup.show();

        Kalle.post(HttpConstants.HOST + HttpConstants.UPDATE_NAME).
                tag(this).
                param("RealName", name).
                perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        loadingPopup.dismiss();
                        ToastUtil.show(response.failed());

                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                        ToastUtil.show(getString(R.string.net_err));

                    }
                });
    }

    /**
     * Compresses the picked image before upload. The loading popup shown here stays open through
     * compression and is handed on, so uploadImage's callbacks are what dismiss it.
     */
    private void uploadImg(String avatarPath) {

        //压缩图片
        LoadingPopupView loadingPopup = new XPopup.Builder(PersonalSettingActivity.this)

                .asLoading("正在加载");
        loadingPopup.show();


        // ignoreBy(100) leaves files under 100 KB uncompressed. The filter skips empty paths and
        // GIF files, so those are passed on unchanged. Output files go to the app cache directory.
        Luban.with(this)
                .load(avatarPath)
                //忽略不压缩图片的大小
                .ignoreBy(100)
                //压缩图片保存地址
                .setTargetDir(getCacheDir().getAbsolutePath())
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        String s = ImageUtil.imageToBase64(file.getPath());
                        uploadImage(loadingPopup, s);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the original file is Base64-encoded and uploaded
                        // instead, so an upload is still attempted.
                        e.printStackTrace();
                        String s = ImageUtil.imageToBase64(avatarPath);
                        uploadImage(loadingPopup, s);
                    }
                }).launch();


    }

    /**
     * The endpoint depends on login type. Type 2 uploads with a client file name and reads the URL
     * from the parsed FileUpload. Any other type posts with Type "1" and takes the URL from the
     * response's failed() text, used only when it contains "http". On success, updateAvatar saves
     * the URL and opens its own popup.
     */
    private void uploadImage(LoadingPopupView loadingPopup, String s) {
        if (user.getLoginType() == 2) {
            Kalle.post(HttpConstants.HOST + HttpConstants.UPLOAD_AVATAR).tag(this)
                    .param("fileBase64", s)
                    .param("clientFileName", fileName)
                    .perform(new SimpleCallback<FileUpload>() {
                        @Override
                        public void onResponse(SimpleResponse<FileUpload, String> response) {
                            if (response.isSucceed()) {
                                updateAvatar(response.succeed().getUrl());
                            } else {
                                ToastUtil.show(response.failed());
                            }
                            loadingPopup.dismiss();
                        }

                        @Override
                        public void onException(Exception e) {
                            super.onException(e);
                            loadingPopup.dismiss();
                            ToastUtil.show(getString(R.string.net_err));
                        }
                    });
        } else {
            //进行网络请求
            Kalle.post(HttpConstants.HOST + HttpConstants.UPLOAD_IMAGE).tag(this)
                    .param("ImgBase64", s)//图片base64编码
                    .param("Type", "1")
                    .perform(new SimpleCallback<Object>() {
                        @Override
                        public void onResponse(SimpleResponse<Object, String> response) {
                            if (response.failed().contains("http")) {
                                updateAvatar(response.failed());
                            } else {
                                ToastUtil.show(response.failed());
                            }
                            loadingPopup.dismiss();
                        }

                        @Override
                        public void onException(Exception e) {
                            super.onException(e);
                            loadingPopup.dismiss();
                            ToastUtil.show(getString(R.string.net_err));
                        }
                    });
        }
    }

    /*
    //更新公司信息
    * */
    private void tenantPerfect(String name) {
        // Sends the tab type, the entered name and reginId together. On success tab 1 shows a
        // saved toast, while tab 2 posts an EventOption with code 1 on EventBus, and both then
        // finish the activity. A non-success response only dismisses the popup.
        LoadingPopupView loadingPopup = new XPopup.Builder(PersonalSettingActivity.this)

                .asLoading("正在加载");
        loadingPopup.show();


        Kalle.post(HttpConstants.HOST + HttpConstants.TenantPerfect).
                tag(this).
                param("Type", tenantType).
                param("Name", name).
                param("RegionId", reginId).
                perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        loadingPopup.dismiss();

                        if (response.isSucceed()) {
                            if (tenantType == 1) {
                                ToastUtil.show("保存成功");
                            } else {
                                EventBus.getDefault().post(new EventOption(1, "加入公司成功， 请重新登录"));
                            }

                            finish();

                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                        ToastUtil.show(getString(R.string.net_err));

                    }
                });
    }

    /**
     * Lazily created area popup, reused across taps in onClick.
     */
    private SelectAreaPopView selectAreaPopView;
}
