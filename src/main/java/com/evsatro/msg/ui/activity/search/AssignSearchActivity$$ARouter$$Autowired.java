/*
 * Copies the optional intent extras searchText, type and typeName into the matching public fields
 * of an AssignSearchActivity passed in as an Object. A field keeps its current value when its
 * extra is missing or the intent has no extras bundle.
 */
package com.evsatro.msg.ui.activity.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AssignSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.evsatro.msg.ui.activity.search.AssignSearchActivity substitute = (com.evsatro.msg.ui.activity.search.AssignSearchActivity)target;
    substitute.searchText = substitute.getIntent().getExtras() == null ? substitute.searchText : substitute.getIntent().getExtras().getString("searchText", substitute.searchText);
    // getIntExtra returns the field's current value when the extra is absent, so this line needs
    // no null-bundle check.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.typeName = substitute.getIntent().getExtras() == null ? substitute.typeName : substitute.getIntent().getExtras().getString("typeName", substitute.typeName);
  }
}
