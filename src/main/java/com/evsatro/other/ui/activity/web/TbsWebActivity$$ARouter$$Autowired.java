/*
 * Fills a TbsWebActivity from its launch extras. "title" and "url" are read from the extras
 * bundle, and the fields keep their current values when there is no bundle or no such key.
 * "entity" is read as a serializable extra.
 */
package com.evsatro.other.ui.activity.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.RichTextEntity;

public class TbsWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TbsWebActivity substitute = (TbsWebActivity)target;
    // The null check is needed because getString cannot be called on a missing bundle.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.entity = (RichTextEntity) substitute.getIntent().getSerializableExtra("entity");
  }
}
