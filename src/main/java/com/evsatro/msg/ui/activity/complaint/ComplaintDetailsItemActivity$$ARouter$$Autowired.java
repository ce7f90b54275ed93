/*
 * Fills ComplaintDetailsItemActivity's fields from the launching intent during ARouter injection:
 * the serialized complaint under "complaintDetailsEntity" and the record position under
 * "recordIndex".
 */
package com.evsatro.msg.ui.activity.complaint;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.msg.entity.ComplaintDetailsEntity;

public class ComplaintDetailsItemActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ComplaintDetailsItemActivity substitute = (ComplaintDetailsItemActivity)target;
    // A missing extra gives null here, which overwrites any existing value.
    substitute.complaintDetailsEntity = (ComplaintDetailsEntity) substitute.getIntent().getSerializableExtra("complaintDetailsEntity");
    // When the extra is absent, the field keeps its current value, -1 as declared.
    substitute.recordIndex = substitute.getIntent().getIntExtra("recordIndex", substitute.recordIndex);
  }
}
