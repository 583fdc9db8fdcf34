/*
 * Binds a Customer to an edit form of check boxes, radio buttons and text fields, and copies four
 * of the text fields back into that Customer as the user types. Calling setCustomer, or a change
 * reported by the observed Customer, sets a dirty bit and requests a rebind. executeBindings later
 * reads and clears those bits, reads every getter once, turns the values into checked states and
 * strings, and pushes them to the views. The full-invalidation bit set by invalidateAll also
 * attaches text watchers, which run the inverse listeners that write etMobile, etRemarks,
 * etFullName and etIntendedProject back through the Customer setters. After construction, every
 * read and write of mDirtyFlags, the state shared by these paths, happens inside
 * synchronized(this).
 */
package com.jallenor.ok.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenor.ok.R;
import com.jallenor.ok.model.home.Customer;

/**
 * Holds only three view references of its own: the root layout, etFullName and etIntendedProject.
 * All other views go to the ActivityEditBinding constructor and are used here through inherited
 * fields such as cbFitmentLv1, etMobile and tvInputProgress.
 */
public class ActivityEditBindingImpl extends ActivityEditBinding  {

    /**
     * Null means mapBindings gets no included layouts to resolve for this form.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to binding slots 41 to 50, so those views are found by id. Slots 0 to 40
        // are the views whose tags the constructor resets.
        sViewsWithIds = new SparseIntArray();
        // form_container lands in slot 41, which the constructor passes on as a LinearLayout. The
        // other entries follow the same pattern, up to submit in slot 50, which is cast to Button.
        sViewsWithIds.put(R.id.form_container, 41);
        sViewsWithIds.put(R.id.tv_ys_1, 42);
        sViewsWithIds.put(R.id.tv_ys_2, 43);
        sViewsWithIds.put(R.id.div_1, 44);
        sViewsWithIds.put(R.id.tv_mj_1, 45);
        sViewsWithIds.put(R.id.tv_mj_2, 46);
        sViewsWithIds.put(R.id.div_2, 47);
        sViewsWithIds.put(R.id.view_plus, 48);
        sViewsWithIds.put(R.id.plus, 49);
        sViewsWithIds.put(R.id.submit, 50);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Filled from slot 1. It is read by fullNameTextAttrChanged and written by executeBindings.
     */
    @NonNull
    private final android.widget.EditText etFullName;
    @NonNull
    private final android.widget.EditText etIntendedProject;
    // Inverse Binding Event Handlers
    private InverseBindingListener etMobileTextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher that executeBindings attaches to etMobile. mCustomer is
        // copied into a local first, so the null check and the setter call use the same reference
        // even if setCustomer runs in between.
        @Override
        public void onChange() {
            // write the edited text back into customer.mobile
            String text = TextViewBindingAdapter.getTextString(etMobile);
            Customer customer = mCustomer;
            // With no customer bound, the typed text stays only in the view. Nothing is stored or
            // queued for a customer set later.
            if (customer != null) {
                customer.setMobile(text);
            }
        }
    };
    /**
     * Same pattern for etRemarks. The character counter in tvInputProgress is recomputed only on a
     * rebind, so calling setIntendedRemarks here does not by itself set a dirty bit in this class.
     */
    private InverseBindingListener etRemarksTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into customer.intendedRemarks
            String text = TextViewBindingAdapter.getTextString(etRemarks);
            Customer customer = mCustomer;
            if (customer != null) {
                customer.setIntendedRemarks(text);
            }
        }
    };
    /**
     * Writes back etFullName, one of the three views this class holds itself. Listener fields are
     * initialized right after the super constructor returns, so they exist before the constructor
     * body reaches invalidateAll.
     */
    private InverseBindingListener fullNameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into customer.fullName
            String text = TextViewBindingAdapter.getTextString(etFullName);
            Customer customer = mCustomer;
            if (customer != null) {
                customer.setFullName(text);
            }
        }
    };
    /**
     * Writes back etIntendedProject from slot 15. The budget and measure fields have no such
     * listener, so their edits are not copied into the Customer by this class.
     */
    private InverseBindingListener intendedProjectTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into customer.intendedProject
            String text = TextViewBindingAdapter.getTextString(etIntendedProject);
            Customer customer = mCustomer;
            if (customer != null) {
                customer.setIntendedProject(text);
            }
        }
    };

    /**
     * Maps the root's view tree into a 51-slot array (indices 0 to 50) through mapBindings, which
     * uses sViewsWithIds for slots 41 to 50. It then delegates to the private constructor.
     */
    public ActivityEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed local fields; it matches the single
     * registration slot 0 used by setCustomer. Each cast must match the view type in the layout,
     * or a ClassCastException is thrown during construction.
     */
    private ActivityEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the parameter order of the ActivityEditBinding
        // constructor, not slot order. Reordering these casts would bind views to the wrong
        // inherited fields.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[30]
            , (CheckBox) bindings[31]
            , (CheckBox) bindings[32]
            , (CheckBox) bindings[33]
            , (CheckBox) bindings[36]
            , (CheckBox) bindings[35]
            , (CheckBox) bindings[38]
            , (CheckBox) bindings[37]
            , (CheckBox) bindings[34]
            , (RadioButton) bindings[29]
            , (RadioButton) bindings[28]
            , (RadioButton) bindings[27]
            , (CheckBox) bindings[17]
            , (CheckBox) bindings[16]
            , (CheckBox) bindings[19]
            , (CheckBox) bindings[18]
            , (CheckBox) bindings[20]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[47]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[39]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[49]
            , (RadioButton) bindings[26]
            , (RadioButton) bindings[25]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[21]
            , (RadioButton) bindings[22]
            , (RadioButton) bindings[23]
            , (RadioButton) bindings[24]
            , (Button) bindings[50]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[48]
            );
        // Resets to null the tags of the views that mapBindings located for slots 0 to 40: first
        // the inherited fields, then the three local ones.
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
        this.cbTypeApartment.setTag(null);
        this.cbTypeHouse.setTag(null);
        this.cbTypeOffice.setTag(null);
        this.cbTypeShop.setTag(null);
        this.cbTypeVilla.setTag(null);
        this.etMaxBudget.setTag(null);
        this.etMaxMeasure.setTag(null);
        this.etMinBudget.setTag(null);
        this.etMinMeasure.setTag(null);
        this.etMobile.setTag(null);
        this.etRemarks.setTag(null);
        // The root LinearLayout always occupies slot 0. Slots 1 and 15 supply the two other
        // locally held EditTexts.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etFullName = (android.widget.EditText) bindings[1];
        this.etFullName.setTag(null);
        this.etIntendedProject = (android.widget.EditText) bindings[15];
        this.etIntendedProject.setTag(null);
        this.rbCertNo.setTag(null);
        this.rbCertYes.setTag(null);
        this.rbFemale.setTag(null);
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
        this.tvInputProgress.setTag(null);
        this.viewArea.setTag(null);
        // Stores this binding on the root view, so library lookups made through that view return
        // this instance.
        setRootTag(root);
        // Schedules the first full bind. invalidateAll overwrites the all-ones initial mDirtyFlags
        // with exactly 0x2, so the first executeBindings both fills the views and attaches the
        // text watchers.
        invalidateAll();
    }

    /**
     * Assigns instead of OR-ing, so a pending 0x1 is dropped. Nothing is lost, because 0x2 passes
     * the same 0x3 test in executeBindings and still recomputes every view value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The rebind is requested outside the lock. Only the flag update needs to be atomic.
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set. For example, right after setCustomer, mDirtyFlags holds
     * at least 0x1 until executeBindings resets it to 0.
     */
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
     * Only variable id 3 is accepted, and it is routed to setCustomer; any other id returns false
     * and changes nothing. A null value with id 3 is accepted, but an object that is not a
     * Customer throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setCustomer((com.jallenor.ok.model.home.Customer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters. updateRegistration moves observation to the new customer in slot 0 and
     * removes it when null is passed. The field is then stored, bit 0x1 marks the data dirty,
     * property 3 is announced, and a rebind is requested. A null customer makes the next bind
     * reset the views to default values.
     */
    @Override
    public void setCustomer(@Nullable com.jallenor.ok.model.home.Customer Customer) {
        updateRegistration(0, Customer);
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that property 3, the id setVariable also uses for the
        // customer, has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Receives changes from the observables registered by updateRegistration. Slot 0 is the only
     * one, so every other localFieldId returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomer((com.jallenor.ok.model.home.Customer) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the binding dirty. A change reported with any other field id returns
     * false, and the views stay as they are until the next customer or full rebind.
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
     * The dirty bits are copied and cleared under the lock, so a setter called during binding sets
     * fresh bits for a later pass instead of losing them. All values are computed into locals
     * before any view is touched, so an exception in a getter or conversion leaves the views
     * unchanged.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when customer is null: strings null, numbers 0
        // and flags false.
        boolean houseType2 = false;
        boolean houseType4 = false;
        boolean star1 = false;
        java.lang.String intendedRegionName = null;
        java.lang.String budgetMaxText = null;
        java.lang.String measureMaxText = null;
        boolean fitmentLv2Checked = false;
        boolean star0 = false;
        boolean fitmentLv3Checked = false;
        java.lang.String inputProgressText = null;
        double budgetMoneyMax = 0;
        int intendedHouseType = 0;
        boolean houseType3 = false;
        boolean goalImprove = false;
        boolean goalSelf = false;
        int star = 0;
        boolean star4 = false;
        boolean genderMale = false;
        double intendedMeasureMax = 0;
        boolean star2 = false;
        boolean typeApartmentChecked = false;
        boolean star3 = false;
        boolean typeVillaChecked = false;
        boolean typeShopChecked = false;
        boolean houseType1 = false;
        boolean floorLowChecked = false;
        java.lang.String mobile = null;
        int remarksLength = 0;
        boolean fitmentLv1Checked = false;
        java.lang.String intendedProject = null;
        int realestateObjective = 0;
        int gender = 0;
        boolean fitmentLv4Checked = false;
        boolean typeOfficeChecked = false;
        boolean typeHouseChecked = false;
        java.lang.String intendedHouseForm = null;
        java.lang.String intendedStorey = null;
        boolean genderFemale = false;
        double intendedMeasureMin = 0;
        // Read once, so every value in this pass comes from the same Customer, even if setCustomer
        // swaps mCustomer during the pass.
        com.jallenor.ok.model.home.Customer customer = mCustomer;
        boolean goalInvest = false;
        java.lang.String remarks = null;
        boolean floorMidChecked = false;
        boolean floorTopChecked = false;
        boolean certNo = false;
        int buyHouseSeniority = 0;
        boolean certYes = false;
        java.lang.String budgetMinText = null;
        boolean floorNotLowChecked = false;
        java.lang.String fullName = null;
        boolean floorNotTopChecked = false;
        double budgetMoneyMin = 0;
        java.lang.String measureMinText = null;
        java.lang.String intendedRenovation = null;


        // Either bit triggers recomputation: 0x1 after a customer set or change, and 0x2 after a
        // full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null customer the getters are skipped. star stays 0, so star0 is true and
                // rbLevelA is checked; gender 0 leaves both gender buttons unchecked; and the
                // numeric fields show convertDouble(0).
                if (customer != null) {
                    // read customer.intendedRemarks
                    remarks = customer.getIntendedRemarks();
                    // read customer.intendedRenovation
                    intendedRenovation = customer.getIntendedRenovation();
                    // read customer.mobile
                    mobile = customer.getMobile();
                    // read customer.budgetMoneyMax
                    budgetMoneyMax = customer.getBudgetMoneyMax();
                    // read customer.intendedHouseType
                    intendedHouseType = customer.getIntendedHouseType();
                    // read customer.star
                    star = customer.getStar();
                    // read customer.intendedMeasureMax
                    intendedMeasureMax = customer.getIntendedMeasureMax();
                    // read customer.intendedRegionName
                    intendedRegionName = customer.getIntendedRegionName();
                    // read customer.gender
                    gender = customer.getGender();
                    // read customer.realestateobjective
                    realestateObjective = customer.getRealestateobjective();
                    // read customer.intendedProject
                    intendedProject = customer.getIntendedProject();
                    // read customer.intendedHouseForm
                    intendedHouseForm = customer.getIntendedHouseForm();
                    // read customer.budgetMoneyMin
                    budgetMoneyMin = customer.getBudgetMoneyMin();
                    // read customer.intendedStorey
                    intendedStorey = customer.getIntendedStorey();
                    // read customer.buyHouseSeniority
                    buyHouseSeniority = customer.getBuyHouseSeniority();
                    // read customer.intendedMeasureMin
                    intendedMeasureMin = customer.getIntendedMeasureMin();
                    // read customer.fullName
                    fullName = customer.getFullName();
                }


                // read customer.intendedRemarks.length()
            if (remarks != null) {
                // Null remarks count as length 0. Remarks "Hello" give 5, which String.format puts
                // into the length_100 resource string shown in tvInputProgress.
                remarksLength = remarks.length();
            }

            // read StringConvert.isChecked(customer.intendedRenovation, @string/fitment_lv3)
            fitmentLv3Checked = com.jallenor.ok.utils.StringConvert.isChecked(intendedRenovation, cbFitmentLv3.getResources().getString(R.string.fitment_lv3));
            // read StringConvert.isChecked(customer.intendedRenovation, @string/fitment_lv1)
            fitmentLv1Checked = com.jallenor.ok.utils.StringConvert.isChecked(intendedRenovation, cbFitmentLv1.getResources().getString(R.string.fitment_lv1));
            // read StringConvert.isChecked(customer.intendedRenovation, @string/fitment_lv4)
            fitmentLv4Checked = com.jallenor.ok.utils.StringConvert.isChecked(intendedRenovation, cbFitmentLv4.getResources().getString(R.string.fitment_lv4));
            // read StringConvert.isChecked(customer.intendedRenovation, @string/fitment_lv2)
            fitmentLv2Checked = com.jallenor.ok.utils.StringConvert.isChecked(intendedRenovation, cbFitmentLv2.getResources().getString(R.string.fitment_lv2));



            // read com.jallenor.ok.utils.StringConvert.convertDouble(customer.budgetMoneyMax)
            budgetMaxText = com.jallenor.ok.utils.StringConvert.convertDouble(budgetMoneyMax);


            // read (customer.intendedHouseType) == (4)
            houseType4 = (intendedHouseType) == (4);
            // read (customer.intendedHouseType) == (2)
            houseType2 = (intendedHouseType) == (2);
            // read (customer.intendedHouseType) == (3)
            houseType3 = (intendedHouseType) == (3);
            // read (customer.intendedHouseType) == (1)
            houseType1 = (intendedHouseType) == (1);
            // read (customer.star) == (0)
            star0 = (star) == (0);
            // read (customer.star) == (3)
            star3 = (star) == (3);
            // read (customer.star) == (1)
            star1 = (star) == (1);
            // read (customer.star) == (4)
            star4 = (star) == (4);
            // read (customer.star) == (2)
            star2 = (star) == (2);


            // read com.jallenor.ok.utils.StringConvert.convertDouble(customer.intendedMeasureMax)
            measureMaxText = com.jallenor.ok.utils.StringConvert.convertDouble(intendedMeasureMax);


            // read (customer.gender) == (1)
            genderMale = (gender) == (1);
            // read (customer.gender) == (2)
            genderFemale = (gender) == (2);
            // read (customer.realestateobjective) == (2)
            goalInvest = (realestateObjective) == (2);
            // read (customer.realestateobjective) == (3)
            goalImprove = (realestateObjective) == (3);
            // read (customer.realestateobjective) == (1)
            goalSelf = (realestateObjective) == (1);


            // read StringConvert.isChecked(customer.intendedHouseForm, @string/type_villa)
            typeVillaChecked = com.jallenor.ok.utils.StringConvert.isChecked(intendedHouseForm, cbTypeVilla.getResources().getString(R.string.type_villa));
            // read StringConvert.isChecked(customer.intendedHouseForm, @string/type_apartment)
            typeApartmentChecked = com.jallenor.ok.utils.StringConvert.isChecked(intendedHouseForm, cbTypeApartment.getResources().getString(R.string.type_apartment));
            // read StringConvert.isChecked(customer.intendedHouseForm, @string/type_shop)
            typeShopChecked = com.jallenor.ok.utils.StringConvert.isChecked(intendedHouseForm, cbTypeShop.getResources().getString(R.string.type_shop));
            // read StringConvert.isChecked(customer.intendedHouseForm, @string/type_office)
            typeOfficeChecked = com.jallenor.ok.utils.StringConvert.isChecked(intendedHouseForm, cbTypeOffice.getResources().getString(R.string.type_office));
            // read StringConvert.isChecked(customer.intendedHouseForm, @string/type_house)
            typeHouseChecked = com.jallenor.ok.utils.StringConvert.isChecked(intendedHouseForm, cbTypeHouse.getResources().getString(R.string.type_house));


            // read com.jallenor.ok.utils.StringConvert.convertDouble(customer.budgetMoneyMin)
            budgetMinText = com.jallenor.ok.utils.StringConvert.convertDouble(budgetMoneyMin);


            // read StringConvert.isChecked(customer.intendedStorey, @string/floor_mid)
            floorMidChecked = com.jallenor.ok.utils.StringConvert.isChecked(intendedStorey, cbFloorMid.getResources().getString(R.string.floor_mid));
            // read StringConvert.isChecked(customer.intendedStorey, @string/floor_low)
            floorLowChecked = com.jallenor.ok.utils.StringConvert.isChecked(intendedStorey, cbFloorLow.getResources().getString(R.string.floor_low));
            // read StringConvert.isChecked(customer.intendedStorey, @string/floor_top)
            floorTopChecked = com.jallenor.ok.utils.StringConvert.isChecked(intendedStorey, cbFloorTop.getResources().getString(R.string.floor_top));
            // read StringConvert.isChecked(customer.intendedStorey, @string/floor_not_low)
            floorNotLowChecked = com.jallenor.ok.utils.StringConvert.isChecked(intendedStorey, cbFloorNotLow.getResources().getString(R.string.floor_not_low));
            // read StringConvert.isChecked(customer.intendedStorey, @string/floor_not_top)
            floorNotTopChecked = com.jallenor.ok.utils.StringConvert.isChecked(intendedStorey, cbFloorNotTop.getResources().getString(R.string.floor_not_top));


            // read (customer.buyHouseSeniority) == (2)
            certNo = (buyHouseSeniority) == (2);
            // read (customer.buyHouseSeniority) == (1)
            certYes = (buyHouseSeniority) == (1);


            // read com.jallenor.ok.utils.StringConvert.convertDouble(customer.intendedMeasureMin)
            measureMinText = com.jallenor.ok.utils.StringConvert.convertDouble(intendedMeasureMin);


            // read String.format(@string/length_100, remarksLength)
            inputProgressText = java.lang.String.format(tvInputProgress.getResources().getString(R.string.length_100), remarksLength);
        }
        // Uses the same mask as the computation above, so views are written only with freshly
        // computed values. Each radio group is driven by one int. For example, intendedHouseType 3
        // checks rbNum3 and clears rbNum1, rbNum2 and rbNum4, while 0 or 5 clears all four.
        if ((dirtyFlags & 0x3L) != 0) {

            // The renovation, storey and house-form boxes are tested independently by
            // StringConvert.isChecked against one string, each with its own resource text. Several
            // boxes in one group can therefore be checked at the same time.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFitmentLv1, fitmentLv1Checked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFitmentLv2, fitmentLv2Checked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFitmentLv3, fitmentLv3Checked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFitmentLv4, fitmentLv4Checked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFloorLow, floorLowChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFloorMid, floorMidChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFloorNotLow, floorNotLowChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFloorNotTop, floorNotTopChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFloorTop, floorTopChecked);
            // These goal boxes are check boxes but are driven by the single realestateobjective
            // int. After a bind at most one of them is checked (values 1 to 3), and any other
            // value clears all three.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbGoalImprove, goalImprove);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbGoalInvest, goalInvest);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbGoalSelf, goalSelf);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTypeApartment, typeApartmentChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTypeHouse, typeHouseChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTypeOffice, typeOfficeChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTypeShop, typeShopChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTypeVilla, typeVillaChecked);
            // Budget and measure fields show convertDouble of the stored doubles, so an unset or
            // zero value still displays whatever convertDouble returns for 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMaxBudget, budgetMaxText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMaxMeasure, measureMaxText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMinBudget, budgetMinText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMinMeasure, measureMinText);
            // setText runs before the watchers are attached in the 0x2 block below. On the first
            // bind, filling these four fields therefore does not fire the inverse listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, mobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemarks, remarks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFullName, fullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIntendedProject, intendedProject);
            // buyHouseSeniority 1 checks rbCertYes and 2 checks rbCertNo; any other value leaves
            // both clear.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbCertNo, certNo);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbCertYes, certYes);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbFemale, genderFemale);
            // star values 0 to 4 map to rbLevelA through rbLevelE in order. A star outside that
            // range leaves every level button unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLevelA, star0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLevelB, star1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLevelC, star2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLevelD, star3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLevelE, star4);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbMale, genderMale);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNum1, houseType1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNum2, houseType2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNum3, houseType3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNum4, houseType4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputProgress, inputProgressText);
            // The region name is shown as stored, with no conversion, and is null when no customer
            // is bound.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewArea, intendedRegionName);
        }
        // Only a full invalidation attaches the watchers. Customer-only rebinds (bit 0x1) skip
        // this block, so changing customers reuses the watchers already in place.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the InverseBindingListener argument is non-null. Each text change on the field
            // therefore just runs the matching listener's onChange, which pushes the text into the
            // current customer.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemarks, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRemarksTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFullName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fullNameTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIntendedProject, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, intendedProjectTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
