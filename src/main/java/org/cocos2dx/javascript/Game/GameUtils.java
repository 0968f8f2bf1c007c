/*
 * Bridges the Cocos JavaScript side and Android services: it forwards ad requests to
 * AdvertisingUtils and analytics events to UmManger, and it handles orientation, clipboard,
 * launch-link and channel queries. Results go back to the game only through sendEventToCocos,
 * which turns a map into the JSON argument of cc.global.asInfoCB and evaluates that call on the GL
 * thread. Every map carries a msg_id so the script side can tell replies apart. init must run
 * first, because each method uses the static mAppActivity.
 */
package org.cocos2dx.javascript.Game;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class GameUtils {
    private static final String GAMEUTILS = "GAMEUTILS";
    public static AppActivity mAppActivity;
    private static GameUtils mInstace;

    public static GameUtils getInstance() {
        if (mInstace == null) {
            mInstace = new GameUtils();
        }
        return mInstace;
    }

    public void init(AppActivity appActivity) {
        mAppActivity = appActivity;
    }

    // 游戏初始化
    public void gameInit(String str) throws JSONException {
        Log.v(GAMEUTILS,"游戏初始化");
    }

    // 消息发送到cocos
    public static void sendEventToCocos(Map info) {
        // The map becomes the JSON argument of a script call; for example, msg_id GET_CHANNEL with
        // Channel 100000 yields cc.global.asInfoCB({"msg_id":"GET_CHANNEL","Channel":"100000"}),
        // with the key order following the HashMap.
        final String strInfo = new JSONObject(info).toString();
        final String strFunc = "cc.global.asInfoCB(" + strInfo +")";
        // The script is evaluated on the GL thread, where the JavaScript engine runs, so this
        // method can be called from any thread.
        mAppActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.v(GAMEUTILS, "开始数据传送:" + strFunc);
                Cocos2dxJavascriptJavaBridge.evalString(strFunc);
                Log.v(GAMEUTILS, "数据传送完毕:" + strFunc);
            }
        });

    }

    // 屏幕方向改变
    public static void setGameDirection(String direction){
        Log.v(GAMEUTILS , "屏幕方向改变："+direction);
        mAppActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int currentOrientation = mAppActivity.getRequestedOrientation();
                // Any value other than "landscape" ends in portrait, including unknown strings.
                int willTo = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;  //  默认竖屏
                // 横竖限制
                if(direction.equals("portrait")){
                    willTo = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                }else if (direction.equals("landscape")){
                    willTo = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                }
                // 转屏
                if(currentOrientation != willTo){
                    mAppActivity.setRequestedOrientation(willTo);
                }
            }
        });

    }

    // 网页 传到APP
    public static void checkWebToApp(String str){
        // Reads the link the activity was started with and reports its user_id; for example, a
        // link with ?user_id=42 sends msg_id WEB_TO_APP with user_id "42".
        Intent intent = mAppActivity.getIntent();
        Log.v(GAMEUTILS, "传送:"+intent.getData());
        Map info = new HashMap();
        info.put("msg_id", "WEB_TO_APP");
        Uri uri = intent.getData();
        if (uri != null){
            String user_id =  uri.getQueryParameter("user_id");
            if (user_id != null){
                info.put("user_id", user_id);
            }
        }
        // If only msg_id is present, no user_id was found, so code -1 marks the miss.
        if(info.size()<=1){
            info.put("code", -1);
        }
        sendEventToCocos(info);
        // The stored link is overwritten after reporting, so a later call does not report the same
        // user_id again.
        intent.setData(Uri.parse(""));
    }

    // 复制系统文字
    public static void copyTextToSystem(String str){
        ClipboardManager cm = (ClipboardManager)mAppActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData cm_Data = ClipData.newPlainText("Label", str);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(cm_Data);
    }

    // 加载激励广告
    public static void loadRewardVideoAd(String str ) throws JSONException {
        Log.v(GAMEUTILS, "加载穿山甲激励视频：" + str);
       AdvertisingUtils.loadRewardVideoAd(1);
    }

    // 插屏入口，当前不执行任何操作
    public static void showInterstitialAd(String str ) throws JSONException {
    }

    // 显示激励广告
    public static void showRewardVideoAd(String str ) throws JSONException {
        Log.v(GAMEUTILS, "播放穿山甲激励视频：");
        AdvertisingUtils.showRewardVideoAd();
    }

    // 友盟统计事件
    public static void onEvent(String name,String value ) throws JSONException {
        UmManger.onEvent(name,value);
    }
    // 获取剪贴板文字
    public static void getCopyText( ){
        ClipboardManager clipboard = (ClipboardManager)mAppActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData primaryClip = clipboard.getPrimaryClip();
        StringBuilder sb = new StringBuilder();
        // All clip items are joined with no separator, and items without text are skipped; an
        // empty clipboard sends an empty text string.
        if(primaryClip!=null&&primaryClip.getItemCount()>0){
            for (int i = 0; i < primaryClip.getItemCount(); i++) {
                CharSequence text = primaryClip.getItemAt(i).getText();
                if (text != null) {
                    sb.append(text.toString());
                }
            }
        }
        Map info = new HashMap();
        info.put("msg_id", "GET_SYSTEM_TEXT");
        info.put("text", sb.toString());
        sendEventToCocos(info);
    }
    public static void Channel( ){
        Map info = new HashMap();
        info.put("msg_id", "GET_CHANNEL");
        // 渠道号
        String channel = "100000";

        // Replies with a fixed channel value under msg_id GET_CHANNEL.
        info.put("Channel", channel);
        sendEventToCocos(info);
    }
}
