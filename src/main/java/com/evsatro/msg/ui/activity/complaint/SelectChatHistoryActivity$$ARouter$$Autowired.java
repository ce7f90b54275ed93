/*
 * Copies launch-intent extras into SelectChatHistoryActivity's fields when ARouter injection runs.
 * The three string fields are read from the extras bundle and keep their current value when there
 * are no extras or the key is missing. recordId and isFromComplaintDetails use the typed intent
 * getters, with the field's current value as the default.
 */
package com.evsatro.msg.ui.activity.complaint;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectChatHistoryActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SelectChatHistoryActivity substitute = (SelectChatHistoryActivity)target;
        substitute.targetId = substitute.getIntent().getExtras() == null ? substitute.targetId : substitute.getIntent().getExtras().getString("targetId", substitute.targetId);
        substitute.conversationTypeName = substitute.getIntent().getExtras() == null ? substitute.conversationTypeName : substitute.getIntent().getExtras().getString("conversationTypeName", substitute.conversationTypeName);
        substitute.complaintDetailsId = substitute.getIntent().getExtras() == null ? substitute.complaintDetailsId : substitute.getIntent().getExtras().getString("complaintDetailsId", substitute.complaintDetailsId);
        // getLongExtra needs the extra to have been put as a long; otherwise the current recordId
        // is kept.
        substitute.recordId = substitute.getIntent().getLongExtra("recordId", substitute.recordId);
        substitute.isFromComplaintDetails = substitute.getIntent().getBooleanExtra("isFromComplaintDetails", substitute.isFromComplaintDetails);
    }
}
