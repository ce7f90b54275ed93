/*
 * Copies launch values from the activity's Intent extras into its public fields, using the same
 * keys as the activity's @Autowired annotations. It runs when the activity's initParam calls
 * ARouter.getInstance().inject. Each read passes the field's current value as the default, so a
 * missing extra keeps whatever value the field already held.
 */
package com.evsatro.user.ui.activity.tradeReceiving;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TradeReceivingAccountsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TradeReceivingAccountsActivity substitute = (TradeReceivingAccountsActivity)target;
    substitute.showTip = substitute.getIntent().getBooleanExtra("showTip", substitute.showTip);
    substitute.askWhenExit = substitute.getIntent().getBooleanExtra("askWhenExit", substitute.askWhenExit);
    substitute.finishWhenSuccess = substitute.getIntent().getBooleanExtra("finishWhenSuccess", substitute.finishWhenSuccess);
    substitute.jumpToSellerDetailIfCanceled = substitute.getIntent().getBooleanExtra("jumpToSellerDetailIfCanceled", substitute.jumpToSellerDetailIfCanceled);
    substitute.jumpToSellerDetailIfSuccess = substitute.getIntent().getBooleanExtra("jumpToSellerDetailIfSuccess", substitute.jumpToSellerDetailIfSuccess);
    substitute.productLaunches = substitute.getIntent().getBooleanExtra("productLaunches", substitute.productLaunches);
    // getExtras() returns null when the Intent carries no extras at all, so String fields go
    // through this null check. The primitive getters need no check because they already fall back
    // to the passed default.
    substitute.trackSource = substitute.getIntent().getExtras() == null ? substitute.trackSource : substitute.getIntent().getExtras().getString("trackSource", substitute.trackSource);
    substitute.trackScene = substitute.getIntent().getIntExtra("trackScene", substitute.trackScene);
    substitute.goodsNo = substitute.getIntent().getExtras() == null ? substitute.goodsNo : substitute.getIntent().getExtras().getString("goodsNo", substitute.goodsNo);
    // The value is read as a long, so an extra stored under this key with another numeric type
    // does not match and the field keeps its default.
    substitute.goodsCatalogueId = substitute.getIntent().getLongExtra("goodsCatalogueId", substitute.goodsCatalogueId);
    substitute.sellerDetailBackPath = substitute.getIntent().getExtras() == null ? substitute.sellerDetailBackPath : substitute.getIntent().getExtras().getString("sellerDetailBackPath", substitute.sellerDetailBackPath);
  }
}
