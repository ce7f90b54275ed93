/*
 * Copies the gameId, keyWord and recommendedSearchWords extras from the activity's intent into its
 * fields. Each field keeps its current value when its extra is absent.
 */
package com.evsatro.main.ui.activity.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchGameListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchGameListActivity substitute = (SearchGameListActivity)target;
    // The current field value is the default, so a missing gameId extra leaves the field unchanged
    // rather than setting it to zero.
    substitute.gameId = substitute.getIntent().getLongExtra("gameId", substitute.gameId);
    // Reading extras from a null Bundle would throw, so a missing Bundle keeps the existing
    // keyWord.
    substitute.keyWord = substitute.getIntent().getExtras() == null ? substitute.keyWord : substitute.getIntent().getExtras().getString("keyWord", substitute.keyWord);
    substitute.recommendedSearchWords = substitute.getIntent().getExtras() == null ? substitute.recommendedSearchWords : substitute.getIntent().getExtras().getString("recommendedSearchWords", substitute.recommendedSearchWords);
  }
}
