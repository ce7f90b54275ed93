package com.evsatro.other.ui.activity.image;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class ImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImageActivity substitute = (ImageActivity)target;
    // title and url keep their current values when the intent has no extras or lacks the key.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    // With no extras check, sentenceImageList becomes null when the extra is absent, which initUi
    // handles with a toast and an early return. Callers pass any List (Arrays.asList too), copied here.
    java.util.List list = (java.util.List) substitute.getIntent().getSerializableExtra("sentenceImageList");
    substitute.sentenceImageList = list == null ? null : new ArrayList<>(list);
  }
}
