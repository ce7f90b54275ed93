/*
 * Copies launch extras into a RichTextActivity: the serializable "entity", the int "id" into
 * articleId and the boolean "isHide". For the two primitives, the field's current value is the
 * default when the extra is absent.
 */
package com.evsatro.other.ui.activity.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.RichTextEntity;

public class RichTextActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target other than a RichTextActivity fails this cast.
    RichTextActivity substitute = (RichTextActivity)target;
    substitute.entity = (RichTextEntity) substitute.getIntent().getSerializableExtra("entity");
    substitute.articleId = substitute.getIntent().getIntExtra("id", substitute.articleId);
    substitute.isHide = substitute.getIntent().getBooleanExtra("isHide", substitute.isHide);
  }
}
