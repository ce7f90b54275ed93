/*
 * Copies the int "id" intent extra into InviteJobDetailActivity.id when ARouter injects the
 * activity. If the extra is absent, the field keeps its current value, which is 0 unless it was
 * set earlier.
 */
package com.evsatro.other.ui.activity.invitejob;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InviteJobDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteJobDetailActivity substitute = (InviteJobDetailActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
