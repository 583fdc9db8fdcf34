/*
 * Shows a customer form whose rows are built from server-defined field groups, either blank for a
 * new customer (no "id" extra) or filled from an existing record for editing. The list of form
 * items is shared with the adapter and refilled whenever the on-screen group changes. Adapter rows
 * reach back through EventBus: an upload event leads to the image picker, compression, base64
 * upload and appending the returned URL to that row, and an estate event opens a web page whose
 * EstateResult event fills that row. Submitting checks required items, then posts the current
 * group as JSON to the add or update endpoint.
 */
package com.jallenor.ok.view.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.imooc.lib_commin_ui.base.BaseActivity;
import com.imooc.lib_image_loader.app.GlideLoader;
import com.lcw.library.imagepicker.ImagePicker;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.CheckItem;
import com.jallenor.ok.model.EstateResult;
import com.jallenor.ok.model.FieldType;
import com.jallenor.ok.model.FileUpload;
import com.jallenor.ok.model.FormItem;
import com.jallenor.ok.model.IntellAddBody;
import com.jallenor.ok.model.IntellCustomerDetail;
import com.jallenor.ok.model.UpdateSuccessEvent;
import com.jallenor.ok.model.event.FormUploadEvent;
import com.jallenor.ok.model.event.SelectEstateEvent;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.ImageUtil;
import com.jallenor.ok.utils.StringUtil;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.utils.UrlUtils;
import com.jallenor.ok.view.web.WebViewActivity;
import com.jallenor.ok.widget.ConfirmPopupView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Registers itself with EventBus from onCreate to onDestroy so its three onEvent handlers receive
 * events only while it is alive.
 */
public class CustomerEditActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_SELECT_IMAGES_CODE = 1001;
    /**
     * The list is handed to the adapter's constructor and is only cleared and refilled, never
     * reassigned. addAll copies references, so edits to these items also change the FieldType they
     * came from.
     */
    private List<FormItem> formItemList =new ArrayList<>();
    private CustomerFormAdapter customerFormAdapter;
    private LoadingPopupView loadingPopup;
    private RecyclerView rc_form;
    /**
     * Set only by a successful getField, so it stays null in edit mode, where no radio buttons are
     * added.
     */
    private List<FieldType> fieldTypeList;
    private RadioGroup rg_form_main;
    /**
     * Set in onActivityResult and sent as clientFileName by the next upload.
     */
    private String fileName;
    /**
     * Adapter index taken from the last FormUploadEvent; the uploaded URL is appended to this
     * row's images.
     */
    private int currentUploadPosition;

    /**
     * Checked in goFile before the picker opens.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Record id from the launching intent. Empty means create mode; otherwise edit mode, which
     * also makes tv_submit call update instead of submit.
     */
    private String id;
    private View view_field_type;
    /**
     * The group whose fields are shown and the one object sent on submit or update.
     */
    private FieldType currentFieldType;
    private static final int REQUEST_SELECT_ESTATE_CODE = 1002;
    /**
     * Row index from the last SelectEstateEvent, used when the matching EstateResult arrives.
     */
    private int currentEstatePosition;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_form);
        // One loading popup is shared by every request and dismissed in each callback.
        loadingPopup = new XPopup.Builder(this).asLoading("正在加载");
        rg_form_main =findViewById(R.id.rg_form_main);
        view_field_type =findViewById(R.id.view_field_type);
        rc_form =findViewById(R.id.rc_form);
        customerFormAdapter =new CustomerFormAdapter(formItemList);
        rc_form.setLayoutManager(new LinearLayoutManager(this));
        rc_form.setAdapter(customerFormAdapter);
        id=getIntent().getStringExtra("id");
        if(TextUtils.isEmpty(id)){
            getField();
        }else {
            getDetail();
            // Edit mode shows one fixed group, so the group selector and the submit-and-continue
            // button are hidden.
            view_field_type.setVisibility(View.GONE);
            findViewById(R.id.tv_submit_goon).setVisibility(View.GONE);
        }
        EventBus.getDefault().register(this);
        // The checked id is matched against the string ids getField stored on each group, e.g.
        // button id 1234567 matches id "1234567". The list is refilled with that group's fields
        // and the adapter is set again so every row redraws.
        rg_form_main.setOnCheckedChangeListener((radioGroup,i) -> {
            for (FieldType fieldType:fieldTypeList){
                if(fieldType.getId().equals(i+"")){
                    currentFieldType =fieldType;
                    formItemList.clear();
                    formItemList.addAll(fieldType.getFieldList());
                    rc_form.setAdapter(customerFormAdapter);
                }
            }

        });

        findViewById(R.id.tv_submit).setOnClickListener(this::onClick);
        findViewById(R.id.tv_submit_goon).setOnClickListener(this::onClick);
        findViewById(R.id.tv_back).setOnClickListener(this::onClick);
        ((TextView)findViewById(R.id.tv_center_title)).setText("录入客户");
    }

    /**
     * Fetches all field groups and adds one radio button per group, labelled with its main type
     * name, then shows the first group.
     */
    private void getField() {
        loadingPopup.show();
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_FIELD)
                .tag(this)
                .perform(new SimpleCallback<List<FieldType>>() {
                    @Override
                    public void onResponse(SimpleResponse<List<FieldType>, String> response) {
                        loadingPopup.dismiss();
                        if(response.isSucceed()){
                            fieldTypeList =response.succeed();
                            for(FieldType fieldType:fieldTypeList){//只要radiobutton是动态的话就用代码添加
                                RadioButton radioButton = new RadioButton(CustomerEditActivity.this);//有多少个分组名称就循环多少次
                                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(20, 0, 0, 0);
                                radioButton.setPadding(12, 5, 12, 5);
                                // Gives an int from 1000000 to 9999999: Math.random()*9000000
                                // truncates to 0..8999999, plus 1000000. The same value is stored
                                // on the group as a string so the checked-change listener can map
                                // a button back to its group.
                                int id=(int) (Math.random() * 9000000) + 1000000;
                                radioButton.setId(id);
                                fieldType.setId(id+"");
                                radioButton.setText(fieldType.getMainTypeName());
                                radioButton.setScaleX(0.8f);
                                radioButton.setScaleY(0.8f);
                                rg_form_main.addView(radioButton, layoutParams);//循环添加到rg中

                            }
                            // Checking the first button also fires the group listener, which
                            // clears and refills the list with the same group, so the list ends up
                            // holding one copy of its fields.
                            formItemList.addAll(fieldTypeList.get(0).getFieldList());
                            ((RadioButton) rg_form_main.getChildAt(0)).setChecked(true);
                            currentFieldType =fieldTypeList.get(0);
                            customerFormAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                    }
                });
    }

    /**
     * Loads an existing record by id; its content becomes the current group and its fields fill
     * the form.
     */
    private void getDetail(){
        loadingPopup.show();
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_DETAIL_FIELD)
                .tag(this)
                .param("id",id)
                .perform(new SimpleCallback<IntellCustomerDetail>() {
                    @Override
                    public void onResponse(SimpleResponse<IntellCustomerDetail, String> response) {
                        loadingPopup.dismiss();
                        if(response.isSucceed()){
                            currentFieldType =response.succeed().getContent();
                            formItemList.addAll(currentFieldType.getFieldList());
                            customerFormAdapter.notifyDataSetChanged();
                            // For item types 8 and 6, the server's enumListInput is round-tripped
                            // through JSON into a CheckItem list in enumList, the list validation
                            // and the form work on; submit and update copy it back before sending.
                            for (FormItem item :formItemList){
                                if(item.getType()==8||item.getType()==6){
                                    item.setEnumList(JSON.parseArray(JSON.toJSONString(item.getEnumListInput()),CheckItem.class));
                                }
                            }

                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                    }
                });
    }

    /**
     * Only picker results with this request code are handled, and only the first path in
     * "selectItems" is uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK&& requestCode == REQUEST_SELECT_IMAGES_CODE) {
            ArrayList<String> selectPath = data.getStringArrayListExtra("selectItems");
            if(selectPath.size()>0){
                String imagePath = selectPath.get(0);
                fileName = UrlUtils.getFileName(imagePath);
                uploadImg(imagePath);
            }
        }
    }

    /**
     * Luban writes the compressed copy to the cache directory and skips files below the ignoreBy
     * threshold of 100; the filter leaves empty paths and .gif files uncompressed. If compression
     * fails, the original file is encoded and uploaded instead, so an upload is attempted either
     * way. The popup shown here is dismissed in uploadImage's callbacks.
     */
    private void uploadImg(String imagePath) {
        loadingPopup.show();
        Luban.with(this)
                .load(imagePath)
                .ignoreBy(100)
                .setTargetDir(getCacheDir().getAbsolutePath())
                .filter(path -> !(TextUtils.isEmpty(path) ||
                        path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        String fileBase64 = ImageUtil.imageToBase64(file.getPath());
                        uploadImage(loadingPopup,fileBase64);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        String fileBase64 = ImageUtil.imageToBase64(imagePath);
                        uploadImage(loadingPopup,fileBase64);
                    }
                }).launch();
    }

    /**
     * Posts the base64 image with the remembered fileName. On success the URL is appended to the
     * images of the row at currentUploadPosition and only that row is refreshed; on failure the
     * server message or a network error is shown.
     */
    private void uploadImage(LoadingPopupView loadingPopup,String fileBase64) {
        Kalle.post(HttpConstants.HOST + HttpConstants.UPLOAD_AVATAR)
                .tag(this)
                .param("fileBase64", fileBase64)
                .param("clientFileName", fileName)
                .perform(new SimpleCallback<FileUpload>() {
                    @Override
                    public void onResponse(SimpleResponse<FileUpload, String> response) {
                        if (response.isSucceed()) {
                            customerFormAdapter.getData().get(currentUploadPosition).getImages().add(response.succeed().getUrl());
                            customerFormAdapter.notifyItemChanged(currentUploadPosition);
                        }else {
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

    /**
     * When the permissions are not all granted and somePermissionDenied reports none, a confirm
     * popup explains the need first and its confirm action opens the picker; in every other case
     * the picker opens directly.
     */
    private void goFile(){
        if(!EasyPermissions.hasPermissions(this, permissions) && !EasyPermissions.somePermissionDenied(this, permissions)) {
            new XPopup.Builder(this)
                    .asCustom(new ConfirmPopupView(this, "权限申请","需要摄像头及SD卡权限用于读取您的相册，是否继续？"
                            , () -> {
                                goImageActivity();
                            })).show();
        }else{
            goImageActivity();
        }
    }

    /**
     * Started for a result with REQUEST_SELECT_IMAGES_CODE, so the chosen paths come back through
     * onActivityResult.
     */
    private void goImageActivity(){
        ImagePicker.getInstance()
                .setTitle("选择图片")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setSingleType(false)//设置是否只能选择单一类型
                .setImageLoader(new GlideLoader())//设置图片加载器
                .start(this, REQUEST_SELECT_IMAGES_CODE);//REQUEST_SELECT_IMAGES_CODE为Intent调用的requestCode
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FormUploadEvent event ) {
       // The position must be stored before the picker opens, because the upload callback reads it
       // later to find the row.
       currentUploadPosition=event.getPosition();
        goFile();
    }

    /**
     * Opens the configured project page in a WebView. The choice comes back as an EstateResult
     * event, not as an activity result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectEstateEvent event ) {
        currentEstatePosition=event.getPosition();
        Intent intent =new Intent(this, WebViewActivity.class);
        intent.putExtra("url",AppConfig.getInstance().getApiPath().getSaasProjectApiUrl());
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EstateResult event ) {
        // The id becomes the row's text, the value validated and sent, while the region name goes
        // into inputMsg.
        formItemList.get(currentEstatePosition).setText(event.getId());
        formItemList.get(currentEstatePosition).setInputMsg(event.getRegionName());
        customerFormAdapter.notifyItemChanged(currentEstatePosition);


    }


    @Override

    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so events posted after the activity is gone are not delivered to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // In create mode this submits without reopening the form; in edit mode it sends an
            // update.
            case R.id.tv_submit:
                if(TextUtils.isEmpty(id)){
                    submit(false);
                }else {
                    update();
                }
                break;
            // Visible only in create mode, so this always goes to the add endpoint and reopens a
            // blank form on success.
            case R.id.tv_submit_goon:
                submit(true);
                break;
        }
    }


    /**
     * Stops at the first required item that fails and shows a toast with that item's value,
     * without sending anything. Types 8 and 6 pass when at least one CheckItem is checked; their
     * checked state is then copied into enumListInput and the text check is skipped. For type 10
     * the image URLs are joined with commas into the text, so a required image row passes only if
     * that joined text is not empty.
     */
    private void submit(boolean goon) {
        for (FormItem item :formItemList){
            if(item.getType()==8||item.getType()==6){
                if(item.isMust()){
                    boolean menuMust=false;
                    for (CheckItem checkItem :item.getEnumList()){
                        if(checkItem.getEnumChcek()){
                            menuMust=true;
                        }
                    }
                    if(!menuMust){
                        ToastUtil.show("请完成必填项"+item.getValue());
                        return;
                    }
                }
                item.setEnumListInput(JSON.parseArray(JSON.toJSONString(item.getEnumList()),CheckItem.class));
                continue;
            }else if(item.getType()==10){//图片特殊处理
                 item.setText(StringUtil.join(",",item.getImages()));
            }
            if (item.isMust()){
                if(TextUtils.isEmpty(item.getText())){
                    ToastUtil.show("请完成必填项"+item.getValue());
                    return;
                }
            }
        }
        loadingPopup.show();
        // Because the form items are the same objects as currentFieldType's fields, the values
        // entered are already in this group. It is wrapped alone in IntellAddBody and sent as one
        // JSON string under the CustomerList parameter.
        List<FieldType> list =new ArrayList<>();
        list.add(currentFieldType);
        IntellAddBody body=new IntellAddBody();
        body.setCustomerList(list);
        Kalle.post(HttpConstants.HOST + HttpConstants.ADD_INTELL_CUSTOMER)
                .tag(this)
                .param("CustomerList", JSON.toJSONString(body))
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        loadingPopup.dismiss();
                        if(!response.isSucceed()){
                            ToastUtil.show(response.failed());
                            return;
                        }
                        // UpdateSuccessEvent is posted before finishing so other subscribers can
                        // react. With goon set, a new instance is started without an id, so it
                        // opens in create mode with a fresh form.
                        EventBus.getDefault().post(new UpdateSuccessEvent());
                        finish();
                        if(goon){
                            startActivity(new Intent(CustomerEditActivity.this,CustomerEditActivity.class));
                        }
                        ToastUtil.show("提交成功");
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                    }
                });
    }

    /**
     * Uses the same validation and enum copy-back as submit, but posts to the update endpoint and
     * only finishes on success, with no reopen option.
     */
    private void update() {
        for (FormItem item :formItemList){
            if(item.getType()==8||item.getType()==6){
                if(item.isMust()){
                    boolean menuMust=false;
                    for (CheckItem checkItem :item.getEnumList()){
                        if(checkItem.getEnumChcek()){
                            menuMust=true;
                        }
                    }
                    if(!menuMust){
                        ToastUtil.show("请完成必填项"+item.getValue());
                        return;
                    }
                }
                item.setEnumListInput(JSON.parseArray(JSON.toJSONString(item.getEnumList()),CheckItem.class));
                continue;
            }else if(item.getType()==10){//图片特殊处理
                item.setText(StringUtil.join(",",item.getImages()));
            }
            if (item.isMust()){
                if(TextUtils.isEmpty(item.getText())){
                    ToastUtil.show("请完成必填项"+item.getValue());
                    return;
                }
            }
        }
        loadingPopup.show();
        List<FieldType> list =new ArrayList<>();
        list.add(currentFieldType);
        IntellAddBody body=new IntellAddBody();
        body.setCustomerList(list);
        Kalle.post(HttpConstants.HOST + HttpConstants.UPDATE_INTELL_CUSTOMER)
                .tag(this)
                .param("CustomerList", JSON.toJSONString(body))
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        loadingPopup.dismiss();
                        if(!response.isSucceed()){
                            ToastUtil.show(response.failed());
                            return;
                        }
                        // Posts the same success event as submit so subscribers react to edits the
                        // same way they do to additions.
                        EventBus.getDefault().post(new UpdateSuccessEvent());
                        finish();
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                    }
                });
    }
}
