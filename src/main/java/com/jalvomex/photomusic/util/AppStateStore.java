package com.jalvomex.photomusic.util;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Values that the screens and the video service share across threads: "STOP" (Boolean, the video
 * is cancelled) and "MUSIC" (Integer, 1 after a song was trimmed, 0 after a failed trim).
 */
public final class AppStateStore {
    private static final AppStateStore INSTANCE = new AppStateStore();
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public static AppStateStore getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }
}
