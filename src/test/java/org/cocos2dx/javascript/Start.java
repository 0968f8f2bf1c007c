/*
 * Supplies launch and idle, which the Game tests take by static import, and run, which uses both
 * for the command. Work that the app or the ad SDK posts to the main looper is run when idle
 * drains it.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// The start command, not a test: it does the engine's part of the game under Robolectric.
// It starts AppActivity from the manifest's launcher intent, or from -Dlink as a browser opens a link,
// then makes the calls of -Dcalls ("GameUtils.setGameDirection landscape; GameUtils.Channel") as the game's
// scripts do by reflection, lets the main looper run after each, and prints the log.
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Picks the activity class that the manifest resolves for the intent. A null ResolveInfo, when
     * nothing matches, throws here, and a class that is not an AppActivity makes asSubclass throw.
     * setup creates, starts and resumes the activity, and the idle that follows runs any init
     * callbacks posted during startup before the controller is returned.
     */
    public static ActivityController<? extends AppActivity> launch(String link) throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = link == null
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo resolved = context.getPackageManager().resolveActivity(intent, 0);
        Class<? extends AppActivity> activity = Class.forName(resolved.activityInfo.name).asSubclass(AppActivity.class);
        ActivityController<? extends AppActivity> controller = Robolectric.buildActivity(activity, intent).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        launch(System.getProperty("link"));
        // Example: "GameUtils.setGameDirection landscape; GameUtils.Channel" gives two calls,
        // GameUtils.setGameDirection("landscape") and then GameUtils.Channel(). Every argument is
        // a String and invoke gets null, so only static methods taking Strings can be called. A
        // name with no dot makes substring throw.
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split(" +");
            if (words[0].isEmpty()) {
                continue;
            }
            int dot = words[0].lastIndexOf('.');
            Class<?>[] types = new Class<?>[words.length - 1];
            Arrays.fill(types, String.class);
            Class.forName("org.cocos2dx.javascript.Game." + words[0].substring(0, dot))
                    .getMethod(words[0].substring(dot + 1), types)
                    .invoke(null, (Object[]) Arrays.copyOfRange(words, 1, words.length));
            idle();
        }
    }
}
