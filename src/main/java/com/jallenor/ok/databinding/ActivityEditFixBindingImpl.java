/*
 * Binds one Customer object to a long edit form. Text fields, check boxes and radio buttons are
 * filled from the customer's properties, and five text fields write typed text back into it.
 * setCustomer, or a change notice for the whole customer, sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the dirty bits under a lock, reads every property once,
 * and turns numeric codes into one boolean per radio button and stored strings into one boolean
 * per option through StringConvert.isChecked, before writing everything to the views. A second
 * dirty bit, set only by invalidateAll, attaches the text watchers that drive the write-back
 * listeners.
 */
package com.jallenor.ok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenor.ok.R;
import com.jallenor.ok.utils.StringConvert;

/**
 * Holds the root view, the write-back listeners and a bit set of pending work. The view fields and
 * mCustomer that this class assigns and reads are not declared here, so they are inherited from
 * ActivityEditFixBinding. Dirty bit 0x1 stands for a changed customer and bit 0x2 for the one-time
 * setup of text watchers, as the flag mapping at the end records.
 */
public class ActivityEditFixBindingImpl extends ActivityEditFixBinding {

    /**
     * Null because the layout pulls in no other layouts through include tags, so mapBindings has
     * no nested bindings to create and hasPendingBindings has no child bindings to ask.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that carry an id but take no binding expression, each with the fixed slot in
     * the bindings array where mapBindings stores it. The private constructor then reads each view
     * back from that slot by number.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slots run from 81 through 94, after the slots of the views that take expressions.
        // The array size of 95 passed to mapBindings must stay above the largest slot here, so
        // adding a view means adding a slot and raising that size.
        sViewsWithIds.put(R.id.form_container, 81);
        sViewsWithIds.put(R.id.tv_ys_1, 82);
        sViewsWithIds.put(R.id.tv_ys_2, 83);
        sViewsWithIds.put(R.id.div_1, 84);
        sViewsWithIds.put(R.id.tv_mj_1, 85);
        sViewsWithIds.put(R.id.tv_mj_2, 86);
        sViewsWithIds.put(R.id.div_2, 87);
        sViewsWithIds.put(R.id.view_plus, 88);
        sViewsWithIds.put(R.id.cert_title, 89);
        sViewsWithIds.put(R.id.view_cert, 90);
        sViewsWithIds.put(R.id.point_title, 91);
        sViewsWithIds.put(R.id.view_point, 92);
        sViewsWithIds.put(R.id.plus, 93);
        // submit gets the highest slot, 94, which is why the bindings array holds 95 entries.
        sViewsWithIds.put(R.id.submit, 94);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etIntendedProjectandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the user edits etIntendedProject, once the text watcher attached in
        // executeBindings fires, and copies the field's current text into the customer so the
        // model follows the screen.
        @Override
        public void onChange() {
            // Inverse of customer.intendedProject
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIntendedProject);
            // Reads mCustomer into a local once, so the null check and the setter act on the same
            // object even if setCustomer replaces the field between them.
            com.jallenor.ok.model.home.Customer customer = mCustomer;
            // With no customer bound, the typed text is not stored anywhere but the view, and the
            // next rebind after a customer is set overwrites it with that customer's value.
            if (customer != null) {
                // Whether this setter notifies observers depends on Customer. This binding rebinds
                // only for a notice with field id 0, as onChangeCustomer shows.
                customer.setIntendedProject(textString);
            }
        }
    };
    /**
     * Same write-back as the listener above, for etMobile into the mobile property. Nothing here
     * checks the text's format or length, so whatever the field holds is stored as typed.
     */
    private androidx.databinding.InverseBindingListener etMobileandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.mobile
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile);
            com.jallenor.ok.model.home.Customer customer = mCustomer;
            if (customer != null) {
                customer.setMobile(textString);
            }
        }
    };
    /**
     * Write-back for etName into fullName. Only five text fields have such a listener. The other
     * EditText views, such as the budget and measure fields, are only filled from the customer and
     * are never read back here.
     */
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.fullName
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            com.jallenor.ok.model.home.Customer customer = mCustomer;
            if (customer != null) {
                customer.setFullName(textString);
            }
        }
    };
    /**
     * Write-back for etRemarks into remarks. It stores the text only. The character counter in
     * tvInputProgress is computed from remarks inside executeBindings, so it changes only when a
     * rebind next runs.
     */
    private androidx.databinding.InverseBindingListener etRemarksandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.remarks
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRemarks);
            com.jallenor.ok.model.home.Customer customer = mCustomer;
            if (customer != null) {
                customer.setRemarks(textString);
            }
        }
    };
    /**
     * Write-back for etWechat into the weiXin property, built like the four listeners above.
     */
    private androidx.databinding.InverseBindingListener etWechatandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.weiXin
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWechat);
            com.jallenor.ok.model.home.Customer customer = mCustomer;
            if (customer != null) {
                customer.setWeiXin(textString);
            }
        }
    };

    /**
     * Public entry point. mapBindings walks the inflated view tree and fills an array of 95 slots,
     * placing each bound view and each view listed in sViewsWithIds at its slot. That array then
     * goes to the private constructor.
     */
    public ActivityEditFixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 95, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array and hands its views to the superclass, which declares the
     * matching view fields.
     */
    private ActivityEditFixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constant 1 is the number of observed local fields, matching the single registration
        // id 0 that setCustomer uses. The casts take each view from its slot in the order of the
        // superclass parameters. A cast throws ClassCastException if the layout puts a different
        // view type at that slot, so the slot numbers here, in sViewsWithIds and in the layout
        // must change together.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[34]
            , (android.widget.CheckBox) bindings[35]
            , (android.widget.CheckBox) bindings[36]
            , (android.widget.CheckBox) bindings[37]
            , (android.widget.CheckBox) bindings[40]
            , (android.widget.CheckBox) bindings[39]
            , (android.widget.CheckBox) bindings[42]
            , (android.widget.CheckBox) bindings[41]
            , (android.widget.CheckBox) bindings[38]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[30]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.CheckBox) bindings[31]
            , (android.widget.CheckBox) bindings[33]
            , (android.widget.CheckBox) bindings[32]
            , (android.widget.TextView) bindings[89]
            , (android.view.View) bindings[84]
            , (android.view.View) bindings[87]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[58]
            , (android.widget.EditText) bindings[51]
            , (android.widget.EditText) bindings[78]
            , (android.widget.EditText) bindings[79]
            , (android.widget.EditText) bindings[70]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[91]
            , (android.widget.RadioButton) bindings[63]
            , (android.widget.RadioButton) bindings[61]
            , (android.widget.RadioButton) bindings[65]
            , (android.widget.RadioButton) bindings[62]
            , (android.widget.RadioButton) bindings[64]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[72]
            , (android.widget.RadioButton) bindings[71]
            , (android.widget.RadioButton) bindings[73]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.CheckBox) bindings[52]
            , (android.widget.CheckBox) bindings[53]
            , (android.widget.CheckBox) bindings[54]
            , (android.widget.CheckBox) bindings[55]
            , (android.widget.CheckBox) bindings[57]
            , (android.widget.CheckBox) bindings[56]
            , (android.widget.RadioButton) bindings[60]
            , (android.widget.RadioButton) bindings[59]
            , (android.widget.CheckBox) bindings[46]
            , (android.widget.CheckBox) bindings[47]
            , (android.widget.CheckBox) bindings[49]
            , (android.widget.CheckBox) bindings[50]
            , (android.widget.CheckBox) bindings[44]
            , (android.widget.CheckBox) bindings[48]
            , (android.widget.CheckBox) bindings[45]
            , (android.widget.CheckBox) bindings[43]
            , (android.widget.RadioButton) bindings[75]
            , (android.widget.RadioButton) bindings[77]
            , (android.widget.RadioButton) bindings[74]
            , (android.widget.RadioButton) bindings[76]
            , (android.widget.RadioButton) bindings[67]
            , (android.widget.RadioButton) bindings[66]
            , (android.widget.RadioButton) bindings[69]
            , (android.widget.RadioButton) bindings[68]
            , (android.widget.Button) bindings[94]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[15]
            , (android.widget.HorizontalScrollView) bindings[90]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.HorizontalScrollView) bindings[92]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, leaving each
        // view's tag free for other uses.
        this.cbFitmentLv1.setTag(null);
        this.cbFitmentLv2.setTag(null);
        this.cbFitmentLv3.setTag(null);
        this.cbFitmentLv4.setTag(null);
        this.cbFloorLow.setTag(null);
        this.cbFloorMid.setTag(null);
        this.cbFloorNotLow.setTag(null);
        this.cbFloorNotTop.setTag(null);
        this.cbFloorTop.setTag(null);
        this.cbGoalImprove.setTag(null);
        this.cbGoalInvest.setTag(null);
        this.cbGoalSelf.setTag(null);
        this.cbGoalWait.setTag(null);
        this.cbTypeApartment.setTag(null);
        this.cbTypeHouse.setTag(null);
        this.cbTypeOffice.setTag(null);
        this.cbTypeShop.setTag(null);
        this.cbTypeVilla.setTag(null);
        this.etCertOther.setTag(null);
        this.etGoalOther.setTag(null);
        this.etIntendedProject.setTag(null);
        this.etMaxBudget.setTag(null);
        this.etMaxMeasure.setTag(null);
        this.etMinBudget.setTag(null);
        this.etMinMeasure.setTag(null);
        this.etMobile.setTag(null);
        this.etName.setTag(null);
        this.etNumOther.setTag(null);
        this.etPointOther.setTag(null);
        this.etReasonOther.setTag(null);
        this.etRemarks.setTag(null);
        this.etVisitOther.setTag(null);
        this.etWechat.setTag(null);
        // The root LinearLayout in slot 0 is kept in this class's own field rather than passed to
        // the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbBuyHalf.setTag(null);
        this.rbBuyOne.setTag(null);
        this.rbBuyOveryear.setTag(null);
        this.rbBuyThree.setTag(null);
        this.rbBuyYear.setTag(null);
        this.rbCertOther.setTag(null);
        this.rbCertWait.setTag(null);
        this.rbCertXiandai.setTag(null);
        this.rbCertXiangou.setTag(null);
        this.rbCertYes.setTag(null);
        this.rbDecisionFamily.setTag(null);
        this.rbDecisionMe.setTag(null);
        this.rbDecisionOther.setTag(null);
        this.rbFemale.setTag(null);
        this.rbGoalOther.setTag(null);
        this.rbLevelA.setTag(null);
        this.rbLevelB.setTag(null);
        this.rbLevelC.setTag(null);
        this.rbLevelD.setTag(null);
        this.rbLevelE.setTag(null);
        this.rbMale.setTag(null);
        this.rbNum1.setTag(null);
        this.rbNum2.setTag(null);
        this.rbNum3.setTag(null);
        this.rbNum4.setTag(null);
        this.rbNumOther.setTag(null);
        this.rbNumVilla.setTag(null);
        this.rbPayLoan.setTag(null);
        this.rbPayOnce.setTag(null);
        this.rbPointArea.setTag(null);
        this.rbPointBrand.setTag(null);
        this.rbPointEnv.setTag(null);
        this.rbPointOther.setTag(null);
        this.rbPointPrice.setTag(null);
        this.rbPointProperty.setTag(null);
        this.rbPointSchool.setTag(null);
        this.rbPointShape.setTag(null);
        this.rbReasonMoney.setTag(null);
        this.rbReasonOther.setTag(null);
        this.rbReasonProject.setTag(null);
        this.rbReasonWait.setTag(null);
        this.rbSellNo.setTag(null);
        this.rbSellYes.setTag(null);
        this.rbVisitNo.setTag(null);
        this.rbVisitYes.setTag(null);
        this.tvInputProgress.setTag(null);
        this.viewArea.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Runs last, so every view field is already assigned when the first rebind is queued. It
        // sets the dirty bits to 0x2 alone, so the first executeBindings fills every view from the
        // current customer, possibly null, and attaches the text watchers.
        invalidateAll();
    }

    /**
     * Marks the binding for a full refresh. Bit 0x2 falls inside the 0x3 mask used for all view
     * values, and it alone also triggers the text watcher setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending 0x1 bit is dropped. 0x2
                // alone still makes executeBindings read every customer property, because both of
                // its value tests use the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row share
        // one pass.
        requestRebind();
    }

    /**
     * Reports work as pending whenever any dirty bit is set, whether from setCustomer, a change
     * notice or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        // This lock is the same one taken by each method that writes mDirtyFlags, so the read sees
        // bits set from other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that only know the variable id. Id 3 is the only one handled, and
     * it goes to setCustomer. Any other id leaves the binding unchanged and returns false, so the
     * caller knows nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            // The cast throws ClassCastException when the value is not a Customer. Null passes the
            // cast and unbinds the customer.
            setCustomer((com.jallenor.ok.model.home.Customer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Binds a new customer, or none when passed null, and schedules a rebind that refills every
     * view from it.
     */
    @Override
    public void setCustomer(@Nullable com.jallenor.ok.model.home.Customer Customer) {
        // Registers this binding as observer of the new customer under local field id 0, which
        // also drops the registration on the previous customer. onFieldChange later receives that
        // customer's notices under the same id.
        updateRegistration(0, Customer);
        this.mCustomer = Customer;
        synchronized(this) {
            // The OR keeps any bit already pending, such as 0x2 from invalidateAll before the
            // first pass has run.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its variable 3 changed. This is separate from
        // refreshing this binding's own views.
        notifyPropertyChanged(3);
        // Only asks for a pass. The view updates themselves happen later in executeBindings.
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed object reports a change. localFieldId is the id
     * given to updateRegistration, so 0 is the customer. Returning true asks the base class to
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomer((com.jallenor.ok.model.home.Customer) object, fieldId);
        }
        // Any other local field id is not observed by this binding, so nothing is marked dirty.
        return false;
    }
    /**
     * Only field id 0, the id the library uses for a change to all properties, marks the customer
     * dirty. A notice naming a single property returns false, and the views keep their old values
     * until some other change causes a rebind. For example, a notice about fullName alone leaves
     * etName unchanged here.
     */
    private boolean onChangeCustomer(com.jallenor.ok.model.home.Customer Customer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Performs the view updates, run by the library after requestRebind. The dirty bits are read
     * and cleared first, every customer property is read into locals, derived flags and strings
     * are computed, and only then are the views written, so all views show one snapshot of the
     * customer.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that lands while this
            // method runs sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that a setCustomer call during this pass cannot mix two
        // customers' values.
        com.jallenor.ok.model.home.Customer customer = mCustomer;
        // These defaults stand when the customer is null: ints are 0, doubles 0 and strings null.
        // With a null customer, star 0 still checks rbLevelA, while gender 0 checks neither rbMale
        // nor rbFemale.
        int customerIsPreSaleHome = 0;
        java.lang.String customerMobile = null;
        int customerPaymentMethodType = 0;
        double customerIntendedMeasureMax = 0;
        java.lang.String customerIntendedRegionName = null;
        java.lang.String customerSeenProjectName = null;
        int customerGender = 0;
        java.lang.String customerIntendedHouseTypeOther = null;
        double customerBudgetMoneyMin = 0;
        java.lang.String customerIntendedStorey = null;
        int customerBuyHouseSeniority = 0;
        int customerExpectedBuyingCycleType = 0;
        java.lang.String customerRealestateobjectiveFrom = null;
        java.lang.String customerCorePropertyOther = null;
        java.lang.String customerFullName = null;
        java.lang.String customerIntendedRenovation = null;
        int customerIsSeenProject = 0;
        double customerBudgetMoneyMax = 0;
        java.lang.String customerIntendedHouseTypeForm = null;
        int customerStar = 0;
        java.lang.String customerRealestateobjectiveOther = null;
        int customerDecisionMakerType = 0;
        java.lang.String customerWeiXin = null;
        java.lang.String customerCorePropertyForm = null;
        java.lang.String customerRemarks = null;
        java.lang.String customerBuyHouseSeniorityOther = null;
        int customerReasonNotBuyingType = 0;
        java.lang.String customerIntendedProject = null;
        java.lang.String customerIntendedHouseForm = null;
        java.lang.String customerReasonNotBuyingTypeOther = null;
        double customerIntendedMeasureMin = 0;
        // One boolean per radio button or check box. For the number-based groups, at most one is
        // true per group, since each compares the same int with a different constant. For the
        // string-based groups, nothing here stops several options in one group from being true
        // together.
        boolean customerIsPreSaleHomeInt1 = false;
        boolean customerIsPreSaleHomeInt2 = false;
        boolean customerPaymentMethodTypeInt2 = false;
        boolean customerPaymentMethodTypeInt1 = false;
        java.lang.String stringConvertCustomerIntendedMeasureMax = null;
        boolean customerGenderInt2 = false;
        boolean customerGenderInt1 = false;
        java.lang.String stringConvertCustomerBudgetMoneyMin = null;
        boolean customerIntendedStoreyFloorMid = false;
        boolean customerIntendedStoreyFloorLow = false;
        boolean customerIntendedStoreyFloorTop = false;
        boolean customerIntendedStoreyFloorNotLow = false;
        boolean customerIntendedStoreyFloorNotTop = false;
        boolean customerBuyHouseSeniorityInt4 = false;
        boolean customerBuyHouseSeniorityInt99 = false;
        boolean customerBuyHouseSeniorityInt3 = false;
        boolean customerBuyHouseSeniorityInt2 = false;
        boolean customerBuyHouseSeniorityInt1 = false;
        boolean customerExpectedBuyingCycleTypeInt3 = false;
        boolean customerExpectedBuyingCycleTypeInt4 = false;
        boolean customerExpectedBuyingCycleTypeInt5 = false;
        boolean customerExpectedBuyingCycleTypeInt2 = false;
        boolean customerExpectedBuyingCycleTypeInt1 = false;
        boolean customerRealestateobjectiveFromPurposeImprove = false;
        boolean customerRealestateobjectiveFromPurposeSelf = false;
        boolean customerRealestateobjectiveFromPurposeInvest = false;
        boolean customerRealestateobjectiveFromPurposeWait = false;
        boolean customerRealestateobjectiveFromPurposeOther = false;
        boolean customerIntendedRenovationFitmentLv1 = false;
        boolean customerIntendedRenovationFitmentLv4 = false;
        boolean customerIntendedRenovationFitmentLv3 = false;
        boolean customerIntendedRenovationFitmentLv2 = false;
        boolean customerIsSeenProjectInt2 = false;
        boolean customerIsSeenProjectInt1 = false;
        java.lang.String stringConvertCustomerBudgetMoneyMax = null;
        boolean customerIntendedHouseTypeFormIntentTwo = false;
        boolean customerIntendedHouseTypeFormIntentMore = false;
        boolean customerIntendedHouseTypeFormIntentOther = false;
        boolean customerIntendedHouseTypeFormIntentThree = false;
        boolean customerIntendedHouseTypeFormIntentOne = false;
        boolean customerIntendedHouseTypeFormIntentFour = false;
        boolean customerStarInt0 = false;
        boolean customerStarInt1 = false;
        boolean customerStarInt4 = false;
        boolean customerStarInt3 = false;
        boolean customerStarInt2 = false;
        boolean customerDecisionMakerTypeInt3 = false;
        boolean customerDecisionMakerTypeInt2 = false;
        boolean customerDecisionMakerTypeInt1 = false;
        boolean customerCorePropertyFormPointArea = false;
        boolean customerCorePropertyFormPointSchool = false;
        boolean customerCorePropertyFormPointBrand = false;
        boolean customerCorePropertyFormPointEnv = false;
        boolean customerCorePropertyFormPointPrice = false;
        boolean customerCorePropertyFormPointProperty = false;
        boolean customerCorePropertyFormPointShape = false;
        boolean customerCorePropertyFormPointOther = false;
        boolean customerReasonNotBuyingTypeInt1 = false;
        boolean customerReasonNotBuyingTypeInt2 = false;
        boolean customerReasonNotBuyingTypeInt99 = false;
        boolean customerReasonNotBuyingTypeInt3 = false;
        boolean customerIntendedHouseFormTypeHouse = false;
        boolean customerIntendedHouseFormTypeVilla = false;
        boolean customerIntendedHouseFormTypeApartment = false;
        boolean customerIntendedHouseFormTypeShop = false;
        boolean customerIntendedHouseFormTypeOffice = false;
        java.lang.String stringConvertCustomerIntendedMeasureMin = null;
        // Stays 0 when remarks is null, so the counter then shows a length of 0.
        int customerRemarksLength = 0;
        java.lang.String tvInputProgressLength100 = null;

        // The mask 0x3 covers both bits, so this block runs after setCustomer, after a
        // whole-customer change notice and after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // Every property read sits inside this check, so a null customer leaves the
                // defaults above in place instead of throwing. The comparisons and isChecked calls
                // that follow still run on those defaults.
                if (customer != null) {
                    // read customer.isPreSaleHome
                    customerIsPreSaleHome = customer.getIsPreSaleHome();
                    // read customer.mobile
                    customerMobile = customer.getMobile();
                    // read customer.paymentMethodType
                    customerPaymentMethodType = customer.getPaymentMethodType();
                    // read customer.intendedMeasureMax
                    customerIntendedMeasureMax = customer.getIntendedMeasureMax();
                    // read customer.intendedRegionName
                    customerIntendedRegionName = customer.getIntendedRegionName();
                    // read customer.seenProjectName
                    customerSeenProjectName = customer.getSeenProjectName();
                    // read customer.gender
                    customerGender = customer.getGender();
                    // read customer.intendedHouseTypeOther
                    customerIntendedHouseTypeOther = customer.getIntendedHouseTypeOther();
                    // read customer.budgetMoneyMin
                    customerBudgetMoneyMin = customer.getBudgetMoneyMin();
                    // read customer.intendedStorey
                    customerIntendedStorey = customer.getIntendedStorey();
                    // read customer.buyHouseSeniority
                    customerBuyHouseSeniority = customer.getBuyHouseSeniority();
                    // read customer.expectedBuyingCycleType
                    customerExpectedBuyingCycleType = customer.getExpectedBuyingCycleType();
                    // read customer.realestateobjectiveFrom
                    customerRealestateobjectiveFrom = customer.getRealestateobjectiveFrom();
                    // read customer.corePropertyOther
                    customerCorePropertyOther = customer.getCorePropertyOther();
                    // read customer.fullName
                    customerFullName = customer.getFullName();
                    // read customer.intendedRenovation
                    customerIntendedRenovation = customer.getIntendedRenovation();
                    // read customer.isSeenProject
                    customerIsSeenProject = customer.getIsSeenProject();
                    // read customer.budgetMoneyMax
                    customerBudgetMoneyMax = customer.getBudgetMoneyMax();
                    // read customer.intendedHouseTypeForm
                    customerIntendedHouseTypeForm = customer.getIntendedHouseTypeForm();
                    // read customer.star
                    customerStar = customer.getStar();
                    // read customer.realestateobjectiveOther
                    customerRealestateobjectiveOther = customer.getRealestateobjectiveOther();
                    // read customer.decisionMakerType
                    customerDecisionMakerType = customer.getDecisionMakerType();
                    // read customer.weiXin
                    customerWeiXin = customer.getWeiXin();
                    // read customer.corePropertyForm
                    customerCorePropertyForm = customer.getCorePropertyForm();
                    // read customer.remarks
                    customerRemarks = customer.getRemarks();
                    // read customer.buyHouseSeniorityOther
                    customerBuyHouseSeniorityOther = customer.getBuyHouseSeniorityOther();
                    // read customer.reasonNotBuyingType
                    customerReasonNotBuyingType = customer.getReasonNotBuyingType();
                    // read customer.intendedProject
                    customerIntendedProject = customer.getIntendedProject();
                    // read customer.intendedHouseForm
                    customerIntendedHouseForm = customer.getIntendedHouseForm();
                    // read customer.reasonNotBuyingTypeOther
                    customerReasonNotBuyingTypeOther = customer.getReasonNotBuyingTypeOther();
                    // read customer.intendedMeasureMin
                    customerIntendedMeasureMin = customer.getIntendedMeasureMin();
                }


                // read customer.isPreSaleHome == 1
                customerIsPreSaleHomeInt1 = (customerIsPreSaleHome == 1);
                // read customer.isPreSaleHome == 2
                customerIsPreSaleHomeInt2 = (customerIsPreSaleHome == 2);
                // read customer.paymentMethodType == 2
                customerPaymentMethodTypeInt2 = (customerPaymentMethodType == 2);
                // read customer.paymentMethodType == 1
                customerPaymentMethodTypeInt1 = (customerPaymentMethodType == 1);
                // read StringConvert.convertDouble(customer.intendedMeasureMax)
                stringConvertCustomerIntendedMeasureMax = StringConvert.convertDouble(customerIntendedMeasureMax);
                // read customer.gender == 2
                customerGenderInt2 = (customerGender == 2);
                // read customer.gender == 1
                customerGenderInt1 = (customerGender == 1);
                // read StringConvert.convertDouble(customer.budgetMoneyMin)
                stringConvertCustomerBudgetMoneyMin = StringConvert.convertDouble(customerBudgetMoneyMin);
                // read StringConvert.isChecked(customer.intendedStorey, @string/floor_mid)
                customerIntendedStoreyFloorMid = StringConvert.isChecked(customerIntendedStorey, cbFloorMid.getResources().getString(R.string.floor_mid));
                // read StringConvert.isChecked(customer.intendedStorey, @string/floor_low)
                customerIntendedStoreyFloorLow = StringConvert.isChecked(customerIntendedStorey, cbFloorLow.getResources().getString(R.string.floor_low));
                // read StringConvert.isChecked(customer.intendedStorey, @string/floor_top)
                customerIntendedStoreyFloorTop = StringConvert.isChecked(customerIntendedStorey, cbFloorTop.getResources().getString(R.string.floor_top));
                // read StringConvert.isChecked(customer.intendedStorey, @string/floor_not_low)
                customerIntendedStoreyFloorNotLow = StringConvert.isChecked(customerIntendedStorey, cbFloorNotLow.getResources().getString(R.string.floor_not_low));
                // read StringConvert.isChecked(customer.intendedStorey, @string/floor_not_top)
                customerIntendedStoreyFloorNotTop = StringConvert.isChecked(customerIntendedStorey, cbFloorNotTop.getResources().getString(R.string.floor_not_top));
                // read customer.buyHouseSeniority == 4
                customerBuyHouseSeniorityInt4 = (customerBuyHouseSeniority == 4);
                // read customer.buyHouseSeniority == 99
                customerBuyHouseSeniorityInt99 = (customerBuyHouseSeniority == 99);
                // read customer.buyHouseSeniority == 3
                customerBuyHouseSeniorityInt3 = (customerBuyHouseSeniority == 3);
                // read customer.buyHouseSeniority == 2
                customerBuyHouseSeniorityInt2 = (customerBuyHouseSeniority == 2);
                // read customer.buyHouseSeniority == 1
                customerBuyHouseSeniorityInt1 = (customerBuyHouseSeniority == 1);
                // read customer.expectedBuyingCycleType == 3
                customerExpectedBuyingCycleTypeInt3 = (customerExpectedBuyingCycleType == 3);
                // read customer.expectedBuyingCycleType == 4
                customerExpectedBuyingCycleTypeInt4 = (customerExpectedBuyingCycleType == 4);
                // read customer.expectedBuyingCycleType == 5
                customerExpectedBuyingCycleTypeInt5 = (customerExpectedBuyingCycleType == 5);
                // read customer.expectedBuyingCycleType == 2
                customerExpectedBuyingCycleTypeInt2 = (customerExpectedBuyingCycleType == 2);
                // read customer.expectedBuyingCycleType == 1
                customerExpectedBuyingCycleTypeInt1 = (customerExpectedBuyingCycleType == 1);
                // read StringConvert.isChecked(customer.realestateobjectiveFrom, @string/purpose_improve)
                customerRealestateobjectiveFromPurposeImprove = StringConvert.isChecked(customerRealestateobjectiveFrom, cbGoalImprove.getResources().getString(R.string.purpose_improve));
                // read StringConvert.isChecked(customer.realestateobjectiveFrom, @string/purpose_self)
                customerRealestateobjectiveFromPurposeSelf = StringConvert.isChecked(customerRealestateobjectiveFrom, cbGoalSelf.getResources().getString(R.string.purpose_self));
                // read StringConvert.isChecked(customer.realestateobjectiveFrom, @string/purpose_invest)
                customerRealestateobjectiveFromPurposeInvest = StringConvert.isChecked(customerRealestateobjectiveFrom, cbGoalInvest.getResources().getString(R.string.purpose_invest));
                // read StringConvert.isChecked(customer.realestateobjectiveFrom, @string/purpose_wait)
                customerRealestateobjectiveFromPurposeWait = StringConvert.isChecked(customerRealestateobjectiveFrom, cbGoalWait.getResources().getString(R.string.purpose_wait));
                // read StringConvert.isChecked(customer.realestateobjectiveFrom, @string/purpose_other)
                customerRealestateobjectiveFromPurposeOther = StringConvert.isChecked(customerRealestateobjectiveFrom, rbGoalOther.getResources().getString(R.string.purpose_other));
                // read StringConvert.isChecked(customer.intendedRenovation, @string/fitment_lv1)
                customerIntendedRenovationFitmentLv1 = StringConvert.isChecked(customerIntendedRenovation, cbFitmentLv1.getResources().getString(R.string.fitment_lv1));
                // read StringConvert.isChecked(customer.intendedRenovation, @string/fitment_lv4)
                customerIntendedRenovationFitmentLv4 = StringConvert.isChecked(customerIntendedRenovation, cbFitmentLv4.getResources().getString(R.string.fitment_lv4));
                // read StringConvert.isChecked(customer.intendedRenovation, @string/fitment_lv3)
                customerIntendedRenovationFitmentLv3 = StringConvert.isChecked(customerIntendedRenovation, cbFitmentLv3.getResources().getString(R.string.fitment_lv3));
                // read StringConvert.isChecked(customer.intendedRenovation, @string/fitment_lv2)
                customerIntendedRenovationFitmentLv2 = StringConvert.isChecked(customerIntendedRenovation, cbFitmentLv2.getResources().getString(R.string.fitment_lv2));
                // read customer.isSeenProject == 2
                customerIsSeenProjectInt2 = (customerIsSeenProject == 2);
                // read customer.isSeenProject == 1
                customerIsSeenProjectInt1 = (customerIsSeenProject == 1);
                // read StringConvert.convertDouble(customer.budgetMoneyMax)
                stringConvertCustomerBudgetMoneyMax = StringConvert.convertDouble(customerBudgetMoneyMax);
                // read StringConvert.isChecked(customer.intendedHouseTypeForm, @string/intent_two)
                customerIntendedHouseTypeFormIntentTwo = StringConvert.isChecked(customerIntendedHouseTypeForm, rbNum2.getResources().getString(R.string.intent_two));
                // read StringConvert.isChecked(customer.intendedHouseTypeForm, @string/intent_more)
                customerIntendedHouseTypeFormIntentMore = StringConvert.isChecked(customerIntendedHouseTypeForm, rbNumVilla.getResources().getString(R.string.intent_more));
                // read StringConvert.isChecked(customer.intendedHouseTypeForm, @string/intent_other)
                customerIntendedHouseTypeFormIntentOther = StringConvert.isChecked(customerIntendedHouseTypeForm, rbNumOther.getResources().getString(R.string.intent_other));
                // read StringConvert.isChecked(customer.intendedHouseTypeForm, @string/intent_three)
                customerIntendedHouseTypeFormIntentThree = StringConvert.isChecked(customerIntendedHouseTypeForm, rbNum3.getResources().getString(R.string.intent_three));
                // read StringConvert.isChecked(customer.intendedHouseTypeForm, @string/intent_one)
                customerIntendedHouseTypeFormIntentOne = StringConvert.isChecked(customerIntendedHouseTypeForm, rbNum1.getResources().getString(R.string.intent_one));
                // read StringConvert.isChecked(customer.intendedHouseTypeForm, @string/intent_four)
                customerIntendedHouseTypeFormIntentFour = StringConvert.isChecked(customerIntendedHouseTypeForm, rbNum4.getResources().getString(R.string.intent_four));
                // read customer.star == 0
                customerStarInt0 = (customerStar == 0);
                // read customer.star == 1
                customerStarInt1 = (customerStar == 1);
                // read customer.star == 4
                customerStarInt4 = (customerStar == 4);
                // read customer.star == 3
                customerStarInt3 = (customerStar == 3);
                // read customer.star == 2
                customerStarInt2 = (customerStar == 2);
                // read customer.decisionMakerType == 3
                customerDecisionMakerTypeInt3 = (customerDecisionMakerType == 3);
                // read customer.decisionMakerType == 2
                customerDecisionMakerTypeInt2 = (customerDecisionMakerType == 2);
                // read customer.decisionMakerType == 1
                customerDecisionMakerTypeInt1 = (customerDecisionMakerType == 1);
                // read StringConvert.isChecked(customer.corePropertyForm, @string/point_area)
                customerCorePropertyFormPointArea = StringConvert.isChecked(customerCorePropertyForm, rbPointArea.getResources().getString(R.string.point_area));
                // read StringConvert.isChecked(customer.corePropertyForm, @string/point_school)
                customerCorePropertyFormPointSchool = StringConvert.isChecked(customerCorePropertyForm, rbPointSchool.getResources().getString(R.string.point_school));
                // read StringConvert.isChecked(customer.corePropertyForm, @string/point_brand)
                customerCorePropertyFormPointBrand = StringConvert.isChecked(customerCorePropertyForm, rbPointBrand.getResources().getString(R.string.point_brand));
                // read StringConvert.isChecked(customer.corePropertyForm, @string/point_env)
                customerCorePropertyFormPointEnv = StringConvert.isChecked(customerCorePropertyForm, rbPointEnv.getResources().getString(R.string.point_env));
                // read StringConvert.isChecked(customer.corePropertyForm, @string/point_price)
                customerCorePropertyFormPointPrice = StringConvert.isChecked(customerCorePropertyForm, rbPointPrice.getResources().getString(R.string.point_price));
                // read StringConvert.isChecked(customer.corePropertyForm, @string/point_property)
                customerCorePropertyFormPointProperty = StringConvert.isChecked(customerCorePropertyForm, rbPointProperty.getResources().getString(R.string.point_property));
                // read StringConvert.isChecked(customer.corePropertyForm, @string/point_shape)
                customerCorePropertyFormPointShape = StringConvert.isChecked(customerCorePropertyForm, rbPointShape.getResources().getString(R.string.point_shape));
                // read StringConvert.isChecked(customer.corePropertyForm, @string/point_other)
                customerCorePropertyFormPointOther = StringConvert.isChecked(customerCorePropertyForm, rbPointOther.getResources().getString(R.string.point_other));
                // read customer.reasonNotBuyingType == 1
                customerReasonNotBuyingTypeInt1 = (customerReasonNotBuyingType == 1);
                // read customer.reasonNotBuyingType == 2
                customerReasonNotBuyingTypeInt2 = (customerReasonNotBuyingType == 2);
                // read customer.reasonNotBuyingType == 99
                customerReasonNotBuyingTypeInt99 = (customerReasonNotBuyingType == 99);
                // read customer.reasonNotBuyingType == 3
                customerReasonNotBuyingTypeInt3 = (customerReasonNotBuyingType == 3);
                // read StringConvert.isChecked(customer.intendedHouseForm, @string/type_house)
                customerIntendedHouseFormTypeHouse = StringConvert.isChecked(customerIntendedHouseForm, cbTypeHouse.getResources().getString(R.string.type_house));
                // read StringConvert.isChecked(customer.intendedHouseForm, @string/type_villa)
                customerIntendedHouseFormTypeVilla = StringConvert.isChecked(customerIntendedHouseForm, cbTypeVilla.getResources().getString(R.string.type_villa));
                // read StringConvert.isChecked(customer.intendedHouseForm, @string/type_apartment)
                customerIntendedHouseFormTypeApartment = StringConvert.isChecked(customerIntendedHouseForm, cbTypeApartment.getResources().getString(R.string.type_apartment));
                // read StringConvert.isChecked(customer.intendedHouseForm, @string/type_shop)
                customerIntendedHouseFormTypeShop = StringConvert.isChecked(customerIntendedHouseForm, cbTypeShop.getResources().getString(R.string.type_shop));
                // read StringConvert.isChecked(customer.intendedHouseForm, @string/type_office)
                customerIntendedHouseFormTypeOffice = StringConvert.isChecked(customerIntendedHouseForm, cbTypeOffice.getResources().getString(R.string.type_office));
                // read StringConvert.convertDouble(customer.intendedMeasureMin)
                stringConvertCustomerIntendedMeasureMin = StringConvert.convertDouble(customerIntendedMeasureMin);
                // length() counts UTF-16 chars, so remarks of 5 letters give 5. String.format then
                // places that number into the length_100 template, which is fetched from
                // tvInputProgress's resources on each pass.
                if (customerRemarks != null) {
                    // read customer.remarks.length()
                    customerRemarksLength = customerRemarks.length();
                }
                // read String.format(@string/length_100, customer.remarks.length())
                tvInputProgressLength100 = java.lang.String.format(tvInputProgress.getResources().getString(R.string.length_100), java.lang.Integer.valueOf(customerRemarksLength));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The check box states come from StringConvert.isChecked, called with the stored text
            // of a property and an option label from string resources, looked up through each
            // view's resources on each pass. cbFitmentLv1 through cbFitmentLv4 all test the one
            // intendedRenovation string, each against its own label fitment_lv1 to fitment_lv4.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFitmentLv1, customerIntendedRenovationFitmentLv1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFitmentLv2, customerIntendedRenovationFitmentLv2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFitmentLv3, customerIntendedRenovationFitmentLv3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFitmentLv4, customerIntendedRenovationFitmentLv4);
            // The five floor boxes all test intendedStorey, each against its own floor_ label.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFloorLow, customerIntendedStoreyFloorLow);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFloorMid, customerIntendedStoreyFloorMid);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFloorNotLow, customerIntendedStoreyFloorNotLow);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFloorNotTop, customerIntendedStoreyFloorNotTop);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFloorTop, customerIntendedStoreyFloorTop);
            // The goal boxes test realestateobjectiveFrom. The fifth option of that group is
            // rbGoalOther, a radio button set further down from the same string.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbGoalImprove, customerRealestateobjectiveFromPurposeImprove);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbGoalInvest, customerRealestateobjectiveFromPurposeInvest);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbGoalSelf, customerRealestateobjectiveFromPurposeSelf);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbGoalWait, customerRealestateobjectiveFromPurposeWait);
            // The building type boxes test intendedHouseForm against the type_ labels.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTypeApartment, customerIntendedHouseFormTypeApartment);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTypeHouse, customerIntendedHouseFormTypeHouse);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTypeOffice, customerIntendedHouseFormTypeOffice);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTypeShop, customerIntendedHouseFormTypeShop);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTypeVilla, customerIntendedHouseFormTypeVilla);

                // etCertOther shows buyHouseSeniorityOther as text, while rbCertOther below is
                // checked when buyHouseSeniority is 99.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCertOther, customerBuyHouseSeniorityOther);

                // etGoalOther shows realestateobjectiveOther, which is separate from the
                // realestateobjectiveFrom string the goal options test.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGoalOther, customerRealestateobjectiveOther);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIntendedProject, customerIntendedProject);

                // The budget and measure doubles are shown as the text StringConvert.convertDouble
                // produces, with 0 as input when there is no customer. These four fields have no
                // write-back listener, so edits to them are replaced by the customer's value on
                // the next rebind.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMaxBudget, stringConvertCustomerBudgetMoneyMax);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMaxMeasure, stringConvertCustomerIntendedMeasureMax);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMinBudget, stringConvertCustomerBudgetMoneyMin);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMinMeasure, stringConvertCustomerIntendedMeasureMin);

                // etMobile, etName, etRemarks, etWechat and etIntendedProject are the fields that
                // also have write-back listeners, so what the user types there is already in the
                // customer when a rebind fills them again.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, customerMobile);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, customerFullName);

                // etNumOther shows intendedHouseTypeOther, while the rbNum radios, rbNumOther
                // included, take their state from intendedHouseTypeForm.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNumOther, customerIntendedHouseTypeOther);

                // etPointOther shows corePropertyOther, while the rbPoint radios test
                // corePropertyForm.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPointOther, customerCorePropertyOther);

                // etReasonOther shows reasonNotBuyingTypeOther, while rbReasonOther below is
                // checked for reason code 99.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReasonOther, customerReasonNotBuyingTypeOther);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemarks, customerRemarks);

                // etVisitOther shows seenProjectName, next to the isSeenProject pair rbVisitYes
                // and rbVisitNo.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVisitOther, customerSeenProjectName);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWechat, customerWeiXin);

            // expectedBuyingCycleType: code 1 checks rbBuyOne, 2 rbBuyThree, 3 rbBuyHalf, 4
            // rbBuyYear and 5 rbBuyOveryear. Any other code, including the default 0, leaves all
            // five unchecked. These calls run in the order of the view names, not the codes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbBuyHalf, customerExpectedBuyingCycleTypeInt3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbBuyOne, customerExpectedBuyingCycleTypeInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbBuyOveryear, customerExpectedBuyingCycleTypeInt5);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbBuyThree, customerExpectedBuyingCycleTypeInt2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbBuyYear, customerExpectedBuyingCycleTypeInt4);
            // buyHouseSeniority: 1 checks rbCertYes, 2 rbCertWait, 3 rbCertXiangou, 4
            // rbCertXiandai and 99 rbCertOther.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbCertOther, customerBuyHouseSeniorityInt99);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbCertWait, customerBuyHouseSeniorityInt2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbCertXiandai, customerBuyHouseSeniorityInt4);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbCertXiangou, customerBuyHouseSeniorityInt3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbCertYes, customerBuyHouseSeniorityInt1);
            // decisionMakerType: 1 checks rbDecisionMe, 2 rbDecisionFamily and 3 rbDecisionOther.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbDecisionFamily, customerDecisionMakerTypeInt2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbDecisionMe, customerDecisionMakerTypeInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbDecisionOther, customerDecisionMakerTypeInt3);
            // gender: 2 checks rbFemale here, and 1 checks rbMale further down.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbFemale, customerGenderInt2);
            // rbGoalOther is string-based, not a code comparison. It is checked from
            // realestateobjectiveFrom against the purpose_other label.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbGoalOther, customerRealestateobjectiveFromPurposeOther);
            // star runs from 0 to 4 and maps in order to rbLevelA through rbLevelE, so star 0, the
            // value used with no customer, checks rbLevelA.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLevelA, customerStarInt0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLevelB, customerStarInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLevelC, customerStarInt2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLevelD, customerStarInt3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLevelE, customerStarInt4);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbMale, customerGenderInt1);
            // The six house type radios test the intendedHouseTypeForm string with isChecked, and
            // rbNumVilla uses the intent_more label.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNum1, customerIntendedHouseTypeFormIntentOne);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNum2, customerIntendedHouseTypeFormIntentTwo);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNum3, customerIntendedHouseTypeFormIntentThree);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNum4, customerIntendedHouseTypeFormIntentFour);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNumOther, customerIntendedHouseTypeFormIntentOther);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNumVilla, customerIntendedHouseTypeFormIntentMore);
            // paymentMethodType: 2 checks rbPayLoan and 1 checks rbPayOnce.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbPayLoan, customerPaymentMethodTypeInt2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbPayOnce, customerPaymentMethodTypeInt1);
            // The eight point radios all test corePropertyForm, each against its own point_ label.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbPointArea, customerCorePropertyFormPointArea);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbPointBrand, customerCorePropertyFormPointBrand);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbPointEnv, customerCorePropertyFormPointEnv);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbPointOther, customerCorePropertyFormPointOther);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbPointPrice, customerCorePropertyFormPointPrice);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbPointProperty, customerCorePropertyFormPointProperty);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbPointSchool, customerCorePropertyFormPointSchool);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbPointShape, customerCorePropertyFormPointShape);
            // reasonNotBuyingType: 1 checks rbReasonProject, 2 rbReasonMoney, 3 rbReasonWait and
            // 99 rbReasonOther.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbReasonMoney, customerReasonNotBuyingTypeInt2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbReasonOther, customerReasonNotBuyingTypeInt99);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbReasonProject, customerReasonNotBuyingTypeInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbReasonWait, customerReasonNotBuyingTypeInt3);
            // isPreSaleHome: 1 checks rbSellYes and 2 rbSellNo. isSeenProject below follows the
            // same scheme, with 1 for yes and 2 for no.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSellNo, customerIsPreSaleHomeInt2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSellYes, customerIsPreSaleHomeInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbVisitNo, customerIsSeenProjectInt2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbVisitYes, customerIsSeenProjectInt1);

                // Counter text for remarks, built above from the length_100 template.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputProgress, tvInputProgressLength100);

                // viewArea shows intendedRegionName. Nothing in this class writes that value back.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewArea, customerIntendedRegionName);
        }
        // Bit 0x2 is set only by invalidateAll, so the watchers are attached on the first pass and
        // again only if invalidateAll runs later, never by setCustomer. This block runs after the
        // text fills above, so on the first pass the initial values reach the fields before any
        // watcher can copy them back into the customer.
        if ((dirtyFlags & 0x2L) != 0) {
                // Only the change listener is passed. The before, on and after text callbacks are
                // null, so a text change does nothing beyond the write-back into the customer.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIntendedProject, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIntendedProjectandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemarks, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRemarksandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWechat, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWechatandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customer
        flag 1 (0x2L): @android:callback/null
    flag mapping end*/
}
