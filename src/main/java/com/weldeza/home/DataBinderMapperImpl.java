/*
 * Maps this module's five binding layouts to their binding classes for the data binding runtime.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a layout resource id into a small local number. The root
 * view's tag must then match that layout's expected tag before the binding class is built.
 * getLayoutId runs the other way, from tag to resource id, and convertBrIdToString turns BR ids
 * into names. Layouts of other modules are left to the mappers that collectDependencies returns.
 */
package com.weldeza.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldeza.home.databinding.ActivityToolGuideBindingImpl;
import com.weldeza.home.databinding.ActivityToolHwMainBindingImpl;
import com.weldeza.home.databinding.HomeSplashActivityBindingImpl;
import com.weldeza.home.databinding.ToolActivityMainBindingImpl;
import com.weldeza.home.databinding.ToolFragmentGuideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYTOOLGUIDE = 1;

  private static final int LAYOUT_ACTIVITYTOOLHWMAIN = 2;

  private static final int LAYOUT_HOMESPLASHACTIVITY = 3;

  private static final int LAYOUT_TOOLACTIVITYMAIN = 4;

  private static final int LAYOUT_TOOLFRAGMENTGUIDE = 5;

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of this module's layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeza.home.R.layout.activity_tool_guide, LAYOUT_ACTIVITYTOOLGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeza.home.R.layout.activity_tool_hw_main, LAYOUT_ACTIVITYTOOLHWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeza.home.R.layout.home_splash_activity, LAYOUT_HOMESPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeza.home.R.layout.tool_activity_main, LAYOUT_TOOLACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldeza.home.R.layout.tool_fragment_guide, LAYOUT_TOOLFRAGMENTGUIDE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module reads as 0 here and falls through to the null at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view of a known layout without a tag cannot be matched to any binding, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTOOLGUIDE: {
          // The tag must match exactly. For example, a root tagged "layout/activity_tool_guide_0"
          // under activity_tool_guide's id builds ActivityToolGuideBindingImpl, and any other tag
          // throws.
          if ("layout/activity_tool_guide_0".equals(tag)) {
            return new ActivityToolGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLHWMAIN: {
          if ("layout/activity_tool_hw_main_0".equals(tag)) {
            return new ActivityToolHwMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_hw_main is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESPLASHACTIVITY: {
          if ("layout/home_splash_activity_0".equals(tag)) {
            return new HomeSplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_splash_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLACTIVITYMAIN: {
          if ("layout/tool_activity_main_0".equals(tag)) {
            return new ToolActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTGUIDE: {
          if ("layout/tool_fragment_guide_0".equals(tag)) {
            return new ToolFragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_guide is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form serves layouts with several roots; null or empty input returns null before
    // any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. None of this module's layouts builds a binding in
      // this form, so a known layout with a tag still ends at return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same "no layout" value the resource lookup uses. For example,
    // "layout/home_splash_activity_0" gives R.layout.home_splash_activity.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id other than 0, 1 and 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder classes, so each map is filled only when it is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_tool_guide_0", com.weldeza.home.R.layout.activity_tool_guide);
      sKeys.put("layout/activity_tool_hw_main_0", com.weldeza.home.R.layout.activity_tool_hw_main);
      sKeys.put("layout/home_splash_activity_0", com.weldeza.home.R.layout.home_splash_activity);
      sKeys.put("layout/tool_activity_main_0", com.weldeza.home.R.layout.tool_activity_main);
      sKeys.put("layout/tool_fragment_guide_0", com.weldeza.home.R.layout.tool_fragment_guide);
    }
  }
}
