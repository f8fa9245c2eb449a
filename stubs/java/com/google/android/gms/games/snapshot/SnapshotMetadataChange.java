/*
 * Stand-in for Play Games Services' metadata change: the values that a commit gives a saved game,
 * which SnapshotsClient keeps with the save.
 */
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

/**
 * Unlike Play Games Services' class, which has getDescription, getPlayedTimeMillis,
 * getProgressValue and getCoverImage, this stub keeps the built values in private fields with no
 * getters.
 */
public class SnapshotMetadataChange {
    private final String description;
    private final long playedTimeMillis;
    private final long progressValue;
    private final Bitmap coverImage;

    private SnapshotMetadataChange(Builder builder) {
        this.description = builder.description;
        this.playedTimeMillis = builder.playedTimeMillis;
        this.progressValue = builder.progressValue;
        this.coverImage = builder.coverImage;
    }

    public static class Builder {
        private String description;
        private long playedTimeMillis;
        private long progressValue;
        private Bitmap coverImage;

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setPlayedTimeMillis(long playedTimeMillis) {
            this.playedTimeMillis = playedTimeMillis;
            return this;
        }

        public Builder setProgressValue(long progressValue) {
            this.progressValue = progressValue;
            return this;
        }

        public Builder setCoverImage(Bitmap coverImage) {
            this.coverImage = coverImage;
            return this;
        }

        public SnapshotMetadataChange build() {
            return new SnapshotMetadataChange(this);
        }
    }
}
