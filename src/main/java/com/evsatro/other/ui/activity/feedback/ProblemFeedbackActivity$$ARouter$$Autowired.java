/*
 * Copies route extras from the launching intent into ProblemFeedbackActivity's public fields when
 * ARouter.getInstance().inject is called on it, which the activity does in initParam. Every field
 * falls back to its current value when the extra is absent, so nothing is overwritten with null or
 * zero by a missing key.
 */
package com.evsatro.other.ui.activity.feedback;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProblemFeedbackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService =ARouter.getInstance().navigation(SerializationService.class);
    ProblemFeedbackActivity substitute = (ProblemFeedbackActivity)target;
    // The null check covers an intent with no extras bundle at all; getString with a default then
    // keeps the field's value when only the key is missing.
    substitute.scene = substitute.getIntent().getExtras() == null ? substitute.scene : substitute.getIntent().getExtras().getString("scene", substitute.scene);
    // getLongExtra needs no null check, because with no extras or no key it returns the passed
    // default, which is the field's current value (0 unless set earlier).
    substitute.gameId = substitute.getIntent().getLongExtra("gameId", substitute.gameId);
    substitute.feedbackType = substitute.getIntent().getExtras() == null ? substitute.feedbackType : substitute.getIntent().getExtras().getString("feedbackType", substitute.feedbackType);
    substitute.identity = substitute.getIntent().getExtras() == null ? substitute.identity : substitute.getIntent().getExtras().getString("identity", substitute.identity);
    substitute.goodsNo = substitute.getIntent().getExtras() == null ? substitute.goodsNo : substitute.getIntent().getExtras().getString("goodsNo", substitute.goodsNo);
    substitute.goodsCatalogueId = substitute.getIntent().getLongExtra("goodsCatalogueId", substitute.goodsCatalogueId);
  }
}
