package com.garrilix.dgcd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.dgcd.databinding.FragmentToolChargeAnimBindingImpl;
import com.garrilix.dgcd.databinding.FragmentToolHomeBindingImpl;
import com.garrilix.dgcd.databinding.ToolFragmentVideoBindingImpl;
import com.garrilix.dgcd.databinding.ToolFragmentVideoDetailBindingImpl;
import com.garrilix.dgcd.databinding.ToolFragmentVideoListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTTOOLCHARGEANIM = 1;

  private static final int LAYOUT_FRAGMENTTOOLHOME = 2;

  private static final int LAYOUT_TOOLFRAGMENTVIDEO = 3;

  private static final int LAYOUT_TOOLFRAGMENTVIDEODETAIL = 4;

  private static final int LAYOUT_TOOLFRAGMENTVIDEOLIST = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.dgcd.R.layout.fragment_tool_charge_anim, LAYOUT_FRAGMENTTOOLCHARGEANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.dgcd.R.layout.fragment_tool_home, LAYOUT_FRAGMENTTOOLHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.dgcd.R.layout.tool_fragment_video, LAYOUT_TOOLFRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.dgcd.R.layout.tool_fragment_video_detail, LAYOUT_TOOLFRAGMENTVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.dgcd.R.layout.tool_fragment_video_list, LAYOUT_TOOLFRAGMENTVIDEOLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTTOOLCHARGEANIM: {
          if ("layout/fragment_tool_charge_anim_0".equals(tag)) {
            return new FragmentToolChargeAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_charge_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLHOME: {
          if ("layout/fragment_tool_home_0".equals(tag)) {
            return new FragmentToolHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_home is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTVIDEO: {
          if ("layout/tool_fragment_video_0".equals(tag)) {
            return new ToolFragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTVIDEODETAIL: {
          if ("layout/tool_fragment_video_detail_0".equals(tag)) {
            return new ToolFragmentVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTVIDEOLIST: {
          if ("layout/tool_fragment_video_list_0".equals(tag)) {
            return new ToolFragmentVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_video_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "fragment");
      sKeys.put(3, "proxy");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_tool_charge_anim_0", com.garrilix.dgcd.R.layout.fragment_tool_charge_anim);
      sKeys.put("layout/fragment_tool_home_0", com.garrilix.dgcd.R.layout.fragment_tool_home);
      sKeys.put("layout/tool_fragment_video_0", com.garrilix.dgcd.R.layout.tool_fragment_video);
      sKeys.put("layout/tool_fragment_video_detail_0", com.garrilix.dgcd.R.layout.tool_fragment_video_detail);
      sKeys.put("layout/tool_fragment_video_list_0", com.garrilix.dgcd.R.layout.tool_fragment_video_list);
    }
  }
}
