// Generated-style top-level mapper (the data binding compiler writes it into the app; no library
// holds it). DataBindingUtil creates it; it hands on to the app's mapper, which lists the modules'.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evsatro.core.DataBinderMapperImpl());
    addMapper(new com.evsatro.base.DataBinderMapperImpl());
    addMapper(new com.evsatro.sign.DataBinderMapperImpl());
    addMapper(new com.evsatro.auction.DataBinderMapperImpl());
    addMapper(new com.evsatro.recharge.DataBinderMapperImpl());
    addMapper(new com.evsatro.other.DataBinderMapperImpl());
    addMapper(new com.evsatro.goods.DataBinderMapperImpl());
    addMapper(new com.evsatro.main.DataBinderMapperImpl());
    addMapper(new com.evsatro.msg.DataBinderMapperImpl());
    addMapper(new com.evsatro.user.DataBinderMapperImpl());
    addMapper(new com.evsatro.order.DataBinderMapperImpl());
  }
}
