/*
 * Fills PermissionRuleActivity's public title and content fields from the launching Intent's
 * extras when ARouter injection runs on it.
 */
package com.evsatro.user.ui.activity.permission;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PermissionRuleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PermissionRuleActivity substitute = (PermissionRuleActivity)target;
    // With no extras bundle, or no "title" key in it, the field keeps its current value; content
    // on the next line follows the same rule with the "content" key.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.content = substitute.getIntent().getExtras() == null ? substitute.content : substitute.getIntent().getExtras().getString("content", substitute.content);
  }
}
