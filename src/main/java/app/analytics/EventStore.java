/*
 * Stores events as semicolon-terminated text records in a file under the app's files directory and
 * hands them out in batches of up to 300. readBatch returns any batch still held in the companion
 * .t file. Otherwise it passes the first 300 or fewer records to b.e for the .t file and the rest
 * for the main file. discardTemp empties the .t file and subtracts its records. eventCount covers
 * both files and drives isEmpty and isFull.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventStore {

    /**
     * 正在写入
     */
    private final File eventFile;
    /**
     * 已取出的一批数据
     */
    private final File tempFile;
    private int eventCount;

    /**
     * A record is the present fields joined by commas and ended by a semicolon. For example, name
     * click, timestamp 1000, duration 5 and no params give click,1000,5; while a type 1 event with
     * no name gives 1000,5;.
     */
    public void saveEvent(Event event) {
        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(event.getName())) {
            builder.append(event.getName()).append(",");
        }

        if (event.getTimestamp() != null) {
            builder.append(event.getTimestamp()).append(",");
        }

        if (event.getDuration() != null) {
            builder.append(event.getDuration()).append(",");
        }

        if (event.getParams() != null && event.getParams().size() > 0) {
            try {
                JSONObject jsonObject = new JSONObject();
                for (Map.Entry<String, String> entry : event.getParams().entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
                builder.append(com.yalantis.ucrop.b.l(jsonObject.toString())).append(",");
            } catch (JSONException ignored) {
                // 某个参数异常了，直接跳过参数。
            }
        }

        if (builder.length() > 0) {
            //删除最后一个数据分隔符
            builder.setLength(builder.length() - 1);
            builder.append(";");
        }

        String s = builder.toString();
        final int length = s.getBytes(TextEncodings.charset).length;
        if (length >= 1024) {
            Logger.logError("效果点 %s 过长 : %d", event.getName(), length);
        }

        com.yalantis.ucrop.b.e(eventFile, s, true);

        eventFile.length();
        eventCount++;
    }

    /**
     * 读取一批数据。
     */
    public String readBatch() {
        // A non-empty .t file means the last batch was never discarded, so it is returned again
        // and no new records are taken.
        String result = com.yalantis.ucrop.b.h(tempFile);
        if (!TextUtils.isEmpty(result)) {
            return result;
        }

        // 读取效果点。
        String raw = com.yalantis.ucrop.b.h(eventFile);
        // Stops after 300 semicolons or when none remain, with index just past the last one. So
        // with 305 records, the first 300 form the batch and 5 stay behind.
        int index = 0;
        int count = 0;
        do {
            int found = raw.indexOf(";", index);
            if (found == -1) {
                break;
            }
            count++;
            index = found + 1;
        } while (count < 300);

        String batch = raw.substring(0, index);
        com.yalantis.ucrop.b.e(tempFile, batch, false);
        com.yalantis.ucrop.b.e(eventFile, raw.substring(index), false);

        return batch;
    }

    public EventStore(Context context, String name) {
        this.eventFile = new File(context.getFilesDir(), name);
        this.tempFile = new File(context.getFilesDir(), name + ".t");
        this.eventCount = (countEvents(eventFile) + countEvents(tempFile));
    }

    private int countEvents(File eventFile) {
        String raw = com.yalantis.ucrop.b.h(eventFile);
        int index = 0;
        int count = 0;
        while ((index = raw.indexOf(";", index)) != -1) {
            count++;
            index++;
        }

        return count;
    }

    public boolean isEmpty() {
        return eventCount <= 0;
    }

    public boolean isFull() {
        return eventCount >= 300;
    }

    /**
     * 丢弃已取出的一批数据
     */
    public void discardTemp() {
        int count = countEvents(tempFile);
        com.yalantis.ucrop.b.e(tempFile, "", false);

        eventCount -= count;
    }

    public void clearAll() {
        //清空
        eventFile.delete();
        tempFile.delete();

        // After clearAll the count is -1, so isEmpty stays true until saveEvent has run twice.
        eventCount = -1;
    }
}
