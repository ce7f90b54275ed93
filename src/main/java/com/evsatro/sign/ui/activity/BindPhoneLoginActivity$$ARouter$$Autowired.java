/*
 * Copies the authCode and inviteCode intent extras into the matching public fields of the
 * BindPhoneLoginActivity passed to inject. It first looks up the router's SerializationService.
 */
package com.evsatro.sign.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindPhoneLoginActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BindPhoneLoginActivity substitute = (BindPhoneLoginActivity)target;
        // When the intent has no extras bundle, or the key is absent, the field keeps the value it
        // already held.
        substitute.authCode = substitute.getIntent().getExtras() == null ? substitute.authCode : substitute.getIntent().getExtras().getString("authCode", substitute.authCode);
        substitute.inviteCode = substitute.getIntent().getExtras() == null ? substitute.inviteCode : substitute.getIntent().getExtras().getString("inviteCode", substitute.inviteCode);
    }
}
