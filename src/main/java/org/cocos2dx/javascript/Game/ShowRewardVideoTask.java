/*
 * Runs on the UI thread to play the cached rewarded video; when none is loaded, it starts a load
 * and tells the game with VIDEO_FINISH_UNLOAD.
 */
package org.cocos2dx.javascript.Game;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

final class ShowRewardVideoTask implements Runnable {
    private static final String GAMEUTILS = "GAMEUTILS";

    @Override
    public void run() {
        //播放穿山甲广告
        if (AdvertisingUtils.instance.mttRewardVideoAd != null) {
            AdvertisingUtils.instance.mttRewardVideoAd.showRewardVideoAd(AdvertisingUtils.mAppActivity);
            // Cleared after showing so the same ad is not played twice.
            AdvertisingUtils.instance.mttRewardVideoAd = null;
        }else{
            AdvertisingUtils.loadRewardVideoAd(1);
            Map map = new HashMap();
            map.put("msg_id", "VIDEO_FINISH_UNLOAD");
            GameUtils.sendEventToCocos(map);
            Log.e(GAMEUTILS, "请先加载激励广告");
        }
    }
}
