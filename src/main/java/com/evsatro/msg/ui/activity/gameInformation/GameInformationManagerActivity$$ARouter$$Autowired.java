/*
 * Copies the articleTypeId string extra from the launching intent into a
 * GameInformationManagerActivity when ARouter's inject is called on it. The field keeps its
 * current value when the intent has no extras or lacks that key.
 */
package com.evsatro.msg.ui.activity.gameInformation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GameInformationManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GameInformationManagerActivity substitute = (GameInformationManagerActivity)target;
    substitute.articleTypeId = substitute.getIntent().getExtras() == null ? substitute.articleTypeId : substitute.getIntent().getExtras().getString("articleTypeId", substitute.articleTypeId);
  }
}
