/*
 * Copies launch extras from SearchActivity's Intent into its public fields when ARouter's
 * inject(this) runs in SearchActivity.initParam. Each key matches a field name. A missing key
 * leaves the field at its current value, because that value is passed as the default.
 */
package com.evsatro.main.ui.activity.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    // String extras are read through getExtras(), which can be null, so the check keeps the
    // field's existing value instead of calling getString on null. The primitive Intent getters
    // below return their default when there are no extras, so they need no check.
    substitute.gameEntity = substitute.getIntent().getExtras() == null ? substitute.gameEntity : substitute.getIntent().getExtras().getString("gameEntity", substitute.gameEntity);
    substitute.jumpType = substitute.getIntent().getIntExtra("jumpType", substitute.jumpType);
    substitute.isRecycle = substitute.getIntent().getBooleanExtra("isRecycle", substitute.isRecycle);
    substitute.isFromSellNow = substitute.getIntent().getBooleanExtra("isFromSellNow", substitute.isFromSellNow);
    substitute.isFromExclusiveGoods = substitute.getIntent().getBooleanExtra("isFromExclusiveGoods", substitute.isFromExclusiveGoods);
    substitute.callbackMode = substitute.getIntent().getExtras() == null ? substitute.callbackMode : substitute.getIntent().getExtras().getString("callbackMode", substitute.callbackMode);
    substitute.isFromHomeSearch = substitute.getIntent().getBooleanExtra("isFromHomeSearch", substitute.isFromHomeSearch);
    // A missing id leaves recommendedSearchWordId at its current value, which is 0 for an unset
    // long field.
    substitute.recommendedSearchWordId = substitute.getIntent().getLongExtra("recommendedSearchWordId", substitute.recommendedSearchWordId);
    substitute.recommendedSearchWord = substitute.getIntent().getExtras() == null ? substitute.recommendedSearchWord : substitute.getIntent().getExtras().getString("recommendedSearchWord", substitute.recommendedSearchWord);
    substitute.recommendedSearchWordNickname = substitute.getIntent().getExtras() == null ? substitute.recommendedSearchWordNickname : substitute.getIntent().getExtras().getString("recommendedSearchWordNickname", substitute.recommendedSearchWordNickname);
  }
}
