/*
 * Drives the GameUtils and AdvertisingUtils calls that the game's scripts make, and checks the
 * answers. The script bridge in this build writes each answer to the log under the evalString tag,
 * in the form cc.global.asInfoCB(json). Each test launches AppActivity through Start.launch and
 * makes its calls. It then drains the main looper, where the ad SDK's loads, shows and closes run,
 * and reads the log back. Results that depend on that posted work therefore appear only after
 * idle.
 */
package org.cocos2dx.javascript.Game;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static org.cocos2dx.javascript.Start.idle;
import static org.cocos2dx.javascript.Start.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    // What evalString received with this msg_id, in order.
    private static List<JSONObject> sent(String msgId) throws Exception {
        // Drains the main looper first so that answers still queued there are logged. For example,
        // cc.global.asInfoCB({"msg_id":"GET_CHANNEL"}) is stripped to {"msg_id":"GET_CHANNEL"}.
        // Every evalString line must be such JSON with a msg_id, or getString throws.
        idle();
        List<JSONObject> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("evalString")) {
            JSONObject info = new JSONObject(item.msg.replaceAll("^cc\\.global\\.asInfoCB\\((.*)\\)$", "$1"));
            if (info.getString("msg_id").equals(msgId)) {
                found.add(info);
            }
        }
        return found;
    }

    /**
     * Counts log lines of any tag whose message equals msg exactly. Tests take a count after
     * launch, because launch may already log the same text.
     */
    private static int logged(String msg) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            count += item.msg.equals(msg) ? 1 : 0;
        }
        return count;
    }

    private static ClipboardManager clipboard() {
        // Needs a prior launch, since it reads the clipboard through the activity that GameUtils
        // holds.
        return (ClipboardManager) GameUtils.mAppActivity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void startHandsTheActivityOnAndPreloadsARewardVideo() throws Exception {
        AppActivity activity = launch(null).get();
        assertSame(activity, GameUtils.mAppActivity);
        assertSame(activity, UmManger.mAppActivity);
        assertSame(activity, AdvertisingUtils.mAppActivity);
        // A reward video must already be loaded by launch alone, because launch drains the looper
        // where the load answers.
        assertNotNull(AdvertisingUtils.instance.mttRewardVideoAd);
    }

    @Test
    public void setGameDirection() throws Exception {
        ActivityController<? extends AppActivity> controller = launch(null);
        GameUtils.setGameDirection("landscape");
        idle();
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());
        // Any value other than "landscape" asks for portrait.
        GameUtils.setGameDirection("sideways");
        idle();
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
        GameUtils.setGameDirection("landscape");
        // With no idle between the two calls, the last one decides the orientation.
        GameUtils.setGameDirection("portrait");
        idle();
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
    }

    @Test
    public void checkWebToAppSendsTheLinksUserId() throws Exception {
        // Opening the link as a browser would puts user_id=42 into the launch intent, and
        // WEB_TO_APP must answer with that id.
        launch("game://open?user_id=42");
        GameUtils.checkWebToApp("");
        assertEquals("42", sent("WEB_TO_APP").get(0).getString("user_id"));
        launch(null);
        GameUtils.checkWebToApp("");
        // The log keeps the first answer, so the plain launch's answer is at index 1 and must
        // carry code -1.
        assertEquals(-1, sent("WEB_TO_APP").get(1).getInt("code"));
    }

    @Test
    public void copyTextToSystem() throws Exception {
        launch(null);
        GameUtils.copyTextToSystem("hello");
        assertEquals("hello", clipboard().getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void getCopyText() throws Exception {
        launch(null);
        // The first call meets an empty clipboard and must answer with an empty text. The second
        // call sees the clip that was set in between.
        GameUtils.getCopyText();
        clipboard().setPrimaryClip(ClipData.newPlainText("web", "invite 42"));
        GameUtils.getCopyText();
        assertEquals("", sent("GET_SYSTEM_TEXT").get(0).getString("text"));
        assertEquals("invite 42", sent("GET_SYSTEM_TEXT").get(1).getString("text"));
    }

    @Test
    public void channel() throws Exception {
        launch(null);
        GameUtils.Channel();
        assertEquals("100000", sent("GET_CHANNEL").get(0).getString("Channel"));
    }

    @Test
    public void loadRewardVideoAd() throws Exception {
        launch(null);
        // Launch already preloaded an ad, so the count is taken first. Exactly one more load after
        // idle shows that the call queued one load.
        int loads = logged("rewardVideoAd loaded");
        GameUtils.loadRewardVideoAd("");
        idle();
        assertEquals(loads + 1, logged("rewardVideoAd loaded"));
        GameUtils.showRewardVideoAd("");
        assertEquals(1, sent("LOOK_VIDEO_FINISH").size());
    }

    @Test
    public void showRewardVideoAd() throws Exception {
        launch(null);
        GameUtils.showRewardVideoAd("");
        assertEquals(1, sent("LOOK_VIDEO_FINISH").size());
        // sent drained the looper after the first show, so that show's close has loaded a fresh
        // ad, and the second show also counts as watched.
        GameUtils.showRewardVideoAd("");
        assertEquals(2, sent("LOOK_VIDEO_FINISH").size());
    }

    @Test
    public void showRewardVideoAdWithNoneLoaded() throws Exception {
        launch(null);
        int loads = logged("rewardVideoAd loaded");
        // There is no idle between the two shows. The first uses the preloaded ad, and the second
        // finds none, so it answers VIDEO_FINISH_UNLOAD.
        GameUtils.showRewardVideoAd("");
        GameUtils.showRewardVideoAd("");
        assertEquals(1, sent("VIDEO_FINISH_UNLOAD").size());
        // one load from the second show, one from the first show's close
        assertEquals(loads + 2, logged("rewardVideoAd loaded"));
    }

    @Test
    public void interstitial() throws Exception {
        launch(null);
        AdvertisingUtils.showInterstitialAd();
        // Showing with nothing loaded must log the request to load first, exactly once.
        assertEquals(1, logged("请先加载插屏广告"));
        AdvertisingUtils.loadInterstitialAd();
        idle();
        // A load followed by idle must lead to exactly one show of the interstitial.
        assertEquals(1, logged("显示插屏1"));
    }
}
