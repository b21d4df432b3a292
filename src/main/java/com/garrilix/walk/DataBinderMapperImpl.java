package com.garrilix.walk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.databinding.DialogRewardAccountBindingImpl;
import com.garrilix.walk.databinding.FragmentNewDrawVideoBindingImpl;
import com.garrilix.walk.databinding.SplashViewLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGREWARDACCOUNT = 1;

  private static final int LAYOUT_FRAGMENTNEWDRAWVIDEO = 2;

  private static final int LAYOUT_SPLASHVIEWLAYOUT = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_reward_account, LAYOUT_DIALOGREWARDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_new_draw_video, LAYOUT_FRAGMENTNEWDRAWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.splash_view_layout, LAYOUT_SPLASHVIEWLAYOUT);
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
        case  LAYOUT_DIALOGREWARDACCOUNT: {
          if ("layout/dialog_reward_account_0".equals(tag)) {
            return new DialogRewardAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWDRAWVIDEO: {
          if ("layout/fragment_new_draw_video_0".equals(tag)) {
            return new FragmentNewDrawVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_draw_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHVIEWLAYOUT: {
          if ("layout/splash_view_layout_0".equals(tag)) {
            return new SplashViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_view_layout is invalid. Received: " + tag);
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
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adEnabled");
      sKeys.put(2, "amount");
      sKeys.put(3, "bean");
      sKeys.put(4, "clickHandler");
      sKeys.put(5, "clickProxy");
      sKeys.put(6, "exp");
      sKeys.put(7, "handler");
      sKeys.put(8, "htmlText");
      sKeys.put(9, "idGuessIdiomBinding");
      sKeys.put(10, "pageState");
      sKeys.put(11, "payType");
      sKeys.put(12, "red");
      sKeys.put(13, "signInDialog");
      sKeys.put(14, "signInType");
      sKeys.put(15, "taskViewModel");
      sKeys.put(16, "userRedBean");
      sKeys.put(17, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/dialog_reward_account_0", com.garrilix.walk.R.layout.dialog_reward_account);
      sKeys.put("layout/fragment_new_draw_video_0", com.garrilix.walk.R.layout.fragment_new_draw_video);
      sKeys.put("layout/splash_view_layout_0", com.garrilix.walk.R.layout.splash_view_layout);
    }
  }
}
