/*
 * Sets up analytics once with the activity and reports named custom events. init must come first,
 * because onEvent passes the stored activity as context and relies on the SDK already being
 * configured with logging, automatic page collection and process events.
 */
package org.cocos2dx.javascript.Game;

import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

public class UmManger {
    private static final String GAMEUTILS = "GAMEUTILS";
    public static AppActivity mAppActivity;
    private static UmManger mInstace;

    public static UmManger getInstance() {
        if (mInstace == null) {
            mInstace = new UmManger();
        }
        return mInstace;
    }

    public void init(AppActivity appActivity) {
        mAppActivity = appActivity;

        Log.e(GAMEUTILS, "初始yomeng");
        // 设置是否记录日志
        UMConfigure.setLogEnabled(true);
        //AppActivity appActivity 是接入友盟设备 SDK 的 Activity 对象。
        //String appkey 是在友盟注册为开发者并创建应用后分配给应用的唯一标识。
        //String channel 是为应用设定标识不同下载渠道的字符串
        // 设备类型 ，可选：UMConfigure.DEVICE_TYPE_PHONE 手机；UMConfigure.DEVICE_TYPE_BOX 盒子
        //String pushSecret 是接入友盟消息推送服务器端设置的秘钥，若应用未使用消息推送则传空即可。
        UMConfigure.init(appActivity, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        //设置页面收集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //设置为使用统一的渠道处理自定义事件。
        UMConfigure.setProcessEvent(true);

        Log.e(GAMEUTILS, "初始完成");
    }

    // 自定义事件
    public static void onEvent(String name,String value){
        Log.e(GAMEUTILS,"自定义事件" + name);
        Map<String,Object> map = new HashMap<>();
        // The value is wrapped under the single key info; for example, onEvent("level","3")
        // reports the event level with the map {info: "3"}.
        map.put("info",value);
        MobclickAgent.onEventObject(mAppActivity,name,map);
        Log.e(GAMEUTILS,"自定义事件完成" + name);
    }

}
