/*
 * Loads and shows two kinds of ads from the openadsdk SDK: rewarded videos and full-screen videos.
 * init stores the activity and this object in static fields, starts the SDK and, on success,
 * preloads a rewarded video. Every static method afterwards reaches the ad loader and the cached
 * ads through instance, so init must run first. A loaded ad is kept in a field until it is shown
 * and then cleared. The reward outcome travels from onRewardVerify to onAdClose through the static
 * RewardVerify flag, and only onAdClose reports it to the game, through
 * GameUtils.sendEventToCocos.
 */
package org.cocos2dx.javascript.Game;

import android.util.Log;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

public class AdvertisingUtils {
    private static final String GAMEUTILS = "GAMEUTILS";
    static AppActivity mAppActivity;
    private static AdvertisingUtils mInstace;
    public static AdvertisingUtils instance;
    /**
     * Set by onRewardVerify and read-and-cleared by onAdClose, so it carries the verification of
     * the ad that is playing and does not carry over to the next one.
     */
    public static  boolean RewardVerify  = false;

    /**
     * Creates the object on the first call, with no locking. instance stays null until init is
     * called on this object, and the static methods read instance, not this getter.
     */
    public static AdvertisingUtils getInstance() {
        if (mInstace == null) {
            mInstace = new AdvertisingUtils();
        }
        return mInstace;
    }

    public void init(AppActivity appActivity) {
        // The one loader kept here serves both the rewarded and the full-screen requests below.
        this.mTTAdNative = TTAdSdk.getAdManager().createAdNative(appActivity);
        mAppActivity = appActivity;
        // Publishing this object through instance is what lets the static load and show methods
        // reach mTTAdNative and the cached ads.
        instance = this;
        String appId = "YOUR_PANGLE_APP_ID";
        TTAdSdk.init(appActivity,
                new TTAdConfig.Builder()
                        .appId(appId)
                        .useTextureView(true)
                        .allowShowNotify(true)
                        .debug(true)
                        .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G)
                        .supportMultiProcess(true)
                        .needClearTaskReset()
                        .build(), new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.e(GAMEUTILS, "广告初始化成功");
                        // A rewarded video is requested as soon as the SDK is ready, so a first
                        // show request finds an ad if loading has finished by then.
                        loadRewardVideoAd(1);
                    }
                    @Override
                    public void fail(int code, String msg) {
                        Log.e(GAMEUTILS, "广告初始化失败:  code = " + code + " msg = " + msg);
                    }
                });
    }
    /**
     * Shows the last loaded full-screen ad with mAppActivity as host and drops the reference so
     * the same ad is not shown twice; a second call without a new load only logs an error.
     */
    public  static void showInterstitialAd(){
        Log.v(GAMEUTILS, "显示插屏");
        if (instance.mttFullVideoAd != null) {
            Log.v(GAMEUTILS, "显示插屏1");
            instance.mttFullVideoAd.showFullScreenVideoAd(mAppActivity);
            instance.mttFullVideoAd = null;
        }else{
            Log.e(GAMEUTILS, "请先加载插屏广告");
        }
    }
    //穿山甲激励视频
    public static void sendReward(){
        // Only logs on the GL thread; the reward event itself is sent from onAdClose.
        mAppActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.e(GAMEUTILS, "rewardVideoAd evalString");
            }
        });
    }

    private  TTAdNative mTTBannerAdNative;
    private TTAdNative mTTAdNative;
    private RelativeLayout mExpressContainer;
    private HorizontalScrollView mFrameLayout;

    //穿山甲插屏
    private TTNativeExpressAd mTTAd;
    /**
     * Holds a loaded full-screen ad between onFullScreenVideoAdLoad and showInterstitialAd; null
     * means none is ready.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Package-private so that ShowRewardVideoTask can show it and clear it; null means no rewarded
     * ad is ready.
     */
    TTRewardVideoAd mttRewardVideoAd;

    //穿山甲广告SDK
    private AdvertisingUtils TTAdManagerHolder;

    /**
     * Requests a rewarded video and, when its material arrives, stores it in mttRewardVideoAd with
     * download and interaction listeners attached. It is called after SDK init, after every close
     * and when a show finds nothing loaded, so in the usual flow one ad is kept ready. A newer
     * load overwrites any ad that was not shown.
     */
    public static void loadRewardVideoAd(int type ){
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_VIDEO_CODE_ID")
                .setExpressViewAcceptedSize(500, 500)
                .setUserID("tag123") //用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(TTAdConstant.VERTICAL)
                .setAdLoadType(TTAdLoadType.LOAD)//用于标注此次的广告请求用途为预加载还是实时加载
                .build();
        //请求广告
        instance.mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(GAMEUTILS, "loadRewardVideoAd           "+code +"    "+message);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached() {
                Log.e(GAMEUTILS, "rewardVideoAd video cached");
            }

            //视频广告素材加载到，如title,视频url等，不包括视频文件
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(GAMEUTILS, "rewardVideoAd loaded");

                // The download listener only logs progress for ads that offer an app download; for
                // example, onDownloadActive with 300 of 1000 bytes logs "下载中300/1000".
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        Log.e(GAMEUTILS, "未开始下载");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(GAMEUTILS,"下载中" +currBytes+"/"+totalBytes);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(GAMEUTILS, "暂停下载");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.e(GAMEUTILS, "下载失败");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.e(GAMEUTILS, "下载完成");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.e(GAMEUTILS, "安装完成");
                    }
                });

                instance.mttRewardVideoAd = ad;
                //设置广告互动监听回调
                instance.mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.e(GAMEUTILS, "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e(GAMEUTILS, "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e(GAMEUTILS, "关闭穿山甲广告");
                        Map map = new HashMap();

                        // The flag is copied and reset before the check, so each verification
                        // yields at most one LOOK_VIDEO_FINISH. For example, a verify of true
                        // followed by a close sends the event once, and a later ad closed without
                        // verification sends nothing.
                        boolean rewardVerify = RewardVerify;
                        RewardVerify = false ;
                        if (rewardVerify) {
                            Log.e(GAMEUTILS, "播放完成穿山甲广告");
                            map.put("msg_id", "LOOK_VIDEO_FINISH");
                            GameUtils.sendEventToCocos(map);
                        }
                        // Starts loading the next rewarded ad right after close, because
                        // ShowRewardVideoTask already cleared the reference to the ad just shown.
                        loadRewardVideoAd(1);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(GAMEUTILS, "rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(GAMEUTILS, "rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        Log.e(GAMEUTILS, "rewardVideoAd onRewardVerify" +rewardVerify);
                        // Only records the result; the game is told at close time, so a reward is
                        // reported only once the user dismisses the ad.
                        RewardVerify = rewardVerify;
                    }
                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            //视频广告视频底层文件加载成功回调，不用于缓存回调
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }
        });
    }


    /**
     * The show runs on the UI thread through ShowRewardVideoTask, which also handles the case
     * where no ad is loaded.
     */
    public static void showRewardVideoAd(){
        Log.e(GAMEUTILS, "播放穿山甲激励视频");
        mAppActivity.runOnUiThread(new ShowRewardVideoTask());
    }
    /**
     * Loads a full-screen video and shows it as soon as it arrives, so one call both loads and
     * shows. The interaction listener does nothing, so closing this ad sends nothing to the game.
     */
    public static  void loadInterstitialAd(){
        Log.v(GAMEUTILS, "loadInterstitialAd           ");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FULLSCREEN_VIDEO_CODE_ID")
                .setExpressViewAcceptedSize(500, 500)
                //模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //请求广告
        instance.mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(GAMEUTILS, "loadFullScreenVideoAdErr           "+code +"    "+message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.v(GAMEUTILS, "loadFullScreenVideoAdsuc           ");
                // Stored first so that showInterstitialAd, called at the end of this callback,
                // finds it and then clears it.
                instance.mttFullVideoAd = ttFullScreenVideoAd;
                instance.mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                showInterstitialAd();
            }
            @Override
            public void onFullScreenVideoCached() {
            }
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }
        });
    }





}
