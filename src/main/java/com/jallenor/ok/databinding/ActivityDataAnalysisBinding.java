package com.jallenor.ok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.jallenor.ok.R;

/**
 * Binding for R.layout.activity_data_analysis. The layout declares no variables, so this class
 * only holds the two chart views.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityDataAnalysisBinding extends ViewDataBinding {

  @NonNull
  public final PieChart chart1;

  @NonNull
  public final LineChart chart2;

  /**
   * chart1 is the PieChart and chart2 is the LineChart. The names do not tell them apart, so keep
   * the argument order when editing.
   */
  protected ActivityDataAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieChart chart1, LineChart chart2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart1 = chart1;
    this.chart2 = chart2;
  }

  @NonNull
  public static ActivityDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate: with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityDataAnalysisBinding>inflateInternal(inflater, R.layout.activity_data_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root view is not attached anywhere.
    return ViewDataBinding.<ActivityDataAnalysisBinding>inflateInternal(inflater, R.layout.activity_data_analysis, null, false, component);
  }

  @NonNull
  public static ActivityDataAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityDataAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view inflated from activity_data_analysis, because the cast
    // assumes that layout's binding.
    return (ActivityDataAnalysisBinding)bind(component, view, R.layout.activity_data_analysis);
  }
}
