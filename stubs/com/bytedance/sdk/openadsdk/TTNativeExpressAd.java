// Stand-in for the Pangle ad SDK, which no reachable registry serves: a bare type, which the code declares and never uses.
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
}
