/*
 * Concrete binding for fragment_home_v4 that maps the layout's view ids to slots in a bindings
 * array and casts each slot into the base-class view fields. It keeps a dirty-flag word recording
 * what must be rebound. Construction calls mapBindings to collect the views, hands them to the
 * base constructor, tags the root and requests a first pass through invalidateAll. The data
 * setters store their references for the base getters, and setVariable routes variable ids to
 * them. executeBindings clears pending flags under the same lock that invalidateAll and
 * onChangeHomeData use.
 */
package com.jallenor.ok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenor.ok.R;
import com.jallenor.ok.model.home.CompanyData;
import com.jallenor.ok.model.home.HomeData;
import com.jallenor.ok.model.mine.TeamData;

public class FragmentHomeV4BindingImpl extends FragmentHomeV4Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the 19
    // ids fill slots 1 to 19.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vp_banner, 1);
    sViewsWithIds.put(R.id.tv_task, 2);
    sViewsWithIds.put(R.id.tv_goods_more, 3);
    sViewsWithIds.put(R.id.rc_goods, 4);
    sViewsWithIds.put(R.id.tv_studio, 5);
    sViewsWithIds.put(R.id.rc_pool, 6);
    sViewsWithIds.put(R.id.tv_data_detail, 7);
    sViewsWithIds.put(R.id.view_tab, 8);
    sViewsWithIds.put(R.id.view_work_data, 9);
    sViewsWithIds.put(R.id.view_card_div, 10);
    sViewsWithIds.put(R.id.view_customer_count, 11);
    sViewsWithIds.put(R.id.tv_toggle_calendar, 12);
    sViewsWithIds.put(R.id.calendarLayout, 13);
    sViewsWithIds.put(R.id.calendarView, 14);
    sViewsWithIds.put(R.id.rc_task, 15);
    sViewsWithIds.put(R.id.tv_add_alarm, 16);
    sViewsWithIds.put(R.id.tv_study_station, 17);
    sViewsWithIds.put(R.id.tv_station_more, 18);
    sViewsWithIds.put(R.id.view_study_tab, 19);
  }

  public FragmentHomeV4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the array length: the root at 0 plus the 19 mapped ids. For example, R.id.vp_banner
    // maps to 1, so bindings[1] becomes vpBanner in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FragmentHomeV4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.haibin.calendarview.CalendarLayout) bindings[13]
        , (com.haibin.calendarview.CalendarView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (com.imooc.lib_commin_ui.banner.AutoScrollViewPager) bindings[1]
        );
    // Clears the plain tag the layout used to mark the root for lookup; setRootTag then records
    // this binding on root so a later bind call can find it.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // Marks every binding pending so the first executeBindings pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the flag the mapping at the end labels null. Assigning rather than OR-ing drops
        // any narrower flags already pending.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the lock because setters and change callbacks may write the flags from other
        // threads.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id other than the three handled returns false, telling the caller this layout has no
    // such variable.
    boolean variableSet = true;
    if (4 == variableId) {
      setHomeData((com.jallenor.ok.model.home.HomeData) variable);
    }
    else if (7 == variableId) {
      setTeamData((com.jallenor.ok.model.mine.TeamData) variable);
    }
    else if (1 == variableId) {
      setCompanyData((com.jallenor.ok.model.home.CompanyData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHomeData(@Nullable HomeData HomeData) {
    // Only stores the reference; getHomeData returns it as given, including null.
    this.mHomeData = HomeData;
  }

  @Override
  public void setTeamData(@Nullable TeamData TeamData) {
    this.mTeamData = TeamData;
  }

  @Override
  public void setCompanyData(@Nullable CompanyData CompanyData) {
    this.mCompanyData = CompanyData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is handled, and its object is cast to HomeData; any other slot reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeHomeData((com.jallenor.ok.model.home.HomeData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHomeData(HomeData HomeData, int fieldId) {
    // Field id 0 is data binding's id for a change to the object as a whole. Any other property id
    // returns false, so no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears every pending flag, so hasPendingBindings returns false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): homeData
      flag 3 (0x8L): null
    flag mapping end*/
}
