// Stand-in for the Pangle ad SDK, which no reachable registry serves: an ad request; the stand-in keeps none of its settings.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        public Builder setCodeId(String codeId) { return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setMediaExtra(String mediaExtra) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setAdLoadType(TTAdLoadType loadType) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public AdSlot build() { return new AdSlot(); }
    }
}
