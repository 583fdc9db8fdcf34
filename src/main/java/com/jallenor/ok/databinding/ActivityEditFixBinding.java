/*
 * Holds typed references to views of the activity_edit_fix layout and one bindable Customer
 * variable, and offers static factories that inflate or bind that layout. A caller gets an
 * instance only through inflate or bind. These pass the layout id to ViewDataBinding, and the
 * instance that comes back fills every final field through the protected constructor. Form widgets
 * are then read and changed directly through the public fields. setCustomer is left to the
 * subclass, which stores the model in mCustomer for layout expressions; getCustomer reads it back.
 */
package com.jallenor.ok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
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

/**
 * Abstract, so a usable instance is always a subclass produced by the inflate or bind factories
 * below, never built directly by callers.
 */
public abstract class ActivityEditFixBinding extends ViewDataBinding {
  /**
   * The four fitment-level widgets are CheckBoxes, so each is read with its own isChecked call;
   * collecting the choice means checking all four rather than reading one selected value.
   */
  @NonNull
  public final CheckBox cbFitmentLv1;

  @NonNull
  public final CheckBox cbFitmentLv2;

  @NonNull
  public final CheckBox cbFitmentLv3;

  @NonNull
  public final CheckBox cbFitmentLv4;

  /**
   * Five floor CheckBoxes, from cbFloorLow to cbFloorTop, each holding an independent checked
   * state.
   */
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
   * Goal CheckBoxes; rbGoalOther further down belongs to the same CheckBox type even though its
   * prefix differs.
   */
  @NonNull
  public final CheckBox cbGoalImprove;

  @NonNull
  public final CheckBox cbGoalInvest;

  @NonNull
  public final CheckBox cbGoalSelf;

  @NonNull
  public final CheckBox cbGoalWait;

  /**
   * Five property-type CheckBoxes, from cbTypeApartment to cbTypeVilla.
   */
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
  public final TextView certTitle;

  /**
   * div1 and div2 are typed only as View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  /**
   * The EditText fields from here to etWechat return an Editable from getText(), not a String, so
   * callers convert with toString() before storing; an untouched field yields an empty string, not
   * null.
   */
  @NonNull
  public final EditText etCertOther;

  @NonNull
  public final EditText etGoalOther;

  @NonNull
  public final EditText etIntendedProject;

  /**
   * Budget and measure bounds arrive as text, so any numeric range has to be parsed by the reader,
   * and parsing must cope with an empty or non-numeric entry.
   */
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
  public final EditText etName;

  @NonNull
  public final EditText etNumOther;

  @NonNull
  public final EditText etPointOther;

  @NonNull
  public final EditText etReasonOther;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etVisitOther;

  @NonNull
  public final EditText etWechat;

  /**
   * The LinearLayout that lays out the form.
   */
  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final TextView plus;

  @NonNull
  public final TextView pointTitle;

  /**
   * The field declarations carry no group, so finding the chosen option among the rbBuy buttons
   * means checking each one's isChecked.
   */
  @NonNull
  public final RadioButton rbBuyHalf;

  @NonNull
  public final RadioButton rbBuyOne;

  @NonNull
  public final RadioButton rbBuyOveryear;

  @NonNull
  public final RadioButton rbBuyThree;

  @NonNull
  public final RadioButton rbBuyYear;

  @NonNull
  public final RadioButton rbCertOther;

  @NonNull
  public final RadioButton rbCertWait;

  @NonNull
  public final RadioButton rbCertXiandai;

  @NonNull
  public final RadioButton rbCertXiangou;

  @NonNull
  public final RadioButton rbCertYes;

  @NonNull
  public final RadioButton rbDecisionFamily;

  @NonNull
  public final RadioButton rbDecisionMe;

  @NonNull
  public final RadioButton rbDecisionOther;

  @NonNull
  public final RadioButton rbFemale;

  /**
   * Declared as a CheckBox despite the rb prefix, so code that treats it as a RadioButton would
   * fail to cast.
   */
  @NonNull
  public final CheckBox rbGoalOther;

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

  /**
   * The six rbNum fields are CheckBoxes, not RadioButtons, and are read individually.
   */
  @NonNull
  public final CheckBox rbNum1;

  @NonNull
  public final CheckBox rbNum2;

  @NonNull
  public final CheckBox rbNum3;

  @NonNull
  public final CheckBox rbNum4;

  @NonNull
  public final CheckBox rbNumOther;

  @NonNull
  public final CheckBox rbNumVilla;

  @NonNull
  public final RadioButton rbPayLoan;

  @NonNull
  public final RadioButton rbPayOnce;

  /**
   * The eight rbPoint fields are also CheckBoxes, each read on its own.
   */
  @NonNull
  public final CheckBox rbPointArea;

  @NonNull
  public final CheckBox rbPointBrand;

  @NonNull
  public final CheckBox rbPointEnv;

  @NonNull
  public final CheckBox rbPointOther;

  @NonNull
  public final CheckBox rbPointPrice;

  @NonNull
  public final CheckBox rbPointProperty;

  @NonNull
  public final CheckBox rbPointSchool;

  @NonNull
  public final CheckBox rbPointShape;

  @NonNull
  public final RadioButton rbReasonMoney;

  @NonNull
  public final RadioButton rbReasonOther;

  @NonNull
  public final RadioButton rbReasonProject;

  @NonNull
  public final RadioButton rbReasonWait;

  @NonNull
  public final RadioButton rbSellNo;

  @NonNull
  public final RadioButton rbSellYes;

  @NonNull
  public final RadioButton rbVisitNo;

  @NonNull
  public final RadioButton rbVisitYes;

  /**
   * The Button the screen uses for submitting; click handling is attached by the caller, since
   * nothing in this class sets a listener.
   */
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

  /**
   * A HorizontalScrollView accepts only one direct child, so anything added to viewCert or
   * viewPoint at runtime goes into that child, not the scroll view itself.
   */
  @NonNull
  public final HorizontalScrollView viewCert;

  @NonNull
  public final LinearLayout viewPlus;

  @NonNull
  public final HorizontalScrollView viewPoint;

  /**
   * Backs getCustomer; it stays null until setCustomer runs, so layout expressions and callers
   * must handle a missing customer.
   */
  @Bindable
  protected Customer mCustomer;

  /**
   * Views arrive positionally in this exact parameter order; many share a type, so swapping two
   * CheckBox or EditText parameters would compile and silently wire the wrong widget to a field.
   */
  protected ActivityEditFixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbFitmentLv1, CheckBox cbFitmentLv2, CheckBox cbFitmentLv3, CheckBox cbFitmentLv4,
      CheckBox cbFloorLow, CheckBox cbFloorMid, CheckBox cbFloorNotLow, CheckBox cbFloorNotTop,
      CheckBox cbFloorTop, CheckBox cbGoalImprove, CheckBox cbGoalInvest, CheckBox cbGoalSelf,
      CheckBox cbGoalWait, CheckBox cbTypeApartment, CheckBox cbTypeHouse, CheckBox cbTypeOffice,
      CheckBox cbTypeShop, CheckBox cbTypeVilla, TextView certTitle, View div1, View div2,
      EditText etCertOther, EditText etGoalOther, EditText etIntendedProject, EditText etMaxBudget,
      EditText etMaxMeasure, EditText etMinBudget, EditText etMinMeasure, EditText etMobile,
      EditText etName, EditText etNumOther, EditText etPointOther, EditText etReasonOther,
      EditText etRemarks, EditText etVisitOther, EditText etWechat, LinearLayout formContainer,
      TextView plus, TextView pointTitle, RadioButton rbBuyHalf, RadioButton rbBuyOne,
      RadioButton rbBuyOveryear, RadioButton rbBuyThree, RadioButton rbBuyYear,
      RadioButton rbCertOther, RadioButton rbCertWait, RadioButton rbCertXiandai,
      RadioButton rbCertXiangou, RadioButton rbCertYes, RadioButton rbDecisionFamily,
      RadioButton rbDecisionMe, RadioButton rbDecisionOther, RadioButton rbFemale,
      CheckBox rbGoalOther, RadioButton rbLevelA, RadioButton rbLevelB, RadioButton rbLevelC,
      RadioButton rbLevelD, RadioButton rbLevelE, RadioButton rbMale, CheckBox rbNum1,
      CheckBox rbNum2, CheckBox rbNum3, CheckBox rbNum4, CheckBox rbNumOther, CheckBox rbNumVilla,
      RadioButton rbPayLoan, RadioButton rbPayOnce, CheckBox rbPointArea, CheckBox rbPointBrand,
      CheckBox rbPointEnv, CheckBox rbPointOther, CheckBox rbPointPrice, CheckBox rbPointProperty,
      CheckBox rbPointSchool, CheckBox rbPointShape, RadioButton rbReasonMoney,
      RadioButton rbReasonOther, RadioButton rbReasonProject, RadioButton rbReasonWait,
      RadioButton rbSellNo, RadioButton rbSellYes, RadioButton rbVisitNo, RadioButton rbVisitYes,
      Button submit, TextView tvInputProgress, TextView tvMj1, TextView tvMj2, TextView tvYs1,
      TextView tvYs2, TextView viewArea, HorizontalScrollView viewCert, LinearLayout viewPlus,
      HorizontalScrollView viewPoint) {
    // _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment mirrors the parameter of the same name, and fields are final, so these
    // references cannot change after construction.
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
    this.cbGoalWait = cbGoalWait;
    this.cbTypeApartment = cbTypeApartment;
    this.cbTypeHouse = cbTypeHouse;
    this.cbTypeOffice = cbTypeOffice;
    this.cbTypeShop = cbTypeShop;
    this.cbTypeVilla = cbTypeVilla;
    this.certTitle = certTitle;
    this.div1 = div1;
    this.div2 = div2;
    this.etCertOther = etCertOther;
    this.etGoalOther = etGoalOther;
    this.etIntendedProject = etIntendedProject;
    this.etMaxBudget = etMaxBudget;
    this.etMaxMeasure = etMaxMeasure;
    this.etMinBudget = etMinBudget;
    this.etMinMeasure = etMinMeasure;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etNumOther = etNumOther;
    this.etPointOther = etPointOther;
    this.etReasonOther = etReasonOther;
    this.etRemarks = etRemarks;
    this.etVisitOther = etVisitOther;
    this.etWechat = etWechat;
    this.formContainer = formContainer;
    this.plus = plus;
    this.pointTitle = pointTitle;
    this.rbBuyHalf = rbBuyHalf;
    this.rbBuyOne = rbBuyOne;
    this.rbBuyOveryear = rbBuyOveryear;
    this.rbBuyThree = rbBuyThree;
    this.rbBuyYear = rbBuyYear;
    this.rbCertOther = rbCertOther;
    this.rbCertWait = rbCertWait;
    this.rbCertXiandai = rbCertXiandai;
    this.rbCertXiangou = rbCertXiangou;
    this.rbCertYes = rbCertYes;
    this.rbDecisionFamily = rbDecisionFamily;
    this.rbDecisionMe = rbDecisionMe;
    this.rbDecisionOther = rbDecisionOther;
    this.rbFemale = rbFemale;
    this.rbGoalOther = rbGoalOther;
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
    this.rbNumOther = rbNumOther;
    this.rbNumVilla = rbNumVilla;
    this.rbPayLoan = rbPayLoan;
    this.rbPayOnce = rbPayOnce;
    this.rbPointArea = rbPointArea;
    this.rbPointBrand = rbPointBrand;
    this.rbPointEnv = rbPointEnv;
    this.rbPointOther = rbPointOther;
    this.rbPointPrice = rbPointPrice;
    this.rbPointProperty = rbPointProperty;
    this.rbPointSchool = rbPointSchool;
    this.rbPointShape = rbPointShape;
    this.rbReasonMoney = rbReasonMoney;
    this.rbReasonOther = rbReasonOther;
    this.rbReasonProject = rbReasonProject;
    this.rbReasonWait = rbReasonWait;
    this.rbSellNo = rbSellNo;
    this.rbSellYes = rbSellYes;
    this.rbVisitNo = rbVisitNo;
    this.rbVisitYes = rbVisitYes;
    this.submit = submit;
    this.tvInputProgress = tvInputProgress;
    this.tvMj1 = tvMj1;
    this.tvMj2 = tvMj2;
    this.tvYs1 = tvYs1;
    this.tvYs2 = tvYs2;
    this.viewArea = viewArea;
    this.viewCert = viewCert;
    this.viewPlus = viewPlus;
    this.viewPoint = viewPoint;
  }

  /**
   * Abstract so the subclass can mark the binding dirty and schedule a rebind when the customer
   * changes, not merely store it.
   */
  public abstract void setCustomer(@Nullable Customer customer);

  /**
   * Returns whatever was last passed to setCustomer, or null if nothing was set.
   */
  @Nullable
  public Customer getCustomer() {
    return mCustomer;
  }

  /**
   * Preferred entry point; it supplies the app-wide default binding component so callers need not
   * pass one.
   */
  @NonNull
  public static ActivityEditFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null when no default component was registered, and the
    // four-argument overload accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityEditFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_edit_fix under root and returns its binding; with
    // attachToRoot false the view is sized against root's layout params but not added to it.
    return ViewDataBinding.<ActivityEditFixBinding>inflateInternal(inflater, R.layout.activity_edit_fix, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityEditFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the inflated view has no parent and gets no
    // layout params from one until the caller adds it.
    return ViewDataBinding.<ActivityEditFixBinding>inflateInternal(inflater, R.layout.activity_edit_fix, null, false, component);
  }

  /**
   * Wraps an already inflated root view instead of inflating a new one, again using the default
   * component.
   */
  public static ActivityEditFixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityEditFixBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of activity_edit_fix; the layout id lets
    // ViewDataBinding pick the matching binding type.
    return (ActivityEditFixBinding)bind(component, view, R.layout.activity_edit_fix);
  }
}
