/*
 * Part of the server stand-in (see StubServer): the JS module list of react/utils/JsModuleManager's
 * JsModuleApiService (a path chosen here) and the bundle zips it names, each built in memory from a
 * jsModules row of data.json: <moduleName>.bundle (the row's source) and <moduleName>.bundle.md5;
 * the row counts its downloads.
 */
package com.evsatro.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class ReactApiHandler {

    /** Entries carry a fixed time, so that a module's zip (and its md5) is the same on every call. */
    private static final long ENTRY_TIME = 315532800000L;

    private ReactApiHandler() {
    }

    static void register(StubServer s) {
        // JsModuleReq (appVersion, phoneBrand, platform, appResourceCode, userId, oaid) -> List<JsBundleInfo>
        s.post("app-client/v2/public/app/resource/module/list", c -> {
            c.need("platform");
            List<JsonObject> modules = new ArrayList<>();
            for (JsonObject row : c.store.all("jsModules")) {
                JsonObject info = new JsonObject();
                for (String field : new String[]{"moduleName", "moduleResourceCode", "homePageUrl", "resourceVersion", "activeVersions"}) {
                    info.add(field, row.get(field));
                }
                info.addProperty("resourceUrl", "http://" + c.header("Host") + "/files/rn/"
                        + Store.str(row, "moduleName") + "/" + fileName(row));
                // a row may name the md5 its upload was registered with; else the zip's own
                info.addProperty("resourceMd5", row.has("resourceMd5") ? Store.str(row, "resourceMd5") : md5(zip(row)));
                modules.add(info);
            }
            return modules;
        });
        s.get("/files/rn/{moduleName}/{file}", c -> {
            JsonObject row = c.store.find("jsModules", "moduleName", c.need("moduleName"));
            if (row == null || !fileName(row).equals(c.need("file"))) {
                throw Call.fail("NOT_FOUND", "文件不存在");
            }
            row.addProperty("downloads", Store.num(row, "downloads") + 1);
            return zip(row);
        });
    }

    private static String fileName(JsonObject row) {
        return "v" + Store.num(row, "resourceVersion") + ".zip";
    }

    private static byte[] zip(JsonObject row) throws IOException, NoSuchAlgorithmException {
        String bundleName = Store.str(row, "moduleName") + ".bundle";
        byte[] bundle = Store.str(row, "source").getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            put(zip, bundleName, bundle);
            put(zip, bundleName + ".md5", md5(bundle).getBytes(StandardCharsets.US_ASCII));
        }
        return bytes.toByteArray();
    }

    private static void put(ZipOutputStream zip, String name, byte[] content) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(ENTRY_TIME);
        zip.putNextEntry(entry);
        zip.write(content);
        zip.closeEntry();
    }

    private static String md5(byte[] content) throws NoSuchAlgorithmException {
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(content));
    }
}
