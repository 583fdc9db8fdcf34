/*
 * Binds the fragment_home_v3 views and fills nine text views from an IntellData object. The
 * constructor lets mapBindings collect 47 views: slot 0 is the root, slots 1–9 are the bound text
 * views found by tag, and slots 10–46 come from the id table. It then passes them to
 * FragmentHomeV3Binding and calls invalidateAll. Setting IntellData sets dirty bit 0x4 and
 * requests a rebind. executeBindings later takes and clears the flags under the lock and, when bit
 * 0x4 or the invalidate bit 0x10 is set, reads nine getters once and writes each result to its
 * text view; the other three variables are only stored.
 */
package com.jallenor.ok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenor.ok.R;
import com.jallenor.ok.model.IntellData;
import com.jallenor.ok.model.home.CompanyData;
import com.jallenor.ok.model.home.HomeData;
import com.jallenor.ok.model.mine.TeamData;

public class FragmentHomeV3BindingImpl extends FragmentHomeV3Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids start at slot 10 because slots 1–9 belong to the nine text views with bound expressions,
    // which mapBindings finds by tag rather than by id; the table ends at R.id.iv_ad_close → 46,
    // the last of 47 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search, 10);
    sViewsWithIds.put(R.id.iv_add, 11);
    sViewsWithIds.put(R.id.vp_banner, 12);
    sViewsWithIds.put(R.id.indicator, 13);
    sViewsWithIds.put(R.id.view_order_lock, 14);
    sViewsWithIds.put(R.id.rc_type, 15);
    sViewsWithIds.put(R.id.tv_goods_more, 16);
    sViewsWithIds.put(R.id.rc_goods, 17);
    sViewsWithIds.put(R.id.view_studio, 18);
    sViewsWithIds.put(R.id.tv_studio_more, 19);
    sViewsWithIds.put(R.id.view_studio_dy, 20);
    sViewsWithIds.put(R.id.view_total_submit, 21);
    sViewsWithIds.put(R.id.view_examine, 22);
    sViewsWithIds.put(R.id.view_reject_count, 23);
    sViewsWithIds.put(R.id.view_no_pass, 24);
    sViewsWithIds.put(R.id.view_pass, 25);
    sViewsWithIds.put(R.id.view_received_count, 26);
    sViewsWithIds.put(R.id.view_studio_saas, 27);
    sViewsWithIds.put(R.id.view_mine_today, 28);
    sViewsWithIds.put(R.id.tv_today_count, 29);
    sViewsWithIds.put(R.id.view_mine_week, 30);
    sViewsWithIds.put(R.id.tv_week_count, 31);
    sViewsWithIds.put(R.id.view_mine_total, 32);
    sViewsWithIds.put(R.id.tv_total_count, 33);
    sViewsWithIds.put(R.id.tv_un_receive, 34);
    sViewsWithIds.put(R.id.go_studio, 35);
    sViewsWithIds.put(R.id.view_dy_settlement, 36);
    sViewsWithIds.put(R.id.tv_settlement_more, 37);
    sViewsWithIds.put(R.id.view_total_reward, 38);
    sViewsWithIds.put(R.id.view_examine_settle, 39);
    sViewsWithIds.put(R.id.view_withdrawal_count, 40);
    sViewsWithIds.put(R.id.view_power_station, 41);
    sViewsWithIds.put(R.id.view_media, 42);
    sViewsWithIds.put(R.id.view_video, 43);
    sViewsWithIds.put(R.id.view_float_ad, 44);
    sViewsWithIds.put(R.id.iv_ad, 45);
    sViewsWithIds.put(R.id.iv_ad_close, 46);
  }

  public FragmentHomeV3BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 47 = root slot 0 + nine bound text views in slots 1–9 + 37 id-table views in slots 10–46.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
  }

  private FragmentHomeV3BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves local field 0 for HomeData, as handled in onFieldChange. The casts must
    // follow the parent constructor's parameter order, so slot 35 (go_studio) comes first because
    // goStudio is the first view parameter.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[35]
        , (com.imooc.lib_commin_ui.pager_indictor.CirclePageIndicator) bindings[13]
        , (android.widget.ImageView) bindings[45]
        , (android.widget.ImageView) bindings[46]
        , (android.widget.ImageView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[36]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[39]
        , (android.widget.RelativeLayout) bindings[44]
        , (android.widget.RelativeLayout) bindings[42]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.LinearLayout) bindings[32]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[41]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.LinearLayout) bindings[38]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.RelativeLayout) bindings[43]
        , (android.widget.LinearLayout) bindings[40]
        , (com.imooc.lib_commin_ui.banner.AutoScrollViewPager) bindings[12]
        );
    // Clears the layout tags on the root and on the nine bound text views now that each view is
    // held in a field.
    this.refreshLayout.setTag(null);
    this.tvExamineCount.setTag(null);
    this.tvExamineSettleCount.setTag(null);
    this.tvNoPassCount.setTag(null);
    this.tvPassCount.setTag(null);
    this.tvReceivedCount.setTag(null);
    this.tvRejectCount.setTag(null);
    this.tvSubmitCount.setTag(null);
    this.tvTotalRewardCount.setTag(null);
    this.tvWithdrawalCount.setTag(null);
    // Records this binding on the root so DataBindingUtil.getBinding(root) can find it.
    setRootTag(root);
    // Sets 0x10, so the first pass writes all nine text views, with null values if no IntellData
    // has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so earlier bits are replaced by 0x10, which the 0x14 mask in
        // executeBindings includes.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Also true after a HomeData whole-object change (0x1), although executeBindings writes
      // nothing for that bit.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable ids: 1 companyData, 5 intellData, 4 homeData, 7 teamData
    if (1 == variableId) {
      setCompanyData((com.jallenor.ok.model.home.CompanyData) variable);
    }
    else if (5 == variableId) {
      setIntellData((com.jallenor.ok.model.IntellData) variable);
    }
    else if (4 == variableId) {
      setHomeData((com.jallenor.ok.model.home.HomeData) variable);
    }
    else if (7 == variableId) {
      setTeamData((com.jallenor.ok.model.mine.TeamData) variable);
    }
    else {
      // An id other than 1, 5, 4 or 7 returns false; a value of the wrong type fails at its cast
      // with ClassCastException.
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Only stores the reference; executeBindings never reads mCompanyData.
   */
  public void setCompanyData(@Nullable CompanyData CompanyData) {
    this.mCompanyData = CompanyData;
  }
  public void setIntellData(@Nullable IntellData IntellData) {
    this.mIntellData = IntellData;
    synchronized(this) {
      // 0x4 is the IntellData bit that executeBindings tests through the 0x14 mask; repeated calls
      // before the pass just OR the same bit.
      mDirtyFlags |= 0x4L;
    }
    // Notifies property listeners on this binding of id 5, the intellData variable in setVariable.
    notifyPropertyChanged(5);
    // Schedules executeBindings so the nine text views pick up the new object.
    super.requestRebind();
  }
  /**
   * Only stores; no flag is set, and executeBindings reads neither mHomeData nor mTeamData.
   */
  public void setHomeData(@Nullable HomeData HomeData) {
    this.mHomeData = HomeData;
  }
  public void setTeamData(@Nullable TeamData TeamData) {
    this.mTeamData = TeamData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 (HomeData) is handled; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeHomeData((com.jallenor.ok.model.home.HomeData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHomeData(HomeData HomeData, int fieldId) {
    // field id 0 stands for a change of the whole object
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x1 lies outside the 0x14 mask, so this change makes hasPendingBindings true but
          // the next pass writes no view.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step, so a setter that runs during the pass sets
      // a fresh bit and requests another pass instead of having its bit wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so all nine getters use the same object even if setIntellData runs
    // meanwhile.
    com.jallenor.ok.model.IntellData intellData = mIntellData;
    // The nine values stay null when intellData is null, and those nulls are then written to the
    // text views.
    java.lang.String intellDataReceiveCount = null;
    java.lang.String intellDataExamineCount = null;
    java.lang.String intellDataRebutCount = null;
    java.lang.String intellDataTotalCount = null;
    java.lang.String intellDataTotalReward = null;
    java.lang.String intellDataNoCount = null;
    java.lang.String intellDataYesReward = null;
    java.lang.String intellDataExamineReward = null;
    java.lang.String intellDataYesCount = null;

    // For example, after setIntellData alone the flags are 0x4, and 0x4 & 0x14 = 0x4, so the
    // values are read; after a HomeData change alone, 0x1 & 0x14 = 0, so nothing is read.
    if ((dirtyFlags & 0x14L) != 0) {



            if (intellData != null) {
              // read intellData.receiveCount
              intellDataReceiveCount = intellData.getReceiveCount();
              // read intellData.examineCount
              intellDataExamineCount = intellData.getExamineCount();
              // read intellData.rebutCount
              intellDataRebutCount = intellData.getRebutCount();
              // read intellData.totalCount
              intellDataTotalCount = intellData.getTotalCount();
              // read intellData.totalReward
              intellDataTotalReward = intellData.getTotalReward();
              // read intellData.noCount
              intellDataNoCount = intellData.getNoCount();
              // read intellData.yesReward
              intellDataYesReward = intellData.getYesReward();
              // read intellData.examineReward
              intellDataExamineReward = intellData.getExamineReward();
              // read intellData.yesCount
              intellDataYesCount = intellData.getYesCount();
            }
    }
    // Uses the same mask, so views are written exactly when values were read. The getter names do
    // not all match the view names: tvExamineSettleCount shows examineReward, tvWithdrawalCount
    // yesReward, tvSubmitCount totalCount and tvRejectCount rebutCount.
    if ((dirtyFlags & 0x14L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExamineCount, intellDataExamineCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExamineSettleCount, intellDataExamineReward);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoPassCount, intellDataNoCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassCount, intellDataYesCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceivedCount, intellDataReceiveCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRejectCount, intellDataRebutCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubmitCount, intellDataTotalCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalRewardCount, intellDataTotalReward);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawalCount, intellDataYesReward);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

}
