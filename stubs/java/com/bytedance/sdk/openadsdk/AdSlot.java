// Stand-in for the Pangle (bytedance) ad SDK (not served): what one ad request asks for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    String codeId;
    int adCount = 1;
    String rewardName;
    int rewardAmount;

    private AdSlot() {
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        /**
         * This stub drops the value, as it also does for user ID, orientation and image size,
         * unlike the Pangle SDK, whose AdSlot keeps each one for the request.
         */
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setRewardName(String name) {
            slot.rewardName = name;
            return this;
        }

        public Builder setRewardAmount(int amount) {
            slot.rewardAmount = amount;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        /** A copy, so the builder can go on being used. */
        public AdSlot build() {
            AdSlot copy = new AdSlot();
            copy.codeId = slot.codeId;
            copy.adCount = slot.adCount;
            copy.rewardName = slot.rewardName;
            copy.rewardAmount = slot.rewardAmount;
            return copy;
        }
    }
}
