/*
 * Copies the launching intent's extras into a PreviewImageActivity: the "imagePaths" list, which
 * is null when that extra is absent, and the "index" position.
 */
package com.evsatro.other.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PreviewImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewImageActivity substitute = (PreviewImageActivity)target;
    substitute.imagePaths = (ArrayList<String>) substitute.getIntent().getSerializableExtra("imagePaths");
    // The current field value is the default, so an intent without "index" leaves it at its
    // initial value, 0 for a fresh activity.
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
