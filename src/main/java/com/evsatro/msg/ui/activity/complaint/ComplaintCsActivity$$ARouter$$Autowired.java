/*
 * ARouter injector that copies intent data into a ComplaintCsActivity's fields when ARouter.inject
 * is called on that activity.
 */
package com.evsatro.msg.ui.activity.complaint;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ComplaintCsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ComplaintCsActivity substitute = (ComplaintCsActivity)target;
    // With no extras, or no matching key, targetId keeps its current value. chatType below works
    // the same way.
    substitute.targetId = substitute.getIntent().getExtras() == null ? substitute.targetId : substitute.getIntent().getExtras().getString("targetId", substitute.targetId);
    substitute.chatType = substitute.getIntent().getExtras() == null ? substitute.chatType : substitute.getIntent().getExtras().getString("chatType", substitute.chatType);
    // "user" is read without a fallback, so a missing extra sets users to null.
    substitute.users = (java.util.ArrayList<io.rong.imlib.model.UserInfo>) substitute.getIntent().getSerializableExtra("user");
  }
}
