/*
 * Checks that custom events reach Umeng's local store. The test launches the app, confirms the SDK
 * logged a successful init, and sends two events through GameUtils.onEvent. It then pauses and
 * stops the activity and reads the ua.db database until the later event appears.
 */
package org.cocos2dx.javascript.Game;

import static org.cocos2dx.javascript.Start.idle;
import static org.cocos2dx.javascript.Start.launch;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// In a JVM of its own (surefire's reuseForks=false): Umeng starts once a JVM.
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * Returns the __e column of every row in table __et, in row order, and closes both cursor and
     * database even when the query throws.
     */
    private static List<String> storedEvents(String path) {
        List<String> names = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT __e FROM __et", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    @Test
    public void onEventRecordsCustomEventsWithUmeng() throws Exception {
        ActivityController<? extends AppActivity> controller = launch(null);
        assertTrue(ShadowLog.getLogsForTag("UMLog").stream().anyMatch(item -> item.msg.equals("统计SDK初始化成功")));
        GameUtils.onEvent("level_up", "3");
        GameUtils.onEvent("shop_open", "1");
        controller.pause().stop();
        idle();
        // Umeng writes its store from a thread of its own
        List<String> names = new ArrayList<>();
        // Polls at most 100 times, 100 ms apart, so for about ten seconds. It stops once
        // shop_open, the later of the two events, is stored, and then both events are checked.
        for (int tries = 0; tries < 100 && !names.contains("shop_open"); tries++) {
            Thread.sleep(100);
            names = storedEvents(controller.get().getDatabasePath("ua.db").getPath());
        }
        assertTrue(names.contains("level_up"));
        assertTrue(names.contains("shop_open"));
    }
}
