/*
 * Fills the fragment_home views from three data objects and keeps them in step as the data
 * changes. Construction walks the view tree once into a 43-slot array, using a static id table for
 * slots 12 to 42. It passes the views up to FragmentHomeBinding and then calls invalidateAll, so
 * the first pass writes every bound text. Each setter stores its object, ORs one bit into
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings later takes and
 * clears the flags, then updates only the text groups whose bit is set. Only HomeData is
 * registered for change notifications, at local field 0.
 */
package com.jallenor.ok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenor.ok.R;
import com.jallenor.ok.utils.StringConvert;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Null because this binding maps no included layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots. Slots 0 to 11 are not listed: the constructor reads them as
     * the root and the eleven text views with bound values, then clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search, 12);
        sViewsWithIds.put(R.id.iv_add, 13);
        sViewsWithIds.put(R.id.vp_banner, 14);
        sViewsWithIds.put(R.id.view_order_title, 15);
        sViewsWithIds.put(R.id.view_order_image, 16);
        sViewsWithIds.put(R.id.iv_ad1, 17);
        sViewsWithIds.put(R.id.iv_ad2, 18);
        sViewsWithIds.put(R.id.tv_company, 19);
        sViewsWithIds.put(R.id.tv_team, 20);
        sViewsWithIds.put(R.id.tv_self, 21);
        sViewsWithIds.put(R.id.view_self_data, 22);
        sViewsWithIds.put(R.id.view_mine_today, 23);
        sViewsWithIds.put(R.id.view_mine_week, 24);
        sViewsWithIds.put(R.id.view_mine_rate, 25);
        sViewsWithIds.put(R.id.view_mine_total, 26);
        sViewsWithIds.put(R.id.view_team_data, 27);
        sViewsWithIds.put(R.id.view_team_today, 28);
        sViewsWithIds.put(R.id.view_team_yday, 29);
        sViewsWithIds.put(R.id.view_team_total, 30);
        sViewsWithIds.put(R.id.view_team_member, 31);
        sViewsWithIds.put(R.id.view_company_data, 32);
        sViewsWithIds.put(R.id.view_balance, 33);
        sViewsWithIds.put(R.id.view_month_consumption, 34);
        sViewsWithIds.put(R.id.view_month_count, 35);
        sViewsWithIds.put(R.id.tv_task, 36);
        sViewsWithIds.put(R.id.go_calendar, 37);
        sViewsWithIds.put(R.id.tv_toggle_calendar, 38);
        sViewsWithIds.put(R.id.calendarLayout, 39);
        sViewsWithIds.put(R.id.calendarView, 40);
        sViewsWithIds.put(R.id.rc_task, 41);
        sViewsWithIds.put(R.id.rc_pool, 42);
    }

    /**
     * 43 is one more than the highest slot index in sViewsWithIds, which is 42.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0 is used, by updateRegistration
        // for HomeData. Each cast must match the parameter order of FragmentHomeBinding. For
        // example, slot 39 is calendarLayout and slot 0, the root, is refreshLayout.
        super(bindingComponent, root, 1
            , (com.haibin.calendarview.CalendarLayout) bindings[39]
            , (com.haibin.calendarview.CalendarView) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[29]
            , (com.imooc.lib_commin_ui.banner.AutoScrollViewPager) bindings[14]
            );
        // Clears the tags on the root and on the bound text views once their slots have been read.
        this.refreshLayout.setTag(null);
        this.tvBalance.setTag(null);
        this.tvCount.setTag(null);
        this.tvMonthConsumption.setTag(null);
        this.tvMonthCount.setTag(null);
        this.tvRate.setTag(null);
        this.tvTTotalCount.setTag(null);
        this.tvTeamTodayCount.setTag(null);
        this.tvTeamTotalCount.setTag(null);
        this.tvTotalCount.setTag(null);
        this.tvWeekCount.setTag(null);
        this.tvYesterdayCount.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate flag before any data arrives, so the first rebind runs all
        // three groups and writes zero or null values for the missing data.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 instead of OR-ing, which still covers everything, because 0x8 is
     * part of each group mask: 0xa = 0x8|0x2, 0x9 = 0x8|0x1 and 0xc = 0x8|0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter; ids 1, 4 and 7 are the same ones each setter
     * passes to notifyPropertyChanged. An unknown id changes nothing and returns false. An object
     * of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setCompanyData((com.jallenor.ok.model.home.CompanyData) variable);
        }
        else if (4 == variableId) {
            setHomeData((com.jallenor.ok.model.home.HomeData) variable);
        }
        else if (7 == variableId) {
            setTeamData((com.jallenor.ok.model.mine.TeamData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This object is not registered with updateRegistration, so the binding reacts only to this
     * call and not to later changes inside the same CompanyData.
     */
    @Override
    public void setCompanyData(@Nullable com.jallenor.ok.model.home.CompanyData CompanyData) {
        this.mCompanyData = CompanyData;
        synchronized(this) {
            // Bit 0x2 selects the company group: the balance, consumption and count texts.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that property 1 changed; the views themselves update
        // through the rebind requested next.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHomeData(@Nullable com.jallenor.ok.model.home.HomeData HomeData) {
        // Moves the slot-0 listener from the previous HomeData to this one, or drops it when the
        // value is null, so onFieldChange hears only from the current object.
        updateRegistration(0, HomeData);
        this.mHomeData = HomeData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTeamData(@Nullable com.jallenor.ok.model.mine.TeamData TeamData) {
        this.mTeamData = TeamData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Callback for registered observables. Only local field 0, the HomeData, is registered, so any
     * other id returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeData((com.jallenor.ok.model.home.HomeData) object, fieldId);
        }
        return false;
    }
    /**
     * A notification that names a single property (a non-zero fieldId) returns false and sets no
     * bit, so only a whole-object change refreshes the home texts.
     */
    private boolean onChangeHomeData(com.jallenor.ok.model.home.HomeData HomeData, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and zeroes the flags in one locked step, so a setter that runs during this pass sets a
     * new bit and gets another pass instead of being lost. Example: after only setTeamData the
     * flags are 0x4. Both 0x4 & 0xa and 0x4 & 0x9 are 0, while 0x4 & 0xc is 4, so only the four
     * team texts are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals once, so each pass uses one object per slot even if a setter
        // replaces it meanwhile.
        com.jallenor.ok.model.home.CompanyData companyData = mCompanyData;
        java.lang.String companyDataConsumptionStringConvertMoneyCompanyDataGetConsumptionD = null;
        java.lang.String homeDataDayCustomerCount = null;
        java.lang.Double homeDataConnectionRate = null;
        com.jallenor.ok.model.home.HomeData homeData = mHomeData;
        com.jallenor.ok.model.mine.TeamData teamData = mTeamData;
        java.lang.String companyCustomerCount = null;
        java.lang.String companyDataAccountBalanceStringConvertMoneyCompanyDataGetAccountBalanceD = null;
        double companyAccountBalance = 0;
        java.lang.String homeDataCustomerCount = null;
        java.lang.String teamDataYdayCount = null;
        double companyConsumption = 0;
        java.lang.String homeDataWeekCustomerCount = null;
        java.lang.String homeDataConnectionRateStringConvertRateHomeDataConnectionRate = null;
        java.lang.String teamDataUserCount = null;
        java.lang.String teamDataTotalCount = null;
        java.lang.String teamDataTodayCount = null;

        // The company group runs for its own bit 0x2 or for the full-invalidate bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                // With null company data both doubles stay 0. Both money texts then show
                // convertMoney of 0, while the count stays null.
                if (companyData != null) {
                    // read companyData.consumption
                    companyConsumption = companyData.getConsumption();
                    // read companyData.accountBalance
                    companyAccountBalance = companyData.getAccountBalance();


                    // read companyData.customerCount
                    companyCustomerCount = companyData.getCustomerCount();
                }


                // read StringConvert.convertMoney(companyData.getConsumption())
                companyDataConsumptionStringConvertMoneyCompanyDataGetConsumptionD = StringConvert.convertMoney(companyConsumption);
                // read StringConvert.convertMoney(companyData.getAccountBalance())
                companyDataAccountBalanceStringConvertMoneyCompanyDataGetAccountBalanceD = StringConvert.convertMoney(companyAccountBalance);
        }
        // The home group uses mask 0x9: its own bit 0x1 or 0x8.
        if ((dirtyFlags & 0x9L) != 0) {



                // With null home data, or a null ConnectionRate, safeUnbox turns the missing
                // Double into 0.0, so convertRate still gets a number.
                if (homeData != null) {
                    // read homeData.ConnectionRate
                    homeDataConnectionRate = homeData.ConnectionRate;
                    // read homeData.DayCustomerCount
                    homeDataDayCustomerCount = homeData.DayCustomerCount;
                    // read homeData.CustomerCount
                    homeDataCustomerCount = homeData.CustomerCount;
                    // read homeData.WeekCustomerCount
                    homeDataWeekCustomerCount = homeData.WeekCustomerCount;
                }


                // read unbox(homeData.ConnectionRate)
                homeDataConnectionRate = androidx.databinding.ViewDataBinding.safeUnbox(homeDataConnectionRate);
                // read StringConvert.convertRate(unbox(homeData.ConnectionRate))
                homeDataConnectionRateStringConvertRateHomeDataConnectionRate = StringConvert.convertRate(homeDataConnectionRate);
        }
        // The team group uses mask 0xc: bit 0x4 or 0x8. It has no conversion step, so the four
        // strings reach the views as read.
        if ((dirtyFlags & 0xcL) != 0) {



                // With null team data, all four team texts receive null.
                if (teamData != null) {
                    // read teamData.ydayCount
                    teamDataYdayCount = teamData.getYdayCount();
                    // read teamData.userCount
                    teamDataUserCount = teamData.getUserCount();
                    // read teamData.totalCount
                    teamDataTotalCount = teamData.getTotalCount();
                    // read teamData.todayCount
                    teamDataTodayCount = teamData.getTodayCount();
                }
        }
        // Writes reuse the read masks, so a view is touched only when its source group was marked
        // dirty.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, companyDataAccountBalanceStringConvertMoneyCompanyDataGetAccountBalanceD);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonthConsumption, companyDataConsumptionStringConvertMoneyCompanyDataGetConsumptionD);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonthCount, companyCustomerCount);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, homeDataDayCustomerCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRate, homeDataConnectionRateStringConvertRateHomeDataConnectionRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCount, homeDataCustomerCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeekCount, homeDataWeekCustomerCount);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTTotalCount, teamDataTotalCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamTodayCount, teamDataTodayCount);
            // tvTeamTotalCount shows the team's user count, while tvTTotalCount above gets the
            // team's total count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamTotalCount, teamDataUserCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYesterdayCount, teamDataYdayCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeData
        flag 1 (0x2L): companyData
        flag 2 (0x4L): teamData
        flag 3 (0x8L): null
    flag mapping end*/
}
