package com.evsatro.base.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.R;
import com.evsatro.base.base.mvvm.BaseApplication;
import com.evsatro.core.utils.Utils;
import com.evsatro.other.ui.activity.web.PZH5Activity;
import com.evsatro.testing.ServerRule;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The scanner reads a QR code from a picture of the album, and opens it only when its host is one
 * of the whitelisted pages (C_QR_CODE); any other code is refused with a notice.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Picks a picture of the album holding this text as a QR code. */
    private void pick(ScanActivity scan, String text) throws Exception {
        // the picker ignores a second tap within 600 ms
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        scan.findViewById(R.id.iv_album).performClick();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File picture = File.createTempFile("qrcode", ".png");
        ImageIO.write(image, "png", picture);
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        server.settle();
    }

    @Test
    public void aCodeOfTheAlbumOpensOnlyAWhitelistedPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.setApplication(app);
        Utils.init(app);
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstStart) {
            // not started yet
        }
        ARouter.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();

        pick(scan, "https://unknown.example/activity/spring");
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("未知页面，暂不支持跳转～", ((TextView) notice.findViewById(com.evsatro.res.R.id.custom_single_button_dialog_message)).getText().toString());
        notice.findViewById(com.evsatro.res.R.id.custom_single_button_dialog_btn).performClick();

        pick(scan, "https://m7.prod.example/activity/spring");
        Intent page = shadowOf(app).getNextStartedActivity();
        while (page != null && !PZH5Activity.class.getName().equals(page.getComponent().getClassName())) {
            page = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("https://m7.prod.example/activity/spring", page.getStringExtra("h5Url"));
        assertTrue(scan.isFinishing());
    }
}
