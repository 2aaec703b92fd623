/*
 * Stand-in for the Facebook SDK (a sign-in service, not rebuilt): what an app invite shows.
 */
package com.facebook.share.model;

/**
 * Holds the app link and preview image URLs set on the builder; unlike the SDK class, it offers no
 * getters.
 */
public final class AppInviteContent {

    final String applinkUrl;
    final String previewImageUrl;

    private AppInviteContent(Builder builder) {
        this.applinkUrl = builder.applinkUrl;
        this.previewImageUrl = builder.previewImageUrl;
    }

    public static class Builder {
        private String applinkUrl;
        private String previewImageUrl;

        public Builder setApplinkUrl(String applinkUrl) {
            this.applinkUrl = applinkUrl;
            return this;
        }

        public Builder setPreviewImageUrl(String previewImageUrl) {
            this.previewImageUrl = previewImageUrl;
            return this;
        }

        public AppInviteContent build() {
            return new AppInviteContent(this);
        }
    }
}
