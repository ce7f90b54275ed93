package com.evsatro.base.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evsatro.base.R;
import com.evsatro.base.base.mvvm.BaseApplication;
import com.evsatro.core.utils.Utils;
import com.evsatro.other.ui.activity.web.PZH5Activity;
import com.evsatro.user.ui.activity.tradeReceiving.TradeReceivingAccountsActivity;
import com.evsatro.testing.ServerRule;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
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
 * of the whitelisted pages (C_QR_CODE); any other code is refused with a notice. A code of the
 * payment account settings opens the receiving accounts, whatever its host.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Picks a picture of the album holding this text as a QR code. */
    private void pick(ScanActivity scan, String text) throws Exception {
        // the picker ignores a tap within 600 ms of the last one, which it keeps in a static: the
        // clock starts again in each test, so that tap is forgotten
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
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

    /** The scanner as the app opens it, with the camera and the album allowed. */
    private static ScanActivity scanner() {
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
        return Robolectric.buildActivity(ScanActivity.class).setup().get();
    }

    /** The next activity started of this class, waiting for ARouter's interceptors. */
    private static Intent started(Class<?> type) throws InterruptedException {
        for (long deadline = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < deadline; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (page != null && type.getName().equals(page.getComponent().getClassName())) {
                return page;
            }
        }
        throw new AssertionError("not started: " + type.getName());
    }

    @Test
    public void aCodeOfTheAlbumOpensOnlyAWhitelistedPage() throws Exception {
        ScanActivity scan = scanner();
        pick(scan, "https://unknown.example/activity/spring");
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("未知页面，暂不支持跳转～", ((TextView) notice.findViewById(com.evsatro.res.R.id.custom_single_button_dialog_message)).getText().toString());
        notice.findViewById(com.evsatro.res.R.id.custom_single_button_dialog_btn).performClick();

        pick(scan, "https://m7.prod.example/activity/spring");
        assertEquals("https://m7.prod.example/activity/spring", started(PZH5Activity.class).getStringExtra("h5Url"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void aPaymentAccountCodeOpensTheReceivingAccountsWhateverItsHost() throws Exception {
        ScanActivity scan = scanner();
        pick(scan, "https://unknown.example/center/settings/paymentAccount");
        assertEquals(3, started(TradeReceivingAccountsActivity.class).getIntExtra("trackScene", 0));
        assertTrue(scan.isFinishing());
    }
}
