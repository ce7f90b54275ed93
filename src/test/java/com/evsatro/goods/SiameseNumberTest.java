/*
 * Drives the union-number config page for one goods and checks that a second goods of the same
 * game joins its union at the price entered. A copy of the stored goods with a new number and
 * title is added first, so the candidate dialog has exactly one row. The test then selects that
 * row, confirms, and fills the price dialog. A price of 0 is rejected with a toast and 700 is
 * accepted. Both goods must then carry the same union number, and the first must carry 700 as the
 * union price.
 */
package com.evsatro.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.goods.ui.activity.siameseNumber.ConfigSiameseNumberActivity;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Joining a seller's goods under one union number, at the union's price. */
@RunWith(RobolectricTestRunner.class)
public class SiameseNumberTest {

    @Rule
    public ServerRule server = GoodsApp.loggedIn("13800000001");

    @Test
    public void anotherGoodsOfTheGameIsJoinedAtTheUnionsPrice() {
        // deepCopy keeps the stored first goods unchanged while the copy's fields are edited. The
        // copy's id is dropped so the copy does not carry the first record's id.
        JsonObject second = server.store().find("goods", "goodsNo", "G202501040004").deepCopy();
        second.remove("id");
        second.addProperty("goodsNo", "G202501040006");
        second.addProperty("title", "王者荣耀 第二个号");
        server.store().add("goods", second);
        ConfigSiameseNumberActivity page = GoodsApp.open(ARouter.getInstance().build("/goods/siamese_number_config")
                .withString("goodsNo", "G202501040004"), ConfigSiameseNumberActivity.class);
        // the goods the union may take are offered at once
        GoodsApp.settleUntil(server, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView offered = ShadowDialog.getLatestDialog().findViewById(R.id.rc_good_list);
        // rowTexts binds every adapter position itself, so this is the whole offered list. The
        // goods being configured is not among the candidates.
        assertEquals("[王者荣耀 第二个号]", Views.rowTexts(offered, R.id.item_siamese_number_title).toString());
        // A fresh holder bound at position 0 gets the adapter's select listener without relying on
        // the dialog's list having laid out children.
        RecyclerView.ViewHolder row = offered.getAdapter().createViewHolder(offered, 0);
        offered.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.item_siamese_number_select).performClick();
        // Idling the main looper runs the posted selection updates before the sure button's
        // enabled state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.findViewById(R.id.btn_sure).isEnabled());

        page.findViewById(R.id.btn_sure).performClick();
        // The latest dialog is captured right after the sure tap, so it is the price dialog,
        // before the server settles.
        Dialog price = ShadowDialog.getLatestDialog();
        server.settle();
        ((EditText) price.findViewById(R.id.dialog_modify_price_input)).setText("0");
        ((EditText) price.findViewById(R.id.dialog_mental_price_input)).setText("650");
        price.findViewById(R.id.dialog_finish).performClick();
        // With the union price at 0 (and 650 in the other input), the finish tap only toasts and
        // nothing is submitted.
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        ((EditText) price.findViewById(R.id.dialog_modify_price_input)).setText("700");
        price.findViewById(R.id.dialog_finish).performClick();
        server.settle();
        assertEquals("连体成功", ShadowToast.getTextOfLatestToast());
        JsonObject first = server.store().find("goods", "goodsNo", "G202501040004");
        // The union numbers are compared as stored JSON elements, so both goods must hold the same
        // value, whatever it is.
        assertEquals(first.get("goodsUnionNo"), server.store().find("goods", "goodsNo", "G202501040006").get("goodsUnionNo"));
        assertEquals("700", first.get("unionPrice").getAsString());
    }
}
