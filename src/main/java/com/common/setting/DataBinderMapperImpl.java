package com.common.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.setting.databinding.CommonUserInfoBindingImpl;
import com.common.setting.databinding.CommonUserInfoSecondBindingImpl;
import com.common.setting.databinding.FragmentAboutUsBindingImpl;
import com.common.setting.databinding.FragmentLogOutBindingImpl;
import com.common.setting.databinding.FragmentToolMineBindingImpl;
import com.common.setting.databinding.ToolFragmentSettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their generated binding classes and lists the mappers
 * of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMMONUSERINFO = 1;

  private static final int LAYOUT_COMMONUSERINFOSECOND = 2;

  private static final int LAYOUT_FRAGMENTABOUTUS = 3;

  private static final int LAYOUT_FRAGMENTLOGOUT = 4;

  private static final int LAYOUT_FRAGMENTTOOLMINE = 5;

  private static final int LAYOUT_TOOLFRAGMENTSETTING = 6;

  /**
   * Translates resource layout ids to the local constants 1 to 6; ids not in this module yield 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_user_info, LAYOUT_COMMONUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_user_info_second, LAYOUT_COMMONUSERINFOSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_out, LAYOUT_FRAGMENTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_mine, LAYOUT_FRAGMENTTOOLMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_setting, LAYOUT_TOOLFRAGMENTSETTING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout is not in this module, so null is returned for another mapper to try.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag identifies which layout variant was inflated; without it the binding class cannot
      // be chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONUSERINFO: {
          // Only the "_0" variant tag exists for each layout; any other tag is rejected instead of
          // bound.
          if ("layout/common_user_info_0".equals(tag)) {
            return new CommonUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONUSERINFOSECOND: {
          if ("layout/common_user_info_second_0".equals(tag)) {
            return new CommonUserInfoSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_user_info_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOUT: {
          if ("layout/fragment_log_out_0".equals(tag)) {
            return new FragmentLogOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLMINE: {
          if ("layout/fragment_tool_mine_0".equals(tag)) {
            return new FragmentToolMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSETTING: {
          if ("layout/tool_fragment_setting_0".equals(tag)) {
            return new ToolFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_setting is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // None of these layouts uses a multi-view binding, so even a matching id returns null after
    // the tag check.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Unboxing is guarded, because a missing key returns null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 7.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Every dependent module's mapper must be listed here, or its layouts cannot be bound from
    // this module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Ids must match the generated BR constants; 0 is "_all", which refers to every bindable
     * property.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDescription");
      sKeys.put(5, "resource");
      sKeys.put(6, "type");
      sKeys.put(7, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each key must be the tag string checked in getDataBinder, or getLayoutId and binding lookup
     * would disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/common_user_info_0", R.layout.common_user_info);
      sKeys.put("layout/common_user_info_second_0", R.layout.common_user_info_second);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_log_out_0", R.layout.fragment_log_out);
      sKeys.put("layout/fragment_tool_mine_0", R.layout.fragment_tool_mine);
      sKeys.put("layout/tool_fragment_setting_0", R.layout.tool_fragment_setting);
    }
  }
}
