/*
 * Copies launch values from the target activity's Intent into its public fields. Each string field
 * keeps its current value when the extras bundle or the key is missing. The entity is read as a
 * Serializable extra and cast, so it becomes null when absent, replacing any earlier value.
 */
package com.evsatro.sign.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.PasswordInformationEntity;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.activityLink = substitute.getIntent().getExtras() == null ? substitute.activityLink : substitute.getIntent().getExtras().getString("activityLink", substitute.activityLink);
    substitute.activityLinkName = substitute.getIntent().getExtras() == null ? substitute.activityLinkName : substitute.getIntent().getExtras().getString("activityLinkName", substitute.activityLinkName);
    substitute.passwordInformationEntity = (PasswordInformationEntity) substitute.getIntent().getSerializableExtra("passwordInformationEntity");
  }
}
