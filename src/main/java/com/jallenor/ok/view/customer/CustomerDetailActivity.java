/*
 * Shows one customer's detail screen. It loads the record from the server using the intent's id
 * and fills tags, preference items, follow-up notes, project and history lists, reminders and
 * extra mobile numbers. Actions that touch the customer (reveal number, call, edit, mark valid or
 * invalid, change the main number) first go through CustomerOwnershipUtil.checkAuth, and the
 * verdict comes back in onState; a denial closes the screen with RESULT_REFRESH. The intent flags
 * fromTeam, fromPub, hideSort and isRole decide which controls appear and which server parameters
 * are sent. One RecyclerView switches between the notes, project and history adapters, and the
 * note checkboxes rebuild showList from per-type lists that each load refills.
 */
package com.jallenor.ok.view.customer;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.imooc.lib_commin_ui.base.BaseActivity;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.api.RequestCenter;
import com.jallenor.ok.databinding.ActivityCustomerDetailBinding;
import com.jallenor.ok.model.CheckItem;
import com.jallenor.ok.model.SelectList;
import com.jallenor.ok.model.customer.EstateProject;
import com.jallenor.ok.model.customer.FollowNote;
import com.jallenor.ok.model.customer.ImageItem;
import com.jallenor.ok.model.home.Customer;
import com.jallenor.ok.model.home.ReturnVisit;
import com.jallenor.ok.model.user.User;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.CalendarReminderUtils;
import com.jallenor.ok.utils.CustomerOwnershipUtil;
import com.jallenor.ok.utils.StringConvert;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.utils.Utils;
import com.jallenor.ok.view.callback.NewAlarmActivity;
import com.jallenor.ok.view.follow_note.WriteFollowActivity;
import com.jallenor.ok.view.mine.my_team.MyTeamActivity;
import com.jallenor.ok.view.visit.VisitListActivity;
import com.jallenor.ok.widget.AssignPopView;
import com.jallenor.ok.widget.CallPop;
import com.jallenor.ok.widget.ConfirmPopupView;
import com.jallenor.ok.widget.FullyGridLayoutManager;
import com.jallenor.ok.widget.ListPopView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Handles its own clicks, checkbox changes and ownership verdicts, so every wired view leads into
 * onClick, onCheckedChanged or onState.
 */
public class CustomerDetailActivity extends BaseActivity implements View.OnClickListener, CustomerOwnershipUtil.OwnershipListener, CompoundButton.OnCheckedChangeListener {
    private CustomerAlarmAdapter alarmAdapter;
    private View view_check;
    private CheckBox cb_follow_all, cb_follow_genjin, cb_follow_liuzhuan, cb_follow_get, cb_follow_trans, cb_follow_call;
    private TextView tv_follow_up, tv_project, tv_mobile, tv_history;
    private ImageView iv_hide_see;
    private TagContainerLayout tag_view, ai_tag_view;
    private RecyclerView list, rc_image;
    private Customer customer;
    /**
     * notes_all holds every log from the last successful load. The lists below split it by
     * getFollowUpType 1 to 5, so a note of any other type appears only in notes_all.
     */
    private List<FollowNote> notes_all = new ArrayList<>();
    private List<FollowNote> notes_genjin = new ArrayList<>();
    private List<FollowNote> notes_liuzhuan = new ArrayList<>();
    private List<FollowNote> notes_trans = new ArrayList<>();
    private List<FollowNote> notes_get = new ArrayList<>();
    private List<FollowNote> notes_call = new ArrayList<>();

    /**
     * Backing list handed to FollowUpAdapter in onCreate. It is cleared and refilled in place,
     * never reassigned, so the adapter keeps showing it after notifyDataSetChanged.
     */
    private List<FollowNote> showList = new ArrayList<>();
    /**
     * Customer id from the intent, or 0 if absent. It is sent as Id for the detail request, for
     * assignment and for giving up.
     */
    private long id;
    private FollowUpAdapter adapter;
    private HistoryAdapter historyAdapter;
    private boolean fromTeam;
    private List<EstateProject> historyProject = new ArrayList<>();
    private List<EstateProject> estateProjects = new ArrayList<>();
    private List<ImageItem> imageItemList = new ArrayList<>();
    private EstateProjectAdapter estateProjectAdapter;
    private EstateProject project;
    private static final int TYPE_NOTE = 16;
    private static final int TYPE_PROJECT = 17;
    private static final int TYPE_HISTORY = 18;
    /**
     * Starts as TYPE_NOTE, which matches the notes adapter that onCreate attaches to the list.
     */
    private int type = 16;
    /**
     * Reason picker, built once the first invalid-cause list arrives and reused by later giveUp
     * calls.
     */
    private ListPopView popup;
    private boolean hideSort;
    private CustomerImageAdapter imageAdapter;
    /**
     * Filled by getTeamList responses, with entries appended and never cleared; assign indexes
     * into it by popup position.
     */
    private List<User> salesList = new ArrayList<>();
    private AssignPopView assignPopView;
    private boolean isRole;
    private CustomerOwnershipUtil ownershipUtil;
    private MobileAdapter mobileAdapter;
    /**
     * Set when a row's child view in the extra-mobile list is tapped. It is read in onState only
     * after the TYPE_UPDATE check is allowed.
     */
    private long currentUpdateMobileId;
    private static final int REQUEST_MODIFY = 256;
    private ActivityCustomerDetailBinding binding;
    /**
     * onActivityResult reloads for this code whatever result the child returns, unlike
     * REQUEST_MODIFY, which needs RESULT_OK.
     */
    private static final int REQUEST_ALARM = 257;
    /**
     * Result returned on back. It stays 0 (RESULT_CANCELED) until a reminder is deleted here or a
     * child screen reports a change through onActivityResult.
     */
    private int resultCode;
    /**
     * Calendar read and write access, needed before delServer may remove the local event that
     * mirrors a reminder.
     */
    private static String[] permissions = new String[]{Manifest.permission.READ_CALENDAR,Manifest.permission.WRITE_CALENDAR};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's customer variable is set only when getDetail succeeds, so bound views stay
        // empty until then.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_detail);


        id = getIntent().getLongExtra("id", 0);
        fromTeam = getIntent().getBooleanExtra("fromTeam", false);
        hideSort = getIntent().getBooleanExtra("hideSort", false);
        isRole = getIntent().getBooleanExtra("isRole", false);

        tag_view = findViewById(R.id.tag_view);
        ai_tag_view = findViewById(R.id.ai_tag_view);
        rc_image = findViewById(R.id.rc_image);

        iv_hide_see = findViewById(R.id.iv_hide_see);
        tv_mobile = findViewById(R.id.tv_mobile);
        // Each click target in this screen is routed to the single onClick switch keyed on the
        // view id.
        tv_mobile.setOnClickListener(this::onClick);

        iv_hide_see.setOnClickListener(this::onClick);

        findViewById(R.id.tv_back).setOnClickListener(this::onClick);

        view_check = findViewById(R.id.view_check);
        cb_follow_all = findViewById(R.id.cb_follow_all);
        cb_follow_genjin = findViewById(R.id.cb_follow_genjin);
        cb_follow_liuzhuan = findViewById(R.id.cb_follow_liuzhuan);
        cb_follow_trans = findViewById(R.id.cb_follow_trans);
        cb_follow_get = findViewById(R.id.cb_follow_get);
        cb_follow_call = findViewById(R.id.cb_follow_call);

        // Every checkbox shares one handler, which rebuilds the list from the state of all six
        // boxes, not just the one that changed.
        cb_follow_all.setOnCheckedChangeListener(this::onCheckedChanged);
        cb_follow_genjin.setOnCheckedChangeListener(this::onCheckedChanged);
        cb_follow_liuzhuan.setOnCheckedChangeListener(this::onCheckedChanged);
        cb_follow_trans.setOnCheckedChangeListener(this::onCheckedChanged);
        cb_follow_get.setOnCheckedChangeListener(this::onCheckedChanged);
        cb_follow_call.setOnCheckedChangeListener(this::onCheckedChanged);

        list = binding.list;
        adapter = new FollowUpAdapter(showList);
        // Empty view for the notes list, with its refresh button hidden so an empty list shows
        // only the placeholder.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        view.findViewById(R.id.refresh).setVisibility(View.GONE);
        adapter.setEmptyView(view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        View view_history = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        // Built here but attached to the list only when the history tab is picked in changeType.
        historyAdapter = new HistoryAdapter(historyProject);
        view_history.findViewById(R.id.refresh).setVisibility(View.GONE);
        historyAdapter.setEmptyView(view_history);


        // Three-column grid for preference items; its adapter is set after each load, because
        // generateImageItem creates a new one.
        rc_image.setLayoutManager(new FullyGridLayoutManager(this, 3));

        tv_project = binding.tvProject;
        tv_follow_up = binding.tvFollowUp;
        tv_history = binding.tvHistory;

        tv_follow_up.setOnClickListener(this::onClick);
        tv_project.setOnClickListener(this);
        tv_history.setOnClickListener(this);

        findViewById(R.id.tv_write_track).setOnClickListener(this::onClick);
        findViewById(R.id.tv_right_text).setOnClickListener(this::onClick);
        findViewById(R.id.tv_give_up).setOnClickListener(this::onClick);
        findViewById(R.id.tv_add_alarm).setOnClickListener(this::onClick);
        findViewById(R.id.tv_all_visit).setOnClickListener(this::onClick);
        findViewById(R.id.tv_negative).setOnClickListener(this::onClick);
        findViewById(R.id.tv_positive).setOnClickListener(this::onClick);
        binding.call.setOnClickListener(this::onClick);

        binding.rcAlarm.setLayoutManager(new LinearLayoutManager(this));
        // Team view hides reminders. For users with allocation rights, the write-track button is
        // relabelled for assigning, and the team sales list is fetched using the company and store
        // ids passed in.
        if (fromTeam) {
            binding.viewAlarm.setVisibility(View.GONE);
            if (AppConfig.getInstance().getUser().isAllocation()) {
                binding.tvWriteTrack.setText("分配客户");
                getTeamList(getIntent().getStringExtra("BrokerCompanyId"), getIntent().getStringExtra("BrokerStoreId"));
            }
        }
        // Called after fromTeam is read, because the request's TeamType parameter depends on it.
        getDetail();
        if (hideSort) {
            findViewById(R.id.tv_right_text).setVisibility(View.GONE);
        }
        tag_view.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Copies only when the tapped text equals the raw WeChat id. getDetail adds the
                // hideWechat form, and onState swaps in the raw id as the last tag once the number
                // is revealed.
                if (text.equals(customer.getWeiXin())) {
                    //点击的是微信号则复制
                    Utils.setCopyText(CustomerDetailActivity.this, text);
                    ToastUtil.show("已复制微信号");
                }
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {


            }
        });

        // This activity is the listener, so each checkAuth call below ends in onState.
        ownershipUtil = new CustomerOwnershipUtil(this, isRole, this);

        fromPub = getIntent().getBooleanExtra("fromPub", false);
        // Public-pool customers lose the edit, validity, give-up, follow, call, reminder and
        // reveal controls; only the claim button stays wired.
        if (fromPub) {
            findViewById(R.id.tv_right_text).setVisibility(View.GONE);
            findViewById(R.id.tv_negative).setVisibility(View.GONE);
            findViewById(R.id.tv_positive).setVisibility(View.GONE);
            findViewById(R.id.tv_give_up).setVisibility(View.GONE);
            findViewById(R.id.tv_write_track).setVisibility(View.GONE);
            findViewById(R.id.call).setVisibility(View.GONE);
            findViewById(R.id.view_alarm).setVisibility(View.GONE);
            iv_hide_see.setVisibility(View.GONE);

            findViewById(R.id.tv_acq).setOnClickListener(this::onClick);



        } else {
            findViewById(R.id.tv_acq).setVisibility(View.GONE);
        }


    }
    private boolean fromPub;

    /**
     * Login type 2 posts to the third team-list endpoint with no filters. Otherwise a GET is sent
     * with company and store ids, and an empty id becomes "0". Successful results are appended to
     * salesList; a failure or an exception shows a toast.
     */
    private void getTeamList(String companyId, String storeId) {
        if (AppConfig.getInstance().getUser().getLoginType() == 2) {
            Kalle.post(HttpConstants.HOST + HttpConstants.GET_TEAM_SALE_LIST_3).tag(this).perform(new SimpleCallback<List<User>>() {
                @Override
                public void onResponse(SimpleResponse<List<User>, String> response) {
                    if (response.isSucceed()) {
                        salesList.addAll(response.succeed());
                    } else {
                        ToastUtil.show(response.failed());
                    }
                }

                @Override
                public void onException(Exception e) {
                    super.onException(e);
                    ToastUtil.show(CustomerDetailActivity.this.getString(R.string.net_err));
                }
            });
        } else {
            Kalle.get(HttpConstants.HOST + HttpConstants.GET_TEAM_SALE_LIST).param("BrokerCompanyId", TextUtils.isEmpty(companyId) ? "0" : companyId).param("BrokerStoreId", TextUtils.isEmpty(storeId) ? "0" : storeId).tag(this).perform(new SimpleCallback<List<User>>() {
                @Override
                public void onResponse(SimpleResponse<List<User>, String> response) {
                    if (response.isSucceed()) {
                        salesList.addAll(response.succeed());
                    } else {
                        ToastUtil.show(response.failed());
                    }
                }

                @Override
                public void onException(Exception e) {
                    super.onException(e);
                    ToastUtil.show(CustomerDetailActivity.this.getString(R.string.net_err));

                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter resultCode hides the field, hence this.resultCode. Setting it to RESULT_OK
        // makes the back paths report a change to the caller, and getDetail refreshes the screen.
        if (requestCode == REQUEST_MODIFY && resultCode == RESULT_OK) {
            this.resultCode = RESULT_OK;
            getDetail();
        } else if (requestCode == REQUEST_ALARM){
            this.resultCode = RESULT_OK;
            getDetail();
        }
        // Checked apart from the request code: any child that returns RESULT_REFRESH closes this
        // screen and passes the same code up.
        if (resultCode == CustomerOwnershipUtil.RESULT_REFRESH) {
            setResult(CustomerOwnershipUtil.RESULT_REFRESH);
            finish();
        }
    }

    /**
     * Shows a loading popup and requests the detail with TeamType 2 for team views or 1 otherwise.
     * On success it rebuilds every section from the response. On a failed response or an exception
     * it shows a toast, dismisses the popup and closes the screen.
     */
    private void getDetail() {
        LoadingPopupView loadingPopupView = new XPopup.Builder(this).asLoading("正在加载");
        loadingPopupView.show();
        Kalle.get(HttpConstants.HOST + HttpConstants.CUSTOMER_DETAIL).tag(this).param("Id", id).param("TeamType", fromTeam?2:1).perform(new SimpleCallback<Customer>() {
            @Override
            public void onResponse(SimpleResponse<Customer, String> response) {
                if (response.isSucceed()) {
                    binding.setCustomer(response.succeed());
                    // Tags are rebuilt in a fixed order: salesperson (team view only), level,
                    // source, follow speed, and the WeChat tag added last further down. onState
                    // relies on that last position.
                    tag_view.removeAllTags();

                    // In team view an empty salesperson name becomes the unclaimed label instead
                    // of an empty tag.
                    if (fromTeam){
                        if (TextUtils.isEmpty(response.succeed().getSaleFullName())){
                            tag_view.addTag("未领取");
                        }else {
                            tag_view.addTag(response.succeed().getSaleFullName());
                        }
                    }

                    // No branch re-shows these views, so once hidden they stay hidden for the rest
                    // of this screen's life.
                    if (response.succeed().isHideNumber()) {
                        iv_hide_see.setVisibility(View.INVISIBLE);
                        binding.call.setVisibility(View.GONE);
                    }


                    tag_view.addTag(StringConvert.convertLevel(response.succeed().getStar()));
                    if (!TextUtils.isEmpty(response.succeed().getCustomerSourceName())) {
                        tag_view.addTag(response.succeed().getCustomerSourceName());
                    }
                    tag_view.addTag(response.succeed().getFollowSpeedName());

                    generateImageItem(response.succeed());
                    // generateImageItem made a fresh adapter, so it has to be attached again on
                    // every load.
                    rc_image.setAdapter(imageAdapter);


                    // showList is reset to every note, whatever the checkboxes show, until the
                    // next checkbox change filters it again.
                    notes_all.clear();
                    notes_all.addAll(response.succeed().getCustomerLogList());

                    //分类跟进记录
                    notes_genjin.clear();
                    notes_liuzhuan.clear();
                    notes_trans.clear();
                    notes_get.clear();
                    notes_call.clear();
                    showList.clear();
                    showList.addAll(notes_all);

                    for (FollowNote note : notes_all) {
                        // For example, a note of type 3 lands in notes_trans, which is shown when
                        // cb_follow_trans is checked.
                        switch (note.getFollowUpType()) {
                            case 1:
                                notes_genjin.add(note);
                                break;
                            case 2:
                                notes_liuzhuan.add(note);
                                break;
                            case 3:
                                notes_trans.add(note);
                                break;
                            case 4:
                                notes_get.add(note);
                                break;
                            case 5:
                                notes_call.add(note);
                                break;
                        }
                    }

                    adapter.notifyDataSetChanged();

                    // Assigned only here, so handlers that check customer for null do nothing
                    // before the first successful load.
                    customer = response.succeed();

                    // Type 1 or 2 shows a single status button with the matching label and hides
                    // the pair. Type 3 shows the negative and positive pair instead. Any other
                    // value leaves visibility as it was.
                    if (customer.getClueAvailabilityType() == 1) {//无效
                        ((TextView) findViewById(R.id.tv_give_up)).setText("无效");
                        findViewById(R.id.tv_give_up).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_negative).setVisibility(View.GONE);
                        findViewById(R.id.tv_positive).setVisibility(View.GONE);

                    } else if (customer.getClueAvailabilityType() == 2) {//有效
                        ((TextView) findViewById(R.id.tv_give_up)).setText("有效");
                        findViewById(R.id.tv_give_up).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_negative).setVisibility(View.GONE);
                        findViewById(R.id.tv_positive).setVisibility(View.GONE);
                    }else if (customer.getClueAvailabilityType() == 3){
                        findViewById(R.id.tv_give_up).setVisibility(View.GONE);
                        findViewById(R.id.tv_negative).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_positive).setVisibility(View.VISIBLE);
                    }

                    // A single project entry is built from the customer's flat fields.
                    // estateProjects is cleared only in this branch, so an empty project name
                    // keeps the previous entry.
                    if (!TextUtils.isEmpty(customer.getProjectName())) {
                        estateProjects.clear();
                        project = new EstateProject();
                        project.setProjectName(customer.getProjectName());
                        project.setMainImg(customer.getMainImg());
                        project.setPropertyUsage(customer.getPropertyUsage());
                        project.setProjectRegionName(customer.getProjectRegionName());
                        project.setAprice(customer.getAprice());
                        project.setAddTime(customer.getAddTime());
                        project.setExtensionPlanName(customer.getExtensionPlanName());
                        project.setRecordUrl(customer.getRecordUrl());
                        project.setDurationStr(customer.getDurationStr());

                        estateProjects.add(project);

                    }
                    // Created on the first successful load and kept afterwards. Tapping a row's
                    // child view opens that project's recording URL through download.
                    if (estateProjectAdapter == null) {
                        View viewPro = LayoutInflater.from(CustomerDetailActivity.this).inflate(R.layout.empty_view, null);
                        viewPro.findViewById(R.id.refresh).setVisibility(View.GONE);

                        estateProjectAdapter = new EstateProjectAdapter(estateProjects);
                        estateProjectAdapter.setEmptyView(viewPro);

                        estateProjectAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter1, View view, int position) -> {
                            download(estateProjects.get(position).getRecordUrl());
                        });
                    }

                    // Refilled in place because historyAdapter was built on this same list.
                    historyProject.clear();
                    historyProject.addAll(customer.getCustomerDynamicList());
                    historyAdapter.notifyDataSetChanged();

                    loadingPopupView.dismiss();

                    // Rebuilt for each load over the customer's reminder list. A child tap asks to
                    // delete that reminder. A row tap opens it for editing, and the result comes
                    // back under REQUEST_MODIFY.
                    alarmAdapter = new CustomerAlarmAdapter(customer.getReturnVisitList());
                    binding.rcAlarm.setAdapter(alarmAdapter);
                    alarmAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter1, View view, int i) -> {
                        delete(i);
                    });


                    alarmAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                            Intent intent = new Intent(CustomerDetailActivity.this, NewAlarmActivity.class);
                            intent.putExtra("alarm", (Serializable) customer.getReturnVisitList().get(position));
                            intent.putExtra("customer",customer);
                            startActivityForResult(intent, REQUEST_MODIFY);
                        });

                    // Portrait tags arrive as one comma-separated string, so "a,b" becomes two
                    // tags. An empty value hides the whole portrait section.
                    if (!TextUtils.isEmpty(customer.getPortraitTagNames())) {
                        ai_tag_view.setTags(customer.getPortraitTagNames().split(","));
                    } else {
                        binding.portView.setVisibility(View.GONE);
                    }

                    // Added last on purpose, masked by hideWechat, so the reveal toggle in onState
                    // can replace it by position.
                    if (!TextUtils.isEmpty(customer.getWeiXin())) {
                        tag_view.addTag(StringConvert.hideWechat(customer.getWeiXin()));
                    }

                    // Repeated after the validity branch because that branch may have shown this
                    // pair again for public-pool customers.
                    if (fromPub){
                        findViewById(R.id.tv_negative).setVisibility(View.GONE);
                        findViewById(R.id.tv_positive).setVisibility(View.GONE);
                    }

                    // The extra-number section appears only if the list is non-empty. A child tap
                    // asks for TYPE_UPDATE authorization for that number; a row tap copies the
                    // number only while numbers are revealed.
                    if (customer.getMobileList()!=null&&customer.getMobileList().size()>0){
                        binding.viewOtherMobile.setVisibility(View.VISIBLE);

                        mobileAdapter = new MobileAdapter(customer.getMobileList());
                        binding.rcOthers.setLayoutManager(new LinearLayoutManager(CustomerDetailActivity.this));
                        binding.rcOthers.setAdapter(mobileAdapter);
                        mobileAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter1, View view, int position)->{
                            currentUpdateMobileId = customer.getMobileList().get(position).getId();
                            ownershipUtil.checkAuth(CustomerOwnershipUtil.TYPE_UPDATE,-1,customer.getId());
                        });
                        mobileAdapter.setOnItemClickListener((BaseQuickAdapter adapter1, View view, int position) -> {
                            if (customer.isShowMobile()){
                               Utils.setCopyText(CustomerDetailActivity.this,customer.getMobileList().get(position).getMobile());
                               ToastUtil.show("已复制手机号");
                            }
                        });

                    }else {
                        binding.viewOtherMobile.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.show(response.failed());
                    loadingPopupView.dismiss();
                    CustomerDetailActivity.this.finish();
                }

            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                ToastUtil.show("您的网络异常，请重试");
                loadingPopupView.dismiss();
                CustomerDetailActivity.this.finish();
            }
        });
    }

    /**
     * Posts the chosen mobile id; on success the detail is reloaded so the lists show the new main
     * number.
     */
    private void updateMobile(long currentUpdateMobileId) {
        Kalle.post(HttpConstants.HOST+HttpConstants.UPDATE_MOBILE).param("id",currentUpdateMobileId).perform(new SimpleCallback<Object>() {
            @Override
            public void onResponse(SimpleResponse<Object, String> response) {
                if (response.isSucceed()){
                    getDetail();
                    ToastUtil.show("更新主号成功");
                }else {
                    ToastUtil.show("更新主号失败");

                }
            }
        });
    }

    /**
     * Builds preference items only from fields that are set. For example, budget min 100 and max
     * 200 gives "100-200万", while max 0 skips the budget even if min is set. The region name is
     * preferred over the raw region value, and a purchase-qualification value of 1 reads as yes
     * while any other non-zero value reads as no.
     */
    private void generateImageItem(Customer customer) {
        imageItemList.clear();
        if (customer.getBudgetMoneyMax() != 0) {
            imageItemList.add(new ImageItem("预算", customer.getBudgetMoneyMin() + "-" + customer.getBudgetMoneyMax() + "万"));
        }
        if (customer.getIntendedHouseType() != 0) {
            imageItemList.add(new ImageItem("意向户型", StringConvert.convertHouseType(customer.getIntendedHouseType())));
        }
        if (customer.getIntendedMeasureMax() != 0) {
            imageItemList.add(new ImageItem("意向面积", customer.getIntendedMeasureMin() + "-" + customer.getIntendedMeasureMax() + "㎡"));
        }
        if (!TextUtils.isEmpty(customer.getIntendedRegion())) {
            if (!TextUtils.isEmpty(customer.getIntendedRegionName())) {
                imageItemList.add(new ImageItem("关注地区", customer.getIntendedRegionName()));
            } else {
                imageItemList.add(new ImageItem("关注地区", customer.getIntendedRegion()));

            }
        }
        if (!TextUtils.isEmpty(customer.getIntendedProject())) {
            imageItemList.add(new ImageItem("意向楼盘", customer.getIntendedProject()));
        }

        if (!TextUtils.isEmpty(customer.getIntendedHouseForm())) {
            imageItemList.add(new ImageItem("意向类型", customer.getIntendedHouseForm()));
        }

        if (customer.getRealestateobjective() != 0) {
            imageItemList.add(new ImageItem("置业目的", StringConvert.convertRealestateobjective(customer.getRealestateobjective())));
        }

        if (customer.getBuyHouseSeniority() != 0) {
            imageItemList.add(new ImageItem("购房资格", customer.getBuyHouseSeniority() == 1 ? "有" : "无"));
        }

        if (!TextUtils.isEmpty(customer.getIntendedRenovation())) {
            imageItemList.add(new ImageItem("装修要求", customer.getIntendedRenovation()));
        }
        if (!TextUtils.isEmpty(customer.getIntendedStorey())) {
            imageItemList.add(new ImageItem("楼层要求", customer.getIntendedStorey()));
        }




        // The empty placeholder's input area leads to the edit path in onClick, and it is hidden
        // for hideSort or public-pool views, where editing is not offered.
        imageAdapter = new CustomerImageAdapter(imageItemList);
        View view = LayoutInflater.from(this).inflate(R.layout.empty_image_item, null);
        view.findViewById(R.id.view_input).setOnClickListener(this::onClick);
        imageAdapter.setEmptyView(view);
        if (hideSort||fromPub) {
            view.findViewById(R.id.view_input).setVisibility(View.GONE);
        }
    }


    /**
     * Highlights the selected tab label in red and the others in grey, swaps the list's adapter,
     * and shows the note filter bar only for notes. Before the first load estateProjectAdapter is
     * still null, so the project tab then shows no adapter.
     */
    private void changeType() {
        switch (type) {
            case TYPE_NOTE:
                tv_follow_up.setTextColor(Color.parseColor("#ffF24848"));
                tv_project.setTextColor(Color.parseColor("#ff333333"));
                tv_history.setTextColor(Color.parseColor("#ff333333"));
                list.setAdapter(adapter);
                view_check.setVisibility(View.VISIBLE);
                break;
            case TYPE_PROJECT:
                tv_history.setTextColor(Color.parseColor("#ff333333"));
                tv_follow_up.setTextColor(Color.parseColor("#ff333333"));
                tv_project.setTextColor(Color.parseColor("#ffF24848"));
                list.setAdapter(estateProjectAdapter);
                view_check.setVisibility(View.GONE);
                break;
            case TYPE_HISTORY:
                tv_follow_up.setTextColor(Color.parseColor("#ff333333"));
                tv_project.setTextColor(Color.parseColor("#ff333333"));
                tv_history.setTextColor(Color.parseColor("#ffF24848"));
                list.setAdapter(historyAdapter);
                view_check.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onState(int type, int state, int position) {
        // Any state other than ALLOW closes the screen with RESULT_REFRESH, so the caller reloads
        // its list.
        if (state == CustomerOwnershipUtil.OwnershipListener.ALLOW) {
            switch (type) {
                case CustomerOwnershipUtil.TYPE_LOOK:
                    // Toggles the reveal state. It flips isShowMobile, swaps the eye icon, masks
                    // or unmasks the main number, replaces the last tag (the WeChat tag) with the
                    // matching form, and tells the extra-number adapter whether to show numbers.
                    if (customer.isShowMobile()) {
                        customer.setShowMobile(false);
                        iv_hide_see.setImageResource(R.mipmap.icon_see_red);
                        tv_mobile.setText(StringConvert.hideMobile(customer.getMobile()));
                        if (!TextUtils.isEmpty(customer.getWeiXin())) {
                            tag_view.removeTag(tag_view.size() - 1);
                            tag_view.addTag(StringConvert.hideWechat(customer.getWeiXin()));
                        }
                        if (mobileAdapter!=null){
                            mobileAdapter.setShow(false);
                        }

                    } else {
                        customer.setShowMobile(true);
                        iv_hide_see.setImageResource(R.mipmap.icon_hiden_red);
                        tv_mobile.setText(customer.getMobile());
                        if (!TextUtils.isEmpty(customer.getWeiXin())) {
                            tag_view.removeTag(tag_view.size() - 1);
                            tag_view.addTag(customer.getWeiXin());
                        }
                        if (mobileAdapter!=null){
                            mobileAdapter.setShow(true);
                        }
                    }
                    break;
                case CustomerOwnershipUtil.TYPE_EDIT:
                    Intent intent = new Intent(this, EditActivity.class);
                    intent.putExtra("customer", customer);
                    intent.putExtra("isRole",isRole);
                    startActivityForResult(intent, REQUEST_MODIFY);
                    break;
                case CustomerOwnershipUtil.TYPE_positive:
                    // An empty reason makes requestGiveUp send type 1.
                    requestGiveUp("");
                    break;
                case CustomerOwnershipUtil.TYPE_CONTACT:
                    // The main number goes first, then every extra number not flagged as main. For
                    // example, main A with extras [A (main), B] offers [A, B].
                    ArrayList<String> mobiles = new ArrayList<>();
                    mobiles.add(customer.getMobile());
                    if (customer.getMobileList()!=null){
                        for (Customer.Mobile mobile:customer.getMobileList()){
                            if (!mobile.isIsMain()){
                                mobiles.add(mobile.getMobile());
                            }
                        }
                    }

                    CallPop callPop = new CallPop(this,mobiles,customer.getId());

                    new XPopup.Builder(this).asCustom(callPop).show();
                    break;
                case CustomerOwnershipUtil.TYPE_negative:
                    // Opens the reason picker; a chosen reason leads to requestGiveUp with type 2.
                    giveUp();
                    break;
                case CustomerOwnershipUtil.TYPE_UPDATE:
                    updateMobile(currentUpdateMobileId);
            }
        }else {
            setResult(CustomerOwnershipUtil.RESULT_REFRESH);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call:
                if (customer==null){
                    return;
                }
                ownershipUtil.checkAuth(CustomerOwnershipUtil.TYPE_CONTACT, -1, customer.getId());

                break;
            case R.id.iv_hide_see:
                if (customer==null){
                    return;
                }
                ownershipUtil.checkAuth(CustomerOwnershipUtil.TYPE_LOOK, -1, customer.getId());
                break;
            case R.id.refresh:
                getDetail();
                break;
            case R.id.tv_acq:
                acq();
                break;
            case R.id.tv_add_alarm:
                if (customer == null) {
                    return;
                }
                Intent intent = new Intent(CustomerDetailActivity.this, NewAlarmActivity.class);
                intent.putExtra("customer", customer);
                intent.putExtra("isRole", isRole);

                startActivityForResult(intent, REQUEST_MODIFY);
                break;
            case R.id.tv_all_visit:
                startActivity(new Intent(this, VisitListActivity.class));
                break;
            case R.id.tv_back:
                // Passes on whether anything changed here: RESULT_OK after a reload or a reminder
                // delete, otherwise 0.
                setResult(resultCode);
                finish();
                break;
            case R.id.tv_follow_up:
                type = TYPE_NOTE;
                changeType();
                break;
            case R.id.tv_give_up:
                // Availability 1 or 0 opens the reason picker; any other value submits at once
                // with an empty reason, which is type 1.
                if (customer.getClueAvailabilityType() == 1 || customer.getClueAvailabilityType() == 0) {
                    giveUp();
                } else {
                    requestGiveUp("");
                }
                break;
            case R.id.tv_history:
                type = TYPE_HISTORY;
                changeType();
                break;
            case R.id.tv_mobile:
                if (customer.isShowMobile()) {
                    Utils.setCopyText(this, customer.getMobile());
                    ToastUtil.show("已复制手机号");
                }
                break;
            case R.id.tv_negative:
                ownershipUtil.checkAuth(CustomerOwnershipUtil.TYPE_negative, -1, customer.getId());
                break;
            case R.id.tv_positive:
                ownershipUtil.checkAuth(CustomerOwnershipUtil.TYPE_positive, -1, customer.getId());
                break;
            case R.id.tv_project:
                type = TYPE_PROJECT;
                changeType();
                break;
            // The empty preference placeholder and the header's right text both lead to the same
            // edit authorization.
            case R.id.view_input:
            case R.id.tv_right_text:
                if (customer == null) {
                    return;
                }
                ownershipUtil.checkAuth(CustomerOwnershipUtil.TYPE_EDIT, -1, customer.getId());

                break;

            case R.id.tv_write_track:
                // For allocating team members this opens the team screen with a one-element list
                // holding this customer's id as a string. Otherwise it opens the follow-up writer
                // for result, so a saved note triggers a reload.
                if (fromTeam && AppConfig.getInstance().getUser().isAllocation()) {
                    ArrayList<String> customerIds = new ArrayList<>();
                    customerIds.add("" + customer.getId());
                    Intent intent1 = new Intent(CustomerDetailActivity.this, MyTeamActivity.class);
                    intent1.putExtra("customer", customerIds);
                    startActivity(intent1);
                } else {
                    Intent intent2 = new Intent(CustomerDetailActivity.this, WriteFollowActivity.class);
                    intent2.putExtra("id", id);
                    intent2.putExtra("addTime",customer.getAddTime());
                    intent2.putExtra("star",customer.getStar());
                    intent2.putExtra("isRole",isRole);
                    startActivityForResult(intent2, REQUEST_MODIFY);
                }
                break;
        }
    }

    /**
     * Claims a public-pool customer by id. Success shows a toast and finishes without calling
     * setResult here; failure shows the server message.
     */
    private void acq() {
        Kalle.post(HttpConstants.HOST+HttpConstants.PUB_POOL_ACQ).tag(this).param("id",customer.getId()).perform(new SimpleCallback<Object>() {
            @Override
            public void onResponse(SimpleResponse<Object, String> response) {
                if (response.isSucceed()){
                    ToastUtil.show("领取成功");
                    CustomerDetailActivity.this.finish();
                }else {
                    ToastUtil.show(response.failed());
                }
            }
        });
    }

    /**
     * The popup is built once over salesList. A selected position sends that salesperson's id,
     * name, mobile, company and store together with the current user's name.
     */
    private void assign() {
        if (assignPopView==null){
            assignPopView = new AssignPopView(this, salesList, new AssignPopView.AssignListener() {
                @Override
                public void onAssign(int position) {
                    Kalle.post(HttpConstants.HOST+HttpConstants.ASSIGN_CUSTOMER).tag(this).param("Id",id)
                            .param("SaleUserId",salesList.get(position).getId())
                            .param("SaleUserFullName",salesList.get(position).getFullName())
                            .param("SaleUserMobile",salesList.get(position).getMobile())
                            .param("BrokerCompanyId",salesList.get(position).getBrokerCompanyId())
                            .param("BrokerStoreId",salesList.get(position).getBrokerStoreId())
                            .param("LoginUser",AppConfig.getInstance().getUser().getFullName())

                            .perform(new SimpleCallback<Object>() {
                                @Override
                                public void onResponse(SimpleResponse<Object, String> response) {
                                    // Success is recognised by the response's failure text
                                    // containing "成功", and in that case the screen returns
                                    // RESULT_OK and closes; the text is shown either way.
                                    if (response.failed().contains("成功")){
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                    ToastUtil.show(response.failed());
                                }

                                @Override
                                public void onException(Exception e) {
                                    super.onException(e);
                                    ToastUtil.show(CustomerDetailActivity.this.getString(R.string.net_err));

                                }
                            });
                }
            });
        }
        new XPopup.Builder(this).asCustom(assignPopView).show();
    }

    /**
     * The first call fetches reasons and shows the picker when they arrive; later calls reuse the
     * cached popup without another request.
     */
    private void giveUp() {
        if (popup == null) {
            getReason();
        }else {
            new XPopup.Builder(this).asCustom(popup).show();
        }
    }

    /**
     * On success it stores the whole select list in AppConfig and maps each invalid cause to its
     * description text. If the request fails, nothing is shown.
     */
    private void getReason(){
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_REASON).tag(this).perform(new SimpleCallback<SelectList>() {
            @Override
            public void onResponse(SimpleResponse<SelectList, String> response) {
                if (response.isSucceed()) {
                    AppConfig.getInstance().saveSelectList(response.succeed());
                    List<String> strings = new ArrayList<>();
                    for (CheckItem item : response.succeed().getCustomerInvalidCauseTypeList()) {
                        strings.add(item.getDesction());
                    }
                    popup = new ListPopView(CustomerDetailActivity.this, "请选择原因", strings, reason -> requestGiveUp(reason));
                    new XPopup.Builder(CustomerDetailActivity.this).asCustom(popup).show();
                }
            }
        });
    }

    /**
     * The type follows from the reason: requestGiveUp("") sends type 1, and requestGiveUp("some
     * reason") sends type 2. On success the screen returns RESULT_OK and closes; on failure the
     * returned object's text is shown.
     */
    private void requestGiveUp(String reason) {
        int type = 1;
        if (!TextUtils.isEmpty(reason)) {
            type = 2;
        }
        RequestCenter.getInstance().giveUpCustomer(id, reason, type, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o) {
                CustomerDetailActivity.this.setResult(RESULT_OK);
                ToastUtil.show("操作成功");
                CustomerDetailActivity.this.finish();
            }

            @Override
            public void onFailure(Object o) {
                ToastUtil.show(o.toString());
            }
        });
    }

    /**
     * Hands the recording URL to any app that can view it, through an implicit ACTION_VIEW intent.
     */
    private void download(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before the default back handling finishes the activity, so the caller
        // sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(resultCode);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks for confirmation first; only the confirm action reaches delServer with the row
     * position.
     */
    private void delete(int position) {
        new XPopup.Builder(this).asCustom(new ConfirmPopupView(this, "", "是否删除此提醒", () -> delServer(position))).show();
    }

    private void delServer(int position) {
        // If either calendar permission is missing, the request is raised and this call stops, so
        // the user has to tap delete again once access is granted.
        if (!EasyPermissions.hasPermissions(this,permissions)){
            EasyPermissions.requestPermissions(this,"APP需要访问日历权限",0, permissions);
            return;
        }

        ReturnVisit alarm = customer.getReturnVisitList().get(position);
        // The local calendar event is found by the title "typeName-time" and removed only once
        // the server has deleted the reminder.
        String eventTitle = alarm.getReturnVisitTypeName() + "-" + alarm.getReturnVisitTime();
        LoadingPopupView loadingPopupView = new XPopup.Builder(this).asLoading("正在加载");
        loadingPopupView.show();

        // The reminder was captured above; its current row is removed when the server answers.
        Kalle.get(HttpConstants.HOST + HttpConstants.DEL_ALARM).tag(this).param("id", alarm.getId()).perform(new SimpleCallback<Object>() {
            @Override
            public void onResponse(SimpleResponse<Object, String> response) {
                loadingPopupView.dismiss();
                // A plain success removes the calendar event and the row and marks the screen as
                // changed for the back paths.
                if (response.isSucceed()) {
                    CalendarReminderUtils.deleteCalendarEvent(CustomerDetailActivity.this, eventTitle);
                    removeAlarm(alarm);
                    CustomerDetailActivity.this.resultCode = RESULT_OK;
                } else {
                    // A failure whose message contains "成功" is also treated as deleted. In every
                    // non-success case the result is set to RESULT_OK and the server message is
                    // shown.
                    if (response.failed().contains("成功")){
                        CalendarReminderUtils.deleteCalendarEvent(CustomerDetailActivity.this, eventTitle);
                        removeAlarm(alarm);
                    }
                    CustomerDetailActivity.this.resultCode = RESULT_OK;
                    setResult(RESULT_OK);

                    ToastUtil.show(response.failed());
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                loadingPopupView.dismiss();
                ToastUtil.show(CustomerDetailActivity.this.getString(R.string.net_err));

            }
        });
    }

    /**
     * Finds the reminder by indexOf, which uses equals, in the same list the alarm adapter was
     * built on. It then removes that row and animates only its removal; a reminder that is no
     * longer present changes nothing.
     */
    private void removeAlarm(ReturnVisit alarm) {
        int index = customer.getReturnVisitList().indexOf(alarm);
        if (index >= 0) {
            customer.getReturnVisitList().remove(index);
            alarmAdapter.notifyItemRemoved(index);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The project adapter exists only after a successful load, hence the null check before
        // release.
        if (estateProjectAdapter != null) {
            estateProjectAdapter.release();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Rebuilds from every checkbox. "All" wins and returns early. Otherwise the checked types
        // are appended in a fixed order, so checking follow-up and call gives all follow-up notes
        // and then all call notes, grouped rather than in log order. With nothing checked the list
        // is empty and the empty view shows.
        showList.clear();
        if (cb_follow_all.isChecked()) {
            showList.addAll(notes_all);
            adapter.notifyDataSetChanged();
            return;
        }

        if (cb_follow_genjin.isChecked()) {
            showList.addAll(notes_genjin);
        }

        if (cb_follow_liuzhuan.isChecked()) {
            showList.addAll(notes_liuzhuan);
        }
        if (cb_follow_trans.isChecked()) {
            showList.addAll(notes_trans);
        }
        if (cb_follow_get.isChecked()) {
            showList.addAll(notes_get);
        }
        if (cb_follow_call.isChecked()) {
            showList.addAll(notes_call);
        }
        adapter.notifyDataSetChanged();
    }
}
