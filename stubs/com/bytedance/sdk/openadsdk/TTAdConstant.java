// Stand-in for the Pangle ad SDK, which no reachable registry serves: its constants.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int NETWORK_STATE_3G = 3;
    public static final int NETWORK_STATE_WIFI = 4;
    public static final int VERTICAL = 1;
}
