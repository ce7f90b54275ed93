/*
 * Copies the optional intent extras targetId, searchText, title and conversationType into the
 * matching public fields of a MoreMsgListActivity passed in as an Object. A field is left
 * unchanged when its extra is missing or the intent has no extras bundle.
 */
package com.evsatro.msg.ui.activity.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MoreMsgListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.evsatro.msg.ui.activity.search.MoreMsgListActivity substitute = (com.evsatro.msg.ui.activity.search.MoreMsgListActivity)target;
    substitute.targetId = substitute.getIntent().getExtras() == null ? substitute.targetId : substitute.getIntent().getExtras().getString("targetId", substitute.targetId);
    substitute.searchText = substitute.getIntent().getExtras() == null ? substitute.searchText : substitute.getIntent().getExtras().getString("searchText", substitute.searchText);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    // getIntExtra returns the field's current value when the extra is absent, so this line needs
    // no null-bundle check.
    substitute.conversationType = substitute.getIntent().getIntExtra("conversationType", substitute.conversationType);
  }
}
