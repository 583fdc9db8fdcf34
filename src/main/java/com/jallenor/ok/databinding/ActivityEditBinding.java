/*
 * Holds typed references to the views of the activity_edit layout plus a bindable Customer, so
 * callers reach the form controls without looking them up. An instance comes from one of the
 * static inflate overloads, which inflate the layout, or from bind, which wraps a view that was
 * already inflated. Each path calls a ViewDataBinding helper with the same layout id and casts the
 * result to this type. The constructor stores every view once, so the view fields never change
 * afterwards. The Customer is read through getCustomer and written by the abstract setCustomer
 * that a subclass supplies.
 */
package com.jallenor.ok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenor.ok.R;
import com.jallenor.ok.model.home.Customer;

public abstract class ActivityEditBinding extends ViewDataBinding {
    /**
     * Each view field is annotated non-null and final, and is assigned exactly once in the
     * constructor, so callers can use it directly without null checks.
     */
    @NonNull
    public final CheckBox cbFitmentLv1;
    @NonNull
    public final CheckBox cbFitmentLv2;
    @NonNull
    public final CheckBox cbFitmentLv3;
    @NonNull
    public final CheckBox cbFitmentLv4;
    @NonNull
    public final CheckBox cbFloorLow;
    @NonNull
    public final CheckBox cbFloorMid;
    @NonNull
    public final CheckBox cbFloorNotLow;
    @NonNull
    public final CheckBox cbFloorNotTop;
    @NonNull
    public final CheckBox cbFloorTop;
    /**
     * These goal fields are typed as RadioButton even though their cb prefix matches the CheckBox
     * fields, so casts and listeners must follow the declared type.
     */
    @NonNull
    public final RadioButton cbGoalImprove;
    @NonNull
    public final RadioButton cbGoalInvest;
    @NonNull
    public final RadioButton cbGoalSelf;
    @NonNull
    public final CheckBox cbTypeApartment;
    @NonNull
    public final CheckBox cbTypeHouse;
    @NonNull
    public final CheckBox cbTypeOffice;
    @NonNull
    public final CheckBox cbTypeShop;
    @NonNull
    public final CheckBox cbTypeVilla;
    @NonNull
    public final View div1;
    @NonNull
    public final View div2;
    @NonNull
    public final EditText etMaxBudget;
    @NonNull
    public final EditText etMaxMeasure;
    @NonNull
    public final EditText etMinBudget;
    @NonNull
    public final EditText etMinMeasure;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etRemarks;
    @NonNull
    public final LinearLayout formContainer;
    @NonNull
    public final TextView plus;
    @NonNull
    public final RadioButton rbCertNo;
    @NonNull
    public final RadioButton rbCertYes;
    @NonNull
    public final RadioButton rbFemale;
    @NonNull
    public final RadioButton rbLevelA;
    @NonNull
    public final RadioButton rbLevelB;
    @NonNull
    public final RadioButton rbLevelC;
    @NonNull
    public final RadioButton rbLevelD;
    @NonNull
    public final RadioButton rbLevelE;
    @NonNull
    public final RadioButton rbMale;
    @NonNull
    public final RadioButton rbNum1;
    @NonNull
    public final RadioButton rbNum2;
    @NonNull
    public final RadioButton rbNum3;
    @NonNull
    public final RadioButton rbNum4;
    @NonNull
    public final Button submit;
    @NonNull
    public final TextView tvInputProgress;
    @NonNull
    public final TextView tvMj1;
    @NonNull
    public final TextView tvMj2;
    @NonNull
    public final TextView tvYs1;
    @NonNull
    public final TextView tvYs2;
    @NonNull
    public final TextView viewArea;
    @NonNull
    public final LinearLayout viewPlus;
    /**
     * Backing field for the bound Customer. The constructor never sets it, so it stays null until
     * a value is stored. It is protected so that the subclass implementing setCustomer can write
     * it.
     */
    @Bindable
    protected Customer mCustomer;

    /**
     * Stores the views it is given into the final fields one by one. Arguments must arrive in
     * exactly this parameter order, because swapping two views of the same type would compile and
     * silently attach the wrong view to a field.
     */
    protected ActivityEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CheckBox cbFitmentLv1, CheckBox cbFitmentLv2, CheckBox cbFitmentLv3,
                                  CheckBox cbFitmentLv4, CheckBox cbFloorLow, CheckBox cbFloorMid,
                                  CheckBox cbFloorNotLow, CheckBox cbFloorNotTop, CheckBox cbFloorTop,
                                  RadioButton cbGoalImprove, RadioButton cbGoalInvest, RadioButton cbGoalSelf,
                                  CheckBox cbTypeApartment, CheckBox cbTypeHouse, CheckBox cbTypeOffice,
                                  CheckBox cbTypeShop, CheckBox cbTypeVilla, View div1, View div2,
                                  EditText etMaxBudget, EditText etMaxMeasure, EditText etMinBudget,
                                  EditText etMinMeasure, EditText etMobile, EditText etRemarks,
                                  LinearLayout formContainer, TextView plus, RadioButton rbCertNo,
                                  RadioButton rbCertYes, RadioButton rbFemale, RadioButton rbLevelA,
                                  RadioButton rbLevelB, RadioButton rbLevelC, RadioButton rbLevelD,
                                  RadioButton rbLevelE, RadioButton rbMale, RadioButton rbNum1,
                                  RadioButton rbNum2, RadioButton rbNum3, RadioButton rbNum4,
                                  Button submit, TextView tvInputProgress, TextView tvMj1,
                                  TextView tvMj2, TextView tvYs1, TextView tvYs2, TextView viewArea,
                                  LinearLayout viewPlus) {
        // Passes the binding component, the root view and the count of observed local fields to
        // ViewDataBinding before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbFitmentLv1 = cbFitmentLv1;
        this.cbFitmentLv2 = cbFitmentLv2;
        this.cbFitmentLv3 = cbFitmentLv3;
        this.cbFitmentLv4 = cbFitmentLv4;
        this.cbFloorLow = cbFloorLow;
        this.cbFloorMid = cbFloorMid;
        this.cbFloorNotLow = cbFloorNotLow;
        this.cbFloorNotTop = cbFloorNotTop;
        this.cbFloorTop = cbFloorTop;
        this.cbGoalImprove = cbGoalImprove;
        this.cbGoalInvest = cbGoalInvest;
        this.cbGoalSelf = cbGoalSelf;
        this.cbTypeApartment = cbTypeApartment;
        this.cbTypeHouse = cbTypeHouse;
        this.cbTypeOffice = cbTypeOffice;
        this.cbTypeShop = cbTypeShop;
        this.cbTypeVilla = cbTypeVilla;
        this.div1 = div1;
        this.div2 = div2;
        this.etMaxBudget = etMaxBudget;
        this.etMaxMeasure = etMaxMeasure;
        this.etMinBudget = etMinBudget;
        this.etMinMeasure = etMinMeasure;
        this.etMobile = etMobile;
        this.etRemarks = etRemarks;
        this.formContainer = formContainer;
        this.plus = plus;
        this.rbCertNo = rbCertNo;
        this.rbCertYes = rbCertYes;
        this.rbFemale = rbFemale;
        this.rbLevelA = rbLevelA;
        this.rbLevelB = rbLevelB;
        this.rbLevelC = rbLevelC;
        this.rbLevelD = rbLevelD;
        this.rbLevelE = rbLevelE;
        this.rbMale = rbMale;
        this.rbNum1 = rbNum1;
        this.rbNum2 = rbNum2;
        this.rbNum3 = rbNum3;
        this.rbNum4 = rbNum4;
        this.submit = submit;
        this.tvInputProgress = tvInputProgress;
        this.tvMj1 = tvMj1;
        this.tvMj2 = tvMj2;
        this.tvYs1 = tvYs1;
        this.tvYs2 = tvYs2;
        this.viewArea = viewArea;
        this.viewPlus = viewPlus;
    }

    /**
     * Abstract, so every concrete binding must decide how a Customer, including null, is stored.
     */
    public abstract void setCustomer(@Nullable Customer customer);

    /**
     * Returns the value last stored in mCustomer, or null if nothing has been set yet.
     */
    @Nullable
    public Customer getCustomer() {
        return mCustomer;
    }

    /**
     * Uses the default binding component. With attachToRoot true the inflated layout is added to
     * root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here or in the overload below. They pass the fixed activity_edit
        // layout id so the result matches this class's fields, and the cast narrows the generic
        // return value.
        return (ActivityEditBinding)ViewDataBinding.<ActivityEditBinding>inflateInternal(inflater, R.layout.activity_edit, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned root view is detached and
     * the caller must attach it, for example through setContentView.
     */
    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Because root is null, the inflated root view receives no layout parameters from a
        // parent.
        return (ActivityEditBinding)ViewDataBinding.<ActivityEditBinding>inflateInternal(inflater, R.layout.activity_edit, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from activity_edit, using the default binding
     * component.
     */
    @NonNull
    public static ActivityEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with the activity_edit id, so the given view has to
        // come from that layout for the fields to line up.
        return (ActivityEditBinding)bind(component, view, R.layout.activity_edit);
    }
}
