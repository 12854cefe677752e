package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement for the remote database: one instance holding an in-memory tree of maps, where
 * values are null, String, Boolean, Number, Map with String keys, or List of those.
 */
public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new LinkedHashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** Stores a copy of value at the path's keys (null removes it); throws if it can't be held. */
    @SuppressWarnings("unchecked")
    synchronized void store(List<String> keys, Object value) {
        Object copy = copy(value);
        if (keys.isEmpty()) {
            // Firebase allows a write at the root, but this store refuses it.
            throw new DatabaseException("Nothing can be stored at the root itself");
        }
        Map<String, Object> node = root;
        for (String key : keys.subList(0, keys.size() - 1)) {
            Object child = node.get(key);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                node.put(key, child);
            }
            node = (Map<String, Object>) child;
        }
        String last = keys.get(keys.size() - 1);
        if (copy == null) {
            node.remove(last);
        } else {
            node.put(last, copy);
        }
    }

    /** A copy of what is stored at the path's keys, or null. */
    synchronized Object read(List<String> keys) {
        Object node = root;
        for (String key : keys) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    private static Object copy(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Number) {
            // Numbers keep their Java type here, so an int reads back as Integer, whereas Firebase
            // reads whole numbers back as Long.
            return value;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DatabaseException("Map keys must be strings: " + entry.getKey());
                }
                map.put((String) entry.getKey(), copy(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(copy(item));
            }
            return list;
        }
        // Objects with getters, which Firebase maps to their fields, are refused here.
        throw new DatabaseException("Cannot store a value of type " + value.getClass().getName());
    }
}
