/*
 * Resolves the MVVM library module's two binding layouts, activity_replace_fragment and title_bar.
 * A resource layout id becomes a local constant, the root's tag is compared with the one expected
 * string, and then the matching Impl is built. Ids this module does not own return null so the
 * merged mapper can ask another. getLayoutId reverses the lookup from tag to resource id, and
 * collectDependencies brings in two further mappers.
 */
package com.example.library_mvvm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.ActivityReplaceFragmentBindingImpl;
import com.example.library_mvvm.databinding.TitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their generated binding classes and lists the mappers
 * of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYREPLACEFRAGMENT = 1;

  private static final int LAYOUT_TITLEBAR = 2;

  /**
   * Translates resource layout ids to the local constants 1 to 2; ids not in this module yield 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replace_fragment, LAYOUT_ACTIVITYREPLACEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar, LAYOUT_TITLEBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.title_bar gives 2 and, with tag "layout/title_bar_0", builds
    // TitleBarBindingImpl. An id from another module gives 0 and reaches the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout owned here must carry its tag. A missing tag throws rather than falling
        // through, and a tag that does not match throws IllegalArgumentException in the case
        // below.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREPLACEFRAGMENT: {
          if ("layout/activity_replace_fragment_0".equals(tag)) {
            return new ActivityReplaceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_replace_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBAR: {
          if ("layout/title_bar_0".equals(tag)) {
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. No case builds a binding from several views, so the
    // method returns null once that check passes.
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
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, mapping to "_all". Any other id yields null, because SparseArray.get
    // returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The merged mapper registers both dependencies and skips mapper classes it already has, so
    // the base adapters mapper is added only once across modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // These keys mirror the tag strings in getDataBinder. A layout added to one table, but not
      // to the other and to the switch, cannot be bound.
      sKeys.put("layout/activity_replace_fragment_0", R.layout.activity_replace_fragment);
      sKeys.put("layout/title_bar_0", R.layout.title_bar);
    }
  }
}
