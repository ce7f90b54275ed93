/*
 * Opens the safe centre and the black number report by route and drives their view models
 * directly, executing their bound commands instead of tapping views. The query checks which of the
 * two result dialogs a number brings up, and the report checks what reaches the server's store:
 * the uploaded pictures, the saved report, and the refusals for an empty or already black-listed
 * number. A login token is saved before each test.
 */
package com.evsatro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.evsatro.base.utils.PanZhiUtils;
import com.evsatro.main.databinding.ActivityReportBlackNumberBinding;
import com.evsatro.main.databinding.ActivitySafeCenterBinding;
import com.evsatro.main.ui.activity.reportblacknumber.ReportBlackNumberActivity;
import com.evsatro.main.ui.activity.reportblacknumber.ReportBlackNumberModel;
import com.evsatro.main.ui.activity.safeCenter.SafeCenterActivity;
import com.evsatro.main.ui.activity.safeCenter.SafeCenterViewModel;
import com.evsatro.main.ui.dialog.RiskDialog;
import com.evsatro.main.ui.dialog.SafeDialog;
import com.evsatro.server.Store;
import com.evsatro.testing.ServerRule;
import com.google.gson.JsonObject;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The safe centre at /main/SafeCenter: its documents, the black number query and its two result
 * dialogs; reporting a number at /main/reportBlackNumber with evidence pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeCenterTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void start() {
        MainApp.start();
        // Saved after MainApp.start, which sets the application the preferences belong to.
        PanZhiUtils.saveToken(server.token("13800000001"));
    }

    @Test
    public void showsTheFirstCatalogueAndTellsARiskyNumberFromASafeOne() {
        SafeCenterActivity page = MainApp.open("/main/SafeCenter", SafeCenterActivity.class);
        server.settle();
        SafeCenterViewModel model = new ViewModelProvider(page).get(SafeCenterViewModel.class);
        assertEquals(2, model.safeCenterTitleDetailItemViewModels.size());
        // Each catalogue item is numbered by its position, the first as "1.".
        assertEquals("1.", model.safeCenterTitleDetailItemViewModels.get(0).count.get());
        assertEquals("警惕冒充客服的私下交易", model.safeCenterTitleDetailItemViewModels.get(0).entity.get().getTitle());

        ActivitySafeCenterBinding binding = MainApp.binding(page);
        binding.etNumber.setText("13866668888");
        // The command is executed directly, so the click throttle does not apply.
        model.queryClick.execute();
        server.settle();
        Dialog risk = ShadowDialog.getLatestDialog();
        assertTrue(risk instanceof RiskDialog);
        // 13866668888 is black-listed in the store, so the risk dialog shows its result and
        // notice.
        assertEquals("高风险账号", ((TextView) risk.findViewById(R.id.queryResult)).getText().toString());
        assertEquals("该号码多次被举报找回账号，请勿与其交易", ((TextView) risk.findViewById(R.id.shield)).getText().toString());

        binding.etNumber.setText("13900001111");
        model.queryClick.execute();
        server.settle();
        Dialog safe = ShadowDialog.getLatestDialog();
        assertTrue(safe instanceof SafeDialog);
        // An unlisted number gets the safe dialog, which shows the number queried.
        assertEquals("13900001111", ((TextView) safe.findViewById(R.id.number)).getText().toString());
    }

    private ReportBlackNumberModel openReport() {
        ReportBlackNumberActivity page = MainApp.open("/main/reportBlackNumber", ReportBlackNumberActivity.class);
        // No settle is needed, because the report screen is not loaded from the server before the
        // form is filled.
        return new ViewModelProvider(page).get(ReportBlackNumberModel.class);
    }

    @Test
    public void aReportUploadsItsPicturesAndIsKeptForAuditing() throws Exception {
        ReportBlackNumberModel model = openReport();
        model.phone.set("13911112222");
        model.inputText.set("冒充客服骗取验证码");
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            // Each temp file contains its own name, so an upload can be matched back to the
            // picture it came from.
            File picture = File.createTempFile("evidence", name);
            Files.write(picture.toPath(), name.getBytes());
            Map<String, String> image = new HashMap<>();
            image.put("compressPath", "");
            // The model's picture entries are maps, and this one points at the temp file by
            // realPath.
            image.put("realPath", picture.getPath());
            model.selectImages.add(image);
        }
        model.commit.execute();
        // The upload and the save are asynchronous, so the test waits until the report row exists.
        MainApp.settleUntil(server, () -> !server.store().all("blacklistReports").isEmpty());

        JsonObject report = server.store().all("blacklistReports").get(0);
        assertEquals("13911112222", Store.str(report, "account"));
        assertEquals("冒充客服骗取验证码", Store.str(report, "detailedDescription"));
        // Both pictures were uploaded, and their URLs are stored with the report.
        assertEquals(2, report.getAsJsonArray("evidencesFileUrl").size());
        String first = report.getAsJsonArray("evidencesFileUrl").get(0).getAsString();
        // The first URL's path holds the bytes "a.jpg", so the uploads keep the order the pictures
        // were chosen in.
        assertEquals("a.jpg", new String(server.store().uploads.get(new java.net.URL(first).getPath())));
        assertEquals("提交成功,请等待审", ShadowToast.getTextOfLatestToast());
        // A saved report closes the screen after its toast.
        assertTrue(model.getActivity().isFinishing());
    }

    @Test
    public void aNumberAlreadyBlackListedOrMissingIsNotReported() {
        ReportBlackNumberModel model = openReport();
        model.commit.execute();
        // With no number the prompt is set at once and nothing is sent.
        assertEquals("请填写举报号码", model.inputPrompt.get());

        model.phone.set("13866668888");
        model.commit.execute();
        server.settle();
        // The server refuses a number already black-listed, and its message becomes the prompt.
        assertEquals("该号码已经被拉黑", model.inputPrompt.get());
        assertTrue(server.store().all("blacklistReports").isEmpty());
        // No report row is added, and the screen stays open for another number.
        assertFalse(model.getActivity().isFinishing());
    }
}
