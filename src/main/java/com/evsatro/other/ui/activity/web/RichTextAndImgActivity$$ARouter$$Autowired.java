/*
 * Copies the serializable "entity" extra and the boolean "isHide" extra into a
 * RichTextAndImgActivity. isHide keeps its current value when that extra is missing.
 */
package com.evsatro.other.ui.activity.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.RichTextEntity;

public class RichTextAndImgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target other than a RichTextAndImgActivity fails this cast.
    RichTextAndImgActivity substitute = (RichTextAndImgActivity)target;
    substitute.entity = (RichTextEntity) substitute.getIntent().getSerializableExtra("entity");
    substitute.isHide = substitute.getIntent().getBooleanExtra("isHide", substitute.isHide);
  }
}
