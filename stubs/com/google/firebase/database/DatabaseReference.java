package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Replacement for the remote database's reference: a path in FirebaseDatabase's in-memory tree. */
public final class DatabaseReference {
    private static long lastPushKey;

    private final FirebaseDatabase database;
    private final List<String> keys = new ArrayList<>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    /** A child under a new unique key; later keys sort after earlier ones. */
    public DatabaseReference push() {
        return new DatabaseReference(database, String.join("/", keys) + "/" + newPushKey());
    }

    private static synchronized String newPushKey() {
        // Keys here are sixteen-digit microsecond counters, whereas Firebase push ids are
        // 20-character strings.
        lastPushKey = Math.max(System.currentTimeMillis() * 1000, lastPushKey + 1);
        return String.format(Locale.ROOT, "%016d", lastPushKey);
    }

    /** Stores value at this path; the task completes once stored, or fails with a DatabaseException. */
    public Task<Void> setValue(Object value) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        try {
            database.store(keys, value);
            source.setResult(null);
        } catch (DatabaseException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /** What is stored at this path (a Map of the children for an inner node), or null. */
    public Object getValue() {
        // Firebase's DatabaseReference has no getValue; it reads through listeners or get().
        return database.read(keys);
    }
}
