/*
 * Robolectric tests of the compensation flow: the submit form, the contact picker fed by a fake
 * contacts provider, the order-picture slots, the result page and the update form. Each test logs
 * in, opens a page by route and drives it through its view binding, checking the toast for each
 * required item left out. The indemnity object the server stores on the user is read back to check
 * what was sent, and uploads are looked up in the store by their URL path. Location, contacts,
 * storage and camera permissions are granted before each test.
 */
package com.evsatro.user;

import static com.evsatro.user.UserCentreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evsatro.res.uitls.PermissionHelper;
import com.evsatro.testing.ReadOnlyProvider;
import com.evsatro.testing.ServerRule;
import com.evsatro.user.databinding.ActivityCompensationResultBinding;
import com.evsatro.user.databinding.ActivityCompensationSubmitBinding;
import com.evsatro.user.ui.activity.auth.compensation.CompensationResultActivity;
import com.evsatro.user.ui.activity.auth.compensation.CompensationSubmitActivity;
import com.evsatro.user.ui.activity.auth.compensation.ContactListActivity;
import com.evsatro.user.ui.activity.auth.compensation.UpdateCompensationActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Compensation: the form sent with the SMS code, a contact picked from the phone's contacts and an
 * order picture, its result page waiting for review; an outdated one updated from its result page.
 */
@RunWith(RobolectricTestRunner.class)
public class CompensationTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void start() {
        UserApp.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_CONTACTS);
        shadowOf(app).grantPermissions(PermissionHelper.getStorageAndCameraPermissions(app));
    }

    /** The phone's contacts: a raw contact's name and phone rows, one without a phone. */
    public static class Contacts extends ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection as its columns, and each row has one value
            // per column, so it expects one column for raw contacts and two (mime type, then
            // value) for data rows.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Raw contacts 1 and 2 are listed; for data queries, the first selection argument is
            // the raw contact id.
            if (uri.getPath().endsWith("raw_contacts")) {
                cursor.addRow(new Object[]{"1"});
                cursor.addRow(new Object[]{"2"});
            } else if ("1".equals(args[0])) {
                cursor.addRow(new Object[]{CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "妈妈"});
                cursor.addRow(new Object[]{CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "139 1111-2222"});
            } else {
                cursor.addRow(new Object[]{CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "没有号码"});
            }
            return cursor;
        }
    }

    private JsonObject indemnity(String phone) {
        // The indemnity object stored on the user with this phone holds what the forms sent.
        return server.store().find("users", "phone", phone).getAsJsonObject("indemnity");
    }

    @Test
    public void theFormIsSentWithItsCodeAPickedContactAndAnOrderPictureAndThenWaitsForReview() {
        UserApp.logIn(server, "13800000001");
        // Registers Contacts under the contacts authority so that the picker's queries reach it.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        CompensationSubmitActivity page = UserApp.open("/user/CompensationSubmit", CompensationSubmitActivity.class);
        ActivityCompensationSubmitBinding form = UserApp.binding(page);
        assertEquals("13800000001", form.compensateSubmitMobile.getText().toString());

        // Each commit below leaves out one more required item and checks the toast naming it:
        // first the code, then the contact, then an order picture.
        clickCommit(form);
        assertEquals("请输入6位数验证码", ShadowToast.getTextOfLatestToast());
        UserApp.click(form.compensateSubmitSend);
        server.settle();
        form.compensateSubmitSmscode.setText(server.store().smsCodes.get("13800000001"));
        UserApp.later();
        clickCommit(form);
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());

        // the contact comes from the phone's contacts, one with a number
        UserApp.click(form.compensateSubmitContactPhone);
        ContactListActivity contacts = UserApp.next(server, ContactListActivity.class);
        // The binding root's second child is the contact list.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) UserApp.binding(contacts).getRoot()).getChildAt(1);
        // Only contact 1 appears, since contact 2 has no phone row.
        assertEquals(1, list.getAdapter().getItemCount());
        UserApp.click(list.getChildAt(0));
        // Tapping a contact finishes the picker with result code 20000.
        assertEquals(20000, shadowOf(contacts).getResultCode());
        // Robolectric does not carry the picker's result back on its own, so it is delivered to
        // the form with the request the form started and the picker's result intent.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, 20000, shadowOf(contacts).getResultIntent());
        // The contact's number 139 1111-2222 arrives with its space and hyphen removed, as
        // 13911112222.
        assertEquals("13911112222", form.compensateSubmitContactPhone.getText().toString());
        form.compensateSubmitContactName.setText("妈妈");

        UserApp.later();
        clickCommit(form);
        assertEquals("请至少上传一张网购或外卖订单图", ShadowToast.getTextOfLatestToast());
        UserApp.click(form.compensateAuthImg1);
        UserApp.pickPicture(server, "order.jpg");
        // Picking a picture into slot 1 shows its remove button.
        assertEquals(View.VISIBLE, form.compensateAuthImgRemove1.getVisibility());
        form.compensateAuthRemark.setText("常用外卖");

        UserApp.later();
        clickCommit(form);
        CompensationResultActivity result = UserApp.next(server, CompensationResultActivity.class);
        // The result page's status text is empty until its data arrives.
        UserApp.settleUntil(server, () -> !text(result.getWindow().getDecorView(), R.id.compensate_info_status_text).isEmpty());
        ActivityCompensationResultBinding shown = UserApp.binding(result);
        assertEquals("审核中", shown.compensateInfoStatusText.getText().toString());
        assertEquals("13911112222", shown.compensateInfoContact.getText().toString());
        assertEquals("常用外卖", shown.compensateInfoRemark.getText().toString());
        assertEquals(View.VISIBLE, shown.compensateInfoImg1.getVisibility());
        // While the compensation is under review, the resubmit button is hidden.
        assertEquals(View.GONE, shown.compensateInfoResubmit.getVisibility());
        assertEquals("妈妈", indemnity("13800000001").get("contactName").getAsString());
        // Sending the form also finishes it.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aSecondOrderPictureIsPickedInTheSlotThatTheFirstOneOpens() {
        UserApp.logIn(server, "13800000001");
        CompensationSubmitActivity page = UserApp.open("/user/CompensationSubmit", CompensationSubmitActivity.class);
        ActivityCompensationSubmitBinding form = UserApp.binding(page);
        UserApp.later();
        UserApp.click(form.compensateAuthImg1);
        UserApp.pickPicture(server, "order.jpg");
        // Filling slot 1 reveals slot 2 and sets the counter to 1/2; filling slot 2 brings it to
        // 2/2.
        assertEquals(View.VISIBLE, form.compensateAuthImgLayout2.getVisibility());
        assertEquals("1/2", form.compensateAuthCount.getText().toString());

        UserApp.later();
        UserApp.click(form.compensateAuthImg2);
        UserApp.pickPicture(server, "takeaway.jpg");
        assertEquals(View.VISIBLE, form.compensateAuthImgRemove2.getVisibility());
        assertEquals("2/2", form.compensateAuthCount.getText().toString());
    }

    private static void clickCommit(ActivityCompensationSubmitBinding form) {
        // The commit button is found by its label through SettingsTest.text, the overload that
        // returns a View; the text imported here is the id-based one.
        UserApp.click(SettingsTest.text(form.getRoot(), "提交认证"));
    }

    @Test
    public void anOutdatedCompensationIsUpdatedFromItsResultPageWithANewOrderPicture() {
        UserApp.logIn(server, "13800000002");
        CompensationResultActivity result = UserApp.open("/user/CompensationDetails", CompensationResultActivity.class);
        UserApp.settleUntil(server, () -> !text(result.getWindow().getDecorView(), R.id.compensate_info_status_text).isEmpty());
        ActivityCompensationResultBinding shown = UserApp.binding(result);
        // The compensation of 13800000002 is outdated, so its result page shows the pending-update
        // status, a placeholder remark and an update button.
        assertEquals("待更新", shown.compensateInfoStatusText.getText().toString());
        assertEquals("暂无备注", shown.compensateInfoRemark.getText().toString());
        assertEquals("立即更新", shown.compensateInfoResubmit.getText().toString());

        UserApp.click(shown.compensateInfoResubmit);
        UpdateCompensationActivity update = UserApp.next(server, UpdateCompensationActivity.class);
        // Opening the update form finishes the result page, and sending the form leads to a new
        // result page.
        assertTrue(result.isFinishing());
        UserApp.click(update, R.id.compensation_update_btn);
        assertEquals("请至少上传一张网购或外卖订单图", ShadowToast.getTextOfLatestToast());
        UserApp.later();
        UserApp.click(update, R.id.compensate_update_img1);
        UserApp.pickPicture(server, "takeaway.jpg");
        UserApp.later();
        UserApp.click(update, R.id.compensation_update_btn);
        CompensationResultActivity again = UserApp.next(server, CompensationResultActivity.class);
        UserApp.settleUntil(server, () -> "审核中".equals(text(again.getWindow().getDecorView(), R.id.compensate_info_status_text)));
        // The store then holds just the one picture that was picked.
        assertEquals(1, indemnity("13800000002").getAsJsonArray("orderImgsList").size());
    }

    @Test
    public void anUpdateWhoseFirstOrderPictureIsGoneSendsTheSecondUnderItsOwnName() {
        UserApp.logIn(server, "13800000002");
        CompensationResultActivity result = UserApp.open("/user/CompensationDetails", CompensationResultActivity.class);
        UserApp.settleUntil(server, () -> !text(result.getWindow().getDecorView(), R.id.compensate_info_status_text).isEmpty());
        UserApp.click(UserApp.<ActivityCompensationResultBinding>binding(result).compensateInfoResubmit);
        UpdateCompensationActivity update = UserApp.next(server, UpdateCompensationActivity.class);
        UserApp.later();
        UserApp.click(update, R.id.compensate_update_img1);
        UserApp.pickPicture(server, "first.jpg");
        UserApp.later();
        UserApp.click(update, R.id.compensate_update_img2);
        UserApp.pickPicture(server, "second.jpg");
        // the first picture's file is gone (its cache was cleared) when the update is sent
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "first.jpg").delete());
        UserApp.later();
        UserApp.click(update, R.id.compensation_update_btn);
        CompensationResultActivity again = UserApp.next(server, CompensationResultActivity.class);
        UserApp.settleUntil(server, () -> "审核中".equals(text(again.getWindow().getDecorView(), R.id.compensate_info_status_text)));
        // The only entry sent is the second picture, under a prefixed name that ends in
        // -second.jpg.
        String sent = indemnity("13800000002").getAsJsonArray("orderImgsList").get(0).getAsString();
        assertTrue(sent, sent.endsWith("-second.jpg"));
        // The bytes the server kept at that URL's path read back as second.jpg, so the second
        // picture's file was uploaded and not only its name.
        assertEquals("second.jpg", new String(server.store().uploads.get(java.net.URI.create(sent).getPath())));
    }
}
