/*
 * Tells a listener whether an app bar is fully expanded or fully collapsed, so a refresh layout
 * can react to it. When the root is a CoordinatorLayout, nested scrolling is first switched off on
 * the kernel's refresh layout. Then each direct AppBarLayout child gets an offset listener. Any
 * Throwable raised while wiring this up is printed and swallowed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;

public class CoordinatorAppBarHelper {

    public static void bindAppBarOffsetListener(View rootView, RefreshKernel scrollController, ScrollListener scrollListener) {
        try {
            if (rootView instanceof CoordinatorLayout) {
                scrollController.getRefreshLayout().setEnableNestedScroll(false);
                ViewGroup root = (ViewGroup) rootView;
                int c = root.getChildCount();
                for (int i = c - 1; i >= 0; i--) {
                    View child = root.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // Offset 0 means fully expanded. Collapsed is when the scroll
                                // range plus the offset reaches 0, e.g. range 300 and offset -300.
                                scrollListener.onExpandStateChanged(verticalOffset >= 0, appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
