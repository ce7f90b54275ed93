/*
 * Registers the message module's service with ARouter: loadInto maps the service interface's name
 * to IMessageServiceImp at path /msg/service, group msg.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.evsatro.msg.base.IMessageServiceImp;

import java.util.Map;

/**
 * ARouter services of the message module, written as arouter-compiler writes them.
 */
public class ARouter$$Providers$$msg implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is a literal string, so renaming the interface does not change it.
    providers.put("com.evsatro.core.base.v2.IMessageService", RouteMeta.build(RouteType.PROVIDER, IMessageServiceImp.class, "/msg/service", "msg", null, -1, -2147483648));
  }
}
