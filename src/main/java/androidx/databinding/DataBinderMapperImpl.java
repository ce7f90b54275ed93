// Generated-style top-level mapper (the data binding compiler writes it into the app; no library
// holds it). DataBindingUtil creates it; it hands on to the app's mapper, whose dependencies are
// every module's mapper (MergedDataBinderMapper adds them all).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evsatro.pzds.DataBinderMapperImpl());
  }
}
