/*
 * Turns a layout resource id and its inflated root view into the matching typed binding object,
 * and converts layout tags and binding variable ids back and forth. Each layout is known three
 * ways: as an R.layout id, as a small local number from 1 to 18 used by the switch, and as a root
 * view tag string of the form "layout/<name>_0". getDataBinder goes from resource id to local
 * number, then checks the tag and calls the binding constructor. getLayoutId goes from tag back to
 * resource id through a separate map. Adding a layout means updating the constant, both static
 * maps, the import and the switch case together.
 */
package com.jallenor.ok;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenor.ok.databinding.ActivityCustomerDetailBindingImpl;
import com.jallenor.ok.databinding.ActivityDataAnalysisBindingImpl;
import com.jallenor.ok.databinding.ActivityEditFixBindingImpl;
import com.jallenor.ok.databinding.ActivityMainBindingImpl;
import com.jallenor.ok.databinding.ActivityMyTeamBindingImpl;
import com.jallenor.ok.databinding.ActivityNewAlarmBindingImpl;
import com.jallenor.ok.databinding.ActivityNotifySettingBindingImpl;
import com.jallenor.ok.databinding.ActivityPersonalSettingBindingImpl;
import com.jallenor.ok.databinding.ActivityTeamMessageBindingImpl;
import com.jallenor.ok.databinding.ActivityUserDesBindingImpl;
import com.jallenor.ok.databinding.ActivityUserNameBindingImpl;
import com.jallenor.ok.databinding.FragmentHomeBindingImpl;
import com.jallenor.ok.databinding.FragmentHomeV2BindingImpl;
import com.jallenor.ok.databinding.FragmentHomeV3BindingImpl;
import com.jallenor.ok.databinding.FragmentHomeV4BindingImpl;
import com.jallenor.ok.databinding.FragmentMineBindingImpl;
import com.jallenor.ok.databinding.FragmentMineV2BindingImpl;
import com.jallenor.ok.databinding.LayoutCustomerBaseinfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookups are static and shared, and the mapper holds no per-instance state, so every instance
 * behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder treats 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCUSTOMERDETAIL = 1;

  private static final int LAYOUT_ACTIVITYDATAANALYSIS = 2;

  private static final int LAYOUT_ACTIVITYEDITFIX = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMYTEAM = 5;

  private static final int LAYOUT_ACTIVITYNEWALARM = 6;

  private static final int LAYOUT_ACTIVITYNOTIFYSETTING = 7;

  private static final int LAYOUT_ACTIVITYPERSONALSETTING = 8;

  private static final int LAYOUT_ACTIVITYTEAMMESSAGE = 9;

  private static final int LAYOUT_ACTIVITYUSERDES = 10;

  private static final int LAYOUT_ACTIVITYUSERNAME = 11;

  private static final int LAYOUT_FRAGMENTHOME = 12;

  private static final int LAYOUT_FRAGMENTHOMEV2 = 13;

  private static final int LAYOUT_FRAGMENTHOMEV3 = 14;

  private static final int LAYOUT_FRAGMENTHOMEV4 = 15;

  private static final int LAYOUT_FRAGMENTMINE = 16;

  private static final int LAYOUT_FRAGMENTMINEV2 = 17;

  private static final int LAYOUT_LAYOUTCUSTOMERBASEINFO = 18;

  /**
   * Maps R.layout resource ids to the local numbers above. It is sized for the 18 entries put in
   * the static block and is filled once, when the class is initialised.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Every entry must pair a layout with its own constant. A swapped pair would send that layout
    // to another binding's case, whose tag check would then throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_detail, LAYOUT_ACTIVITYCUSTOMERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_analysis, LAYOUT_ACTIVITYDATAANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_fix, LAYOUT_ACTIVITYEDITFIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_team, LAYOUT_ACTIVITYMYTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_alarm, LAYOUT_ACTIVITYNEWALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notify_setting, LAYOUT_ACTIVITYNOTIFYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_setting, LAYOUT_ACTIVITYPERSONALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_message, LAYOUT_ACTIVITYTEAMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_des, LAYOUT_ACTIVITYUSERDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_name, LAYOUT_ACTIVITYUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_v2, LAYOUT_FRAGMENTHOMEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_v3, LAYOUT_FRAGMENTHOMEV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_v4, LAYOUT_FRAGMENTHOMEV4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_v2, LAYOUT_FRAGMENTMINEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_customer_baseinfo, LAYOUT_LAYOUTCUSTOMERBASEINFO);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.fragment_home looks up to 12,
   * the root tag must equal "layout/fragment_home_0", and a FragmentHomeBindingImpl is returned. A
   * resource id that is not in the table yields null rather than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A known layout whose root view has no tag fails
      // with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string. Any other tag, including the tag of a
      // different layout, throws IllegalArgumentException naming the expected layout and the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCUSTOMERDETAIL: {
          if("layout/activity_customer_detail_0".equals(tag)) {
            return new ActivityCustomerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATAANALYSIS: {
          if("layout/activity_data_analysis_0".equals(tag)) {
            return new ActivityDataAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_data_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITFIX: {
          if("layout/activity_edit_fix_0".equals(tag)) {
            return new ActivityEditFixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_fix is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTEAM: {
          if("layout/activity_my_team_0".equals(tag)) {
            return new ActivityMyTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWALARM: {
          if("layout/activity_new_alarm_0".equals(tag)) {
            return new ActivityNewAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFYSETTING: {
          if("layout/activity_notify_setting_0".equals(tag)) {
            return new ActivityNotifySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notify_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALSETTING: {
          if("layout/activity_personal_setting_0".equals(tag)) {
            return new ActivityPersonalSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMMESSAGE: {
          if("layout/activity_team_message_0".equals(tag)) {
            return new ActivityTeamMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDES: {
          if("layout/activity_user_des_0".equals(tag)) {
            return new ActivityUserDesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_des is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERNAME: {
          if("layout/activity_user_name_0".equals(tag)) {
            return new ActivityUserNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEV2: {
          if("layout/fragment_home_v2_0".equals(tag)) {
            return new FragmentHomeV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEV3: {
          if("layout/fragment_home_v3_0".equals(tag)) {
            return new FragmentHomeV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEV4: {
          if("layout/fragment_home_v4_0".equals(tag)) {
            return new FragmentHomeV4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_v4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEV2: {
          if("layout/fragment_mine_v2_0".equals(tag)) {
            return new FragmentMineV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMERBASEINFO: {
          if("layout/layout_customer_baseinfo_0".equals(tag)) {
            return new LayoutCustomerBaseinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_customer_baseinfo is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is absent from INTERNAL_LAYOUT_ID_LOOKUP. Every known
    // layout either returns a binding or throws above.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. A null or empty array returns null before
   * any lookup, and only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // If the array is non-empty, views[0] must be non-null or getTag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch lists no layouts, so a known layout with a tagged first view still ends at the
      // final null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag scheme, so "layout/activity_main_0" gives R.layout.activity_main. A null tag,
   * or one not in the map, gives 0, which is never a valid resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, so its map is built on first use here, not when this
    // class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable from its numeric id; for example, 3 gives "customer". Ids
   * outside 0 to 8 get null from the SparseArray.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call. It holds the mapper of the data binding base
   * adapters library, so the runtime can consult that mapper alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names indexed by id. Entry 0 is "_all", and the rest follow in alphabetical
   * order of name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "companyData");
      sKeys.put(2, "config");
      sKeys.put(3, "customer");
      sKeys.put(4, "homeData");
      sKeys.put(5, "intellData");
      sKeys.put(6, "team");
      sKeys.put(7, "teamData");
      sKeys.put(8, "user");
    }
  }

  /**
   * Tag-to-resource map for getLayoutId. Its keys must match the strings compared in getDataBinder
   * character for character, or a tag that binds there would map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_customer_detail_0", R.layout.activity_customer_detail);
      sKeys.put("layout/activity_data_analysis_0", R.layout.activity_data_analysis);
      sKeys.put("layout/activity_edit_fix_0", R.layout.activity_edit_fix);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_team_0", R.layout.activity_my_team);
      sKeys.put("layout/activity_new_alarm_0", R.layout.activity_new_alarm);
      sKeys.put("layout/activity_notify_setting_0", R.layout.activity_notify_setting);
      sKeys.put("layout/activity_personal_setting_0", R.layout.activity_personal_setting);
      sKeys.put("layout/activity_team_message_0", R.layout.activity_team_message);
      sKeys.put("layout/activity_user_des_0", R.layout.activity_user_des);
      sKeys.put("layout/activity_user_name_0", R.layout.activity_user_name);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_v2_0", R.layout.fragment_home_v2);
      sKeys.put("layout/fragment_home_v3_0", R.layout.fragment_home_v3);
      sKeys.put("layout/fragment_home_v4_0", R.layout.fragment_home_v4);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_v2_0", R.layout.fragment_mine_v2);
      sKeys.put("layout/layout_customer_baseinfo_0", R.layout.layout_customer_baseinfo);
    }
  }
}
