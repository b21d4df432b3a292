/*
 * Gathers the binding mappers of all of the app's modules into a single lookup. The binding
 * library asks this lookup about any layout id or root tag.
 */
package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil creates: it joins the mappers of the app's
 * modules (each adds the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private is enough because DataBindingUtil shares this package. The merged mapper asks
   * its mappers in the order they were added, and the first one that returns a non-null binding
   * wins.
   */
  DataBinderMapperImpl() {
    addMapper(new com.garrilix.walk.DataBinderMapperImpl());
    addMapper(new com.weldeza.home.DataBinderMapperImpl());
    addMapper(new com.brivalio.pay.DataBinderMapperImpl());
    addMapper(new com.garrilix.dgcd.DataBinderMapperImpl());
    addMapper(new com.common.withdraw.DataBinderMapperImpl());
    addMapper(new com.common.setting.DataBinderMapperImpl());
    addMapper(new com.garrilix.answer.DataBinderMapperImpl());
    addMapper(new com.ralrolio.common_business.DataBinderMapperImpl());
  }
}
