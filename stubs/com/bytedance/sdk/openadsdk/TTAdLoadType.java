// Stand-in for the Pangle ad SDK, which no reachable registry serves: whether a request preloads or loads for use now.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD, PRELOAD
}
