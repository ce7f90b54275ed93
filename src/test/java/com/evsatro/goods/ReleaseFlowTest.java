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
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.common.GameEntity;
import com.evsatro.goods.databinding.ActivityReleaseGoodsBinding;
import com.evsatro.goods.databinding.ActivityServerRegionPickerBinding;
import com.evsatro.goods.databinding.ActivityXiaomiReleaseGoodsBinding;
import com.evsatro.goods.databinding.ActivitySellTypeNewBinding;
import com.evsatro.goods.ui.activity.isell.SellTypeActivity;
import com.evsatro.goods.ui.activity.picker.serverregion.ServerRegionPickerActivity;
import com.evsatro.goods.ui.activity.release.ReleaseGoodsActivity;
import com.evsatro.goods.ui.activity.release.ReleaseGoodsResultActivity;
import com.evsatro.goods.ui.activity.release.SelectGoodsCategoryActivity;
import com.evsatro.goods.ui.activity.xiaomi.XiaomiReleaseGoodsActivity;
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

    /** From the sell page through 和平精英's server (or its Xiaomi transfer), official screenshots and the seller's notice to its release form. */
    private Activity openForm(boolean xiaomi) {
        SellTypeActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/SellerType"), SellTypeActivity.class);
        GoodsApp.settleUntil(server, () -> Views.allText(root(page)).contains("和平精英"));
        tapRow(GoodsApp.<ActivitySellTypeNewBinding>binding(page).rvGames, "和平精英");
        server.settle();
        ServerRegionPickerActivity picker = GoodsApp.started(GoodsApp.startedFrom(page), ServerRegionPickerActivity.class);
        GoodsApp.settleUntil(server, () -> Views.allText(root(picker)).contains("安卓微信区"));
        if (xiaomi) {
            GoodsApp.click(GoodsApp.<ActivityServerRegionPickerBinding>binding(picker).serverRegionPickerXiaomi);
        } else {
            Views.clickText(root(picker), "安卓微信区");
        }
        GoodsApp.settleUntil(server, () -> Views.allText(root(picker)).contains("官方截图"));
        Views.clickText(root(picker), "官方截图");
        GoodsApp.click(GoodsApp.<ActivityServerRegionPickerBinding>binding(picker).tvNext);
        Dialog notice = ShadowDialog.getLatestDialog();
        server.settle();
        notice.findViewById(R.id.seller_notice_consent).performClick();
        Intent intent = GoodsApp.startedFrom(picker);
        Activity form = xiaomi ? GoodsApp.started(intent, XiaomiReleaseGoodsActivity.class) : GoodsApp.started(intent, ReleaseGoodsActivity.class);
        RecyclerView account = form.findViewById(R.id.release_goods_account_info_rv);
        GoodsApp.settleUntil(server, () -> account.getAdapter().getItemCount() > 0);
        return form;
    }

    /** Fills the form's first page with this price and the account, and its second with the contact phone. */
    private static void fill(Activity form, String price) {
        type(form.findViewById(R.id.release_goods_base_info_rv), "商品价格", price);
        type(form.findViewById(R.id.release_goods_account_info_rv), "游戏账号", "hpjy-001");
        type(form.findViewById(R.id.release_goods_account_info_rv), "游戏密码", "pw123456");
    }

    private static TextView submit(Activity form) {
        ViewDataBinding binding = DataBindingUtil.findBinding(form.findViewById(R.id.release_goods_account_info_rv));
        return binding instanceof ActivityReleaseGoodsBinding ? ((ActivityReleaseGoodsBinding) binding).tvSubmit
                : ((ActivityXiaomiReleaseGoodsBinding) binding).tvSubmit;
    }

    /** Submits the filled form and confirms the release: the result page it opens, with the goods saved. */
    private JsonObject release(Activity form) {
        TextView submit = submit(form);
        GoodsApp.click(submit);
        assertEquals("提交", submit.getText().toString());
        type(form.findViewById(R.id.release_goods_safeguard_info_rv), "联系电话", "13800000001");
        GoodsApp.click(submit);
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() != null && Views.allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("立即发布"));
        Views.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即发布");
        server.settle();
        Intent result = GoodsApp.startedFrom(form);
        assertEquals(ReleaseGoodsResultActivity.class.getName(), result.getComponent().getClassName());
        JsonObject goods = server.store().find("goods", "goodsNo", result.getStringExtra("goodsNo"));
        assertEquals("hpjy-001", goods.get("gameAccount").getAsString());
        assertEquals("WAIT_VERIFY", goods.get("status").getAsString());
        return goods;
    }

    @Test
    public void aGameWithoutItsOwnFormIsReleasedThroughTheNativeForm() {
        Activity form = openForm(false);
        fill(form, "1");
        GoodsApp.click(submit(form));
        assertEquals("商品价格需大于最低服务费，当前商品最低服务费2.0元", ShadowToast.getTextOfLatestToast());
        fill(form, "300");
        JsonObject goods = release(form);
        assertEquals("300", goods.get("price").getAsString());
        assertEquals("21", goods.get("single1").getAsString());
        assertEquals("PZDS_OFFICIAL", goods.get("shotType").getAsString());
    }

    @Test
    public void aXiaomiTransferIsReleasedThroughItsOwnFormWithItsOwnScreenshots() {
        Activity form = openForm(true);
        type(form.findViewById(R.id.release_goods_base_info_rv), "商品标题", "和平精英 小米转区号");
        fill(form, "520");
        JsonObject goods = release(form);
        assertEquals("520", goods.get("price").getAsString());
        assertEquals(true, goods.get("isXiaomiTransfer").getAsBoolean());
        assertEquals("ONESELF", goods.get("shotType").getAsString());
    }

    @Test
    public void aGameOfSeveralCategoriesAsksForOneThenGoesToItsForm() {
        GameEntity genshin = new GameEntity();
        genshin.setId(3);
        genshin.setName("原神");
        Intent categories = GoodsApp.navigate(ARouter.getInstance().build("/goods/ServerRegionPicker").withSerializable("gameEntity", genshin).withInt("jumpType", 2));
        // items: the H5 release form of its general flow
        SelectGoodsCategoryActivity page = GoodsApp.started(categories, SelectGoodsCategoryActivity.class);
        server.settle();
        page.findViewById(R.id.next_btn).performClick();
        assertEquals("请选择商品类目", ShadowToast.getTextOfLatestToast());
        Views.clickText(root(page), "道具");
        page.findViewById(R.id.next_btn).performClick();
        server.settle();
        String h5 = GoodsApp.startedFrom(page).getStringExtra("h5Url");
        assertTrue(h5, h5.contains("sell/releaseV3?parameter=") && h5.contains("%22publishFlowId%22%3A12"));
        assertTrue(page.isFinishing());
        // accounts: the server picker of the native form
        SelectGoodsCategoryActivity again = GoodsApp.started(categories, SelectGoodsCategoryActivity.class);
        server.settle();
        Views.clickText(root(again), "账号");
        again.findViewById(R.id.next_btn).performClick();
        assertEquals(ServerRegionPickerActivity.class.getName(), GoodsApp.startedFrom(again).getComponent().getClassName());
    }
}
