/*
 * Copies the long "id" extra into WebArticleInfoActivity.articleId on injection; a missing extra
 * leaves the field as it was, 0 for a fresh one.
 */
package com.evsatro.other.ui.activity.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebArticleInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebArticleInfoActivity substitute = (WebArticleInfoActivity)target;
    substitute.articleId = substitute.getIntent().getLongExtra("id", substitute.articleId);
  }
}
