/*
 * Copies the string extras bargainOrderNo and goodsNo from the target activity's launch intent
 * into its public fields of the same names. When the extras bundle is null, or a key is missing,
 * each field keeps its current value.
 */
package com.evsatro.order.ui.activity.bargainNew.bargainCenterNew;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BuyerBargainingDetailsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast requires target to be a BuyerBargainingDetailsActivity; any other object throws
        // ClassCastException.
        BuyerBargainingDetailsActivity substitute = (BuyerBargainingDetailsActivity)target;
        // A null bundle keeps the field as it is, and getString's default argument keeps it too
        // when only this key is missing.
        substitute.bargainOrderNo = substitute.getIntent().getExtras() == null ? substitute.bargainOrderNo : substitute.getIntent().getExtras().getString("bargainOrderNo", substitute.bargainOrderNo);
        substitute.goodsNo = substitute.getIntent().getExtras() == null ? substitute.goodsNo : substitute.getIntent().getExtras().getString("goodsNo", substitute.goodsNo);
    }
}
