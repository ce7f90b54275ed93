/*
 * Fills SelectCsActivity's fields from its launching intent during ARouter injection. selectUserId
 * keeps its current value when there are no extras or the key is missing. users is read from the
 * serializable extra "user" and cast to a UserInfo list, so it becomes null when that extra is
 * absent.
 */
package com.evsatro.msg.ui.activity.complaint;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class SelectCsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SelectCsActivity substitute = (SelectCsActivity)target;
        substitute.selectUserId = substitute.getIntent().getExtras() == null ? substitute.selectUserId : substitute.getIntent().getExtras().getString("selectUserId", substitute.selectUserId);
        substitute.users = (ArrayList<io.rong.imlib.model.UserInfo>) substitute.getIntent().getSerializableExtra("user");
    }
}
