package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * {@link GridLayoutManager#SpanSizeLookup}设置回调
 *
 */
public interface GridItemCallback {

  /**
   * 在本回调中设置每一项的单位
   * 可以根据{@code position},{@code spanCount}的值具体设置不通的单位
   *
   * @param manager          {@link GridLayoutManager}
   * @param position         the position of the item within the adapter's data set
   * @return the size of the span
   */
  int resolveSpan(@NonNull GridLayoutManager manager,int position , int spanCount);
}
