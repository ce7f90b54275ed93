/*
 * Copies the launch Intent's extras into a ConsultationResponeMeDetailActivity when ARouter
 * injects it. goodsNo keeps its current value when there are no extras or no "goodsNo" key. entity
 * takes the serializable "entity" extra, which is null when that extra is absent.
 */
package com.evsatro.other.ui.activity.consultationResponse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.other.enity.MyConsultationEntity;

public class ConsultationResponeMeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConsultationResponeMeDetailActivity substitute = (ConsultationResponeMeDetailActivity)target;
    substitute.goodsNo = substitute.getIntent().getExtras() == null ? substitute.goodsNo : substitute.getIntent().getExtras().getString("goodsNo", substitute.goodsNo);
    substitute.entity = (MyConsultationEntity) substitute.getIntent().getSerializableExtra("entity");

  }
}
