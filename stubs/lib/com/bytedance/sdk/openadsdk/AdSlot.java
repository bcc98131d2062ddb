package com.bytedance.sdk.openadsdk;

/* Stand-in for the ad SDK (not served, and ad services are not rebuilt): init succeeds, ads are blank views. */
public final class AdSlot {
    String codeId;
    float expressWidth;
    float expressHeight;

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        /**
         * Both sizes are ignored here, while the SDK's AdSlot keeps them.
         */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
