package com.evsatro.base.logservice;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evsatro.base.base.mvvm.BaseApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's log service: started with the privacy-bound services, a log sent through the proxy
 * reaches the log producer with the fields every log carries (app, device, network).
 */
@RunWith(RobolectricTestRunner.class)
public class LogServiceProxyTest {

    @Test
    public void aLogSentAfterTheStartReachesTheProducerWithTheCommonFields() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what the app starts once the privacy policy is agreed to
        ((BaseApplication) app).initPrivacySdk();

        Map<String, String> log = new HashMap<>();
        log.put("event", "httpError");
        log.put("eventCode", "1001");
        LogServiceProxy.getInstance().send(log);

        String[] lines = new String(Files.readAllBytes(new File(app.getFilesDir(), "log_data.dat").toPath()), StandardCharsets.UTF_8)
                .trim().split("\n");
        JSONObject sent = new JSONObject(lines[lines.length - 1]);
        String fields = sent.toString();
        assertTrue(fields, fields.contains("\"event\":\"httpError\""));
        assertTrue(fields, fields.contains("\"eventCode\":\"1001\""));
        assertTrue(fields, fields.contains("\"appPackageName\":\"" + app.getPackageName() + "\""));
        assertTrue(fields, fields.contains("\"networkClass\""));
    }
}
