/*
 * Lets the data-binding runtime build this module's bindings. A layout resource id becomes a local
 * constant, the root view's tag is checked against the expected "layout/<name>_0" string, and the
 * matching binding class is created. Lookups it can't answer give null or 0, so the runtime can
 * try the mappers from collectDependencies. The layout and BR tables must stay in step with the
 * layouts and with BR.
 */
package com.garrilix.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.DialogFinishTaskBindingImpl;
import com.garrilix.common.databinding.LayoutDefaultPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their generated binding classes and lists the mappers
 * of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGFINISHTASK = 1;

  private static final int LAYOUT_LAYOUTDEFAULTPAGE = 2;

  /**
   * Translates resource layout ids to the local constants 1 to 2; ids not in this module yield 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_finish_task, LAYOUT_DIALOGFINISHTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_default_page, LAYOUT_LAYOUTDEFAULTPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, and no local constant is 0, so layouts of
    // other modules skip the block and get null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without a tag can't be matched to a layout variant, so it fails loudly instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFINISHTASK: {
          if ("layout/dialog_finish_task_0".equals(tag)) {
            return new DialogFinishTaskBindingImpl(component, view);
          }
          // Example: R.layout.dialog_finish_task with a root tagged "layout/layout_default_page_0"
          // lands here and throws rather than building the wrong binding.
          throw new IllegalArgumentException("The tag for dialog_finish_task is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEFAULTPAGE: {
          if ("layout/layout_default_page_0".equals(tag)) {
            return new LayoutDefaultPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_default_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This variant returns null in every case; for a known layout it only requires that the first
    // view has a tag.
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
    // This is the inverse of the tag check: "layout/dialog_finish_task_0" gives
    // R.layout.dialog_finish_task, while an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The runtime also consults these mappers, so bindings of the base adapters library and of
    // jetpackmvvm resolve through this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "apiResponse");
      sKeys.put(2, "clickHandler");
      sKeys.put(3, "retryListener");
      sKeys.put(4, "type");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_finish_task_0", R.layout.dialog_finish_task);
      sKeys.put("layout/layout_default_page_0", R.layout.layout_default_page);
    }
  }
}
