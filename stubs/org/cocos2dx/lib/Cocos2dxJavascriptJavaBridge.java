// Stand-in for the Cocos2d-x engine's script bridge, which no registry serves:
// it writes each script it is given to the Android log instead of running it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("evalString", script);
    }
}
