/*
 * Checks SPUtils against the underlying SharedPreferences file, including the defaults it returns
 * for missing keys and that clear() affects only its own file, separate from the device-ID store.
 * Also checks RecentlyViewedGamesCache, which keeps game IDs newest first, capped at 13, as one
 * comma-joined string in its own preferences file.
 */
package com.evsatro.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Utils.init(context);
    }

    @Test
    public void valuesPersistInTheirFileAndClearLeavesOtherFiles() {
        // The default instance writes to the "spUtils" preferences file, which the test reads
        // directly below to confirm the keys.
        SPUtils sp = SPUtils.getInstance();
        sp.put("USER_INFO", "{\"id\":7}");
        sp.put("SHOW_GUIDE", false);
        sp.put("SYSTEM_TIME", 1_700_000_000_000L);
        // putCommit writes synchronously, so the value is in the file when read straight after.
        sp.putCommit("USER_IM_TOKEN", "tk");
        // The device-ID store is its own file, so the clear() below must not reach it.
        SPUtils.getInstance(SPUtils.STORE_DEVICE_ID).put("OAID", "oaid-1");

        SharedPreferences file = context.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
        assertEquals("{\"id\":7}", file.getString("USER_INFO", null));
        assertEquals(1_700_000_000_000L, file.getLong("SYSTEM_TIME", 0));
        assertEquals("tk", file.getString("USER_IM_TOKEN", null));
        assertTrue(sp.contains("SHOW_GUIDE"));
        assertFalse(sp.getBoolean("SHOW_GUIDE", true));

        // missing keys read as the documented defaults
        assertEquals("", sp.getString("nothing"));
        assertEquals(-1, sp.getInt("nothing"));
        assertEquals(5, sp.getInt("nothing", 5));

        sp.remove("USER_INFO");
        assertFalse(sp.contains("USER_INFO"));
        // Clearing empties the default file only; the OAID in the device-ID store survives.
        sp.clear();
        assertFalse(file.contains("USER_IM_TOKEN"));
        assertEquals("oaid-1", SPUtils.getInstance(SPUtils.STORE_DEVICE_ID).getString("OAID", ""));
        // An empty name gives the same default instance.
        assertEquals(SPUtils.getInstance(), SPUtils.getInstance(""));
    }

    @Test
    public void recentlyViewedGamesKeepTheNewestThirteenFirst() {
        // Inserting 1..15 leaves the 13 newest, 15 down to 3; 1 and 2 are pushed out.
        for (long id = 1; id <= 15; id++) {
            RecentlyViewedGamesCache.updateCache(id);
        }
        // Viewing 9 again moves it to the front instead of adding a duplicate, and ID 0 leaves the
        // list unchanged, so the order becomes 9,15,14,…,10,8,…,3.
        RecentlyViewedGamesCache.updateCache(9);
        RecentlyViewedGamesCache.updateCache(0);
        java.util.List<Long> ids = new java.util.ArrayList<>(RecentlyViewedGamesCache.getCacheGameIds());
        assertEquals(13, ids.size());
        assertEquals(Long.valueOf(9), ids.get(0));
        assertEquals(Long.valueOf(15), ids.get(1));
        assertFalse(ids.contains(2L));
        assertEquals("9,15,14,13,12,11,10,8,7,6,5,4,3",
                SPUtils.getInstance("viewed_game_ids_store").getString("viewed_game_ids"));
    }
}
