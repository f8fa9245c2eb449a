/*
 * Stand-in for Play Games Services' saved games: keeps each save's contents and metadata in memory
 * for the process and answers with completed Tasks. Opening a missing save without creating it,
 * opening a save that is still open, or deleting a missing save, fails with an ApiException. A save
 * stays open until it is committed, discarded or deleted.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SnapshotsClient {
    public static final String EXTRA_SNAPSHOT_METADATA = "com.google.android.gms.games.SNAPSHOT_METADATA";
    public static final String EXTRA_SNAPSHOT_NEW = "com.google.android.gms.games.SNAPSHOT_NEW";
    static final String ACTION_SELECT_SNAPSHOT = "com.google.android.gms.games.SELECT_SNAPSHOT";

    private static final Map<String, byte[]> CONTENTS = new HashMap<>();
    private static final Map<String, SnapshotMetadataChange> CHANGES = new HashMap<>();
    private static final Set<String> OPEN = new HashSet<>();

    SnapshotsClient() {
    }

    public Task<DataOrConflict<Snapshot>> open(String fileName, boolean createIfNotFound) {
        synchronized (CONTENTS) {
            if (!CONTENTS.containsKey(fileName)) {
                if (!createIfNotFound) {
                    return Tasks.forException(notFound(fileName));
                }
                CONTENTS.put(fileName, new byte[0]);
            }
            if (!OPEN.add(fileName)) {
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "Saved game " + fileName + " is already open")));
            }
            return Tasks.forResult(new DataOrConflict<>(new Snapshot(new SnapshotMetadata(fileName), CONTENTS.get(fileName))));
        }
    }

    public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        String name = snapshot.getMetadata().getUniqueName();
        try {
            byte[] contents = snapshot.getSnapshotContents().readFully();
            synchronized (CONTENTS) {
                CONTENTS.put(name, contents);
                CHANGES.put(name, change);
                OPEN.remove(name);
            }
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(snapshot.getMetadata());
    }

    public Task<Void> discardAndClose(Snapshot snapshot) {
        synchronized (CONTENTS) {
            OPEN.remove(snapshot.getMetadata().getUniqueName());
        }
        return Tasks.forResult(null);
    }

    /**
     * Play Games Services' delete gives the deleted save's snapshot ID; this stub gives its unique
     * name instead.
     */
    public Task<String> delete(SnapshotMetadata metadata) {
        String name = metadata.getUniqueName();
        synchronized (CONTENTS) {
            if (CONTENTS.remove(name) == null) {
                return Tasks.forException(notFound(name));
            }
            CHANGES.remove(name);
            OPEN.remove(name);
        }
        return Tasks.forResult(name);
    }

    public Task<Intent> getSelectSnapshotIntent(String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots) {
        Intent intent = new Intent(ACTION_SELECT_SNAPSHOT)
                .putExtra("title", title)
                .putExtra("allowAddButton", allowAddButton)
                .putExtra("allowDelete", allowDelete)
                .putExtra("maxSnapshots", maxSnapshots);
        return Tasks.forResult(intent);
    }

    private static ApiException notFound(String name) {
        return new ApiException(new Status(CommonStatusCodes.ERROR, "No saved game named " + name));
    }

    /**
     * Play Games Services' DataOrConflict also has isConflict and getConflict; this stub has only
     * getData.
     */
    public static class DataOrConflict<T> {
        private final T data;

        DataOrConflict(T data) {
            this.data = data;
        }

        /** Null when the open ended in a conflict; this stand-in makes none. */
        public T getData() {
            return data;
        }
    }
}
