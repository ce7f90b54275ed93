package com.evsatro.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.goods.databinding.ActivityReleaseGoodsBinding;
import com.evsatro.goods.databinding.ActivityServerRegionPickerBinding;
import com.evsatro.goods.databinding.ActivitySellTypeNewBinding;
import com.evsatro.goods.ui.activity.isell.SellTypeActivity;
import com.evsatro.goods.ui.activity.picker.serverregion.ServerRegionPickerActivity;
import com.evsatro.goods.ui.activity.release.ReleaseGoodsActivity;
import com.evsatro.goods.ui.activity.release.ReleaseGoodsResultActivity;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The seller's release: a game of the sell page, its server and screenshot method, the seller's notice, the form and its goods saved. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseFlowTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void startApp() {
        GoodsApp.startAs(server, "13800000001");
    }

    @After
    public void stopApp() {
        GoodsApp.stop();
    }

    /** Taps the row showing this text, as the game list takes taps (on its own touch listener). */
    private static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Views.allText(row).contains(text)) {
                ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
                float x = row.getX() + row.getWidth() / 2f;
                float y = row.getY() + row.getHeight() / 2f;
                list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Types into every input of the list's row that shows this title (each row bound as the list binds it). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void type(RecyclerView list, String title, String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if (Views.allText(row.itemView).contains(title)) {
                typeInto(row.itemView, text);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + title);
    }

    private static void typeInto(View view, String text) {
        if (view instanceof EditText) {
            ((EditText) view).setText(text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                typeInto(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** From the sell page to the release form of 和平精英's 安卓微信区, official screenshots. */
    private ReleaseGoodsActivity openForm() {
        SellTypeActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/SellerType"), SellTypeActivity.class);
        GoodsApp.settleUntil(server, () -> Views.allText(root(page)).contains("和平精英"));
        tapRow(GoodsApp.<ActivitySellTypeNewBinding>binding(page).rvGames, "和平精英");
        server.settle();
        ServerRegionPickerActivity picker = GoodsApp.started(GoodsApp.startedFrom(page), ServerRegionPickerActivity.class);
        GoodsApp.settleUntil(server, () -> Views.allText(root(picker)).contains("安卓微信区"));
        Views.clickText(root(picker), "安卓微信区");
        GoodsApp.settleUntil(server, () -> Views.allText(root(picker)).contains("官方截图"));
        Views.clickText(root(picker), "官方截图");
        GoodsApp.click(GoodsApp.<ActivityServerRegionPickerBinding>binding(picker).tvNext);
        Dialog notice = ShadowDialog.getLatestDialog();
        GoodsApp.settleUntil(server, () -> Views.allText(notice.getWindow().getDecorView()).length() > 0);
        notice.findViewById(R.id.seller_notice_consent).performClick();
        Intent intent = GoodsApp.startedFrom(picker);
        ReleaseGoodsActivity form = GoodsApp.started(intent, ReleaseGoodsActivity.class);
        RecyclerView account = form.findViewById(R.id.release_goods_account_info_rv);
        GoodsApp.settleUntil(server, () -> account.getAdapter().getItemCount() > 0);
        return form;
    }

    @Test
    public void aGameWithoutItsOwnFormIsReleasedThroughTheNativeForm() {
        ReleaseGoodsActivity form = openForm();
        ActivityReleaseGoodsBinding binding = DataBindingUtil.findBinding(form.findViewById(R.id.release_goods_base_info_rv));
        type(binding.releaseGoodsBaseInfoRv, "商品价格", "1");
        GoodsApp.click(binding.tvSubmit);
        assertEquals("商品价格需大于最低服务费，当前商品最低服务费2.0元", ShadowToast.getTextOfLatestToast());
        type(binding.releaseGoodsBaseInfoRv, "商品价格", "300");
        type(binding.releaseGoodsAccountInfoRv, "游戏账号", "hpjy-001");
        type(binding.releaseGoodsAccountInfoRv, "游戏密码", "pw123456");
        GoodsApp.click(binding.tvSubmit);
        assertEquals("提交", binding.tvSubmit.getText().toString());
        type(binding.releaseGoodsSafeguardInfoRv, "联系电话", "13800000001");
        GoodsApp.click(binding.tvSubmit);
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() != null && Views.allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("立即发布"));
        Views.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即发布");
        server.settle();
        Intent result = GoodsApp.startedFrom(form);
        assertEquals(ReleaseGoodsResultActivity.class.getName(), result.getComponent().getClassName());
        JsonObject goods = server.store().find("goods", "goodsNo", result.getStringExtra("goodsNo"));
        assertEquals("hpjy-001", goods.get("gameAccount").getAsString());
        assertEquals("300", goods.get("price").getAsString());
        assertEquals("21", goods.get("single1").getAsString());
        assertEquals("WAIT_VERIFY", goods.get("status").getAsString());
    }
}
