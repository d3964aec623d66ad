/*
 * Disk cache handle with one shared instance per cache directory path. The directory is always
 * "ACache" under the app's cache dir, and it is created when the instance is first built.
 */
package com.cq.yooyoodayztwo.mvp.utils;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 磁盘缓存：每个缓存目录一个实例
 */
public class ACache {
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // The result of mkdirs is ignored, so a directory that cannot be created goes unnoticed
        // here.
        cacheDir.mkdirs();
    }

    public static ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        // Locking the map ensures concurrent first calls get the same instance rather than two.
        synchronized (INSTANCES) {
            ACache cache = INSTANCES.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                INSTANCES.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }
}
