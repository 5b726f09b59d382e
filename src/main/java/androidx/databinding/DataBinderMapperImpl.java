/*
 * Adds the app package's binding mapper to data binding's merged layout lookup.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cz.seltevex.teetime.DataBinderMapperImpl());
  }
}
