/*
 * Stand-in for Play Games Services' saved-game metadata: the unique name and what the last commit
 * set. It is Parcelable, so the saved-games screen can return it in its result Intent.
 */
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class SnapshotMetadata implements Parcelable {
    public static final Creator<SnapshotMetadata> CREATOR = new Creator<SnapshotMetadata>() {
        @Override
        public SnapshotMetadata createFromParcel(Parcel source) {
            return new SnapshotMetadata(source.readString(), source.readString(), source.readLong(),
                    source.readLong(), source.readParcelable(Bitmap.class.getClassLoader()));
        }

        @Override
        public SnapshotMetadata[] newArray(int size) {
            return new SnapshotMetadata[size];
        }
    };

    private final String uniqueName;
    private final String description;
    private final long playedTimeMillis;
    private final long progressValue;
    private final Bitmap coverImage;

    /** The metadata of the save named uniqueName after change, or of a new save when it is null. */
    public SnapshotMetadata(String uniqueName, SnapshotMetadataChange change) {
        this(uniqueName, change == null ? null : change.description, change == null ? 0 : change.playedTimeMillis,
                change == null ? 0 : change.progressValue, change == null ? null : change.coverImage);
    }

    private SnapshotMetadata(String uniqueName, String description, long playedTimeMillis, long progressValue, Bitmap coverImage) {
        this.uniqueName = uniqueName;
        this.description = description;
        this.playedTimeMillis = playedTimeMillis;
        this.progressValue = progressValue;
        this.coverImage = coverImage;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueName);
        dest.writeString(description);
        dest.writeLong(playedTimeMillis);
        dest.writeLong(progressValue);
        dest.writeParcelable(coverImage, flags);
    }
}
