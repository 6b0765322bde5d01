// Stand-in for the Bytedance ad SDK's AdSlot: the code id, size and count of an ad request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;
    // dp; 0 leaves that side to the content
    float expressWidth;
    float expressHeight;
    int adCount = 1;

    public static class Builder {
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

        // The image size only matters to non-express ads, which the stand-in does not serve.
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
