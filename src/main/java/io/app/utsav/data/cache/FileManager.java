package io.app.utsav.data.cache;

import android.content.Context;

/**
 * Keeps the caches' bookkeeping values (last update times) in named SharedPreferences files.
 */
public class FileManager {

    /**
     * One shared instance, which holds no state of its own.
     */
    private static final FileManager INSTANCE = new FileManager();

    private FileManager() {
    }

    public static FileManager getInstance() {
        return INSTANCE;
    }

    public void writeToPreferences(Context context, String fileName, String key, long value) {
        // commit() writes synchronously, so the value is stored before this returns.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    /**
     * Returns 0 when the key was never written.
     */
    public long getFromPreferences(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getLong(key, 0);
    }
}
