// Stand-in for the Cocos2d-x engine's activity, which no registry serves: no GL view, no native library.
// The engine's thread is the main looper here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
