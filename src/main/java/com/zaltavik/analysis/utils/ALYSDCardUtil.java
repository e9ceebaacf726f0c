/*
 * Finds a usable storage directory path for the app and keeps it in a static field, so later calls
 * return it without looking again. On KITKAT and newer it builds the app's files directory under
 * the primary storage volume, which it finds by reflection on StorageManager, and creates that
 * directory if needed. On older releases it parses the output of "mount" and picks a mounted
 * volume that does not hold the app's external files directory. If neither step gives a path, it
 * falls back to the OBB directory and then the external cache directory, using each only if it
 * exists.
 */
package com.zaltavik.analysis.utils;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import com.zaltavik.analysis.strings.LazyStringCache;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Locale;

/**
 * 获取sd卡路径
 */
public class ALYSDCardUtil {

    /**
     * Set only when a non-empty path or an existing fallback directory is found; while it stays
     * null, every call repeats the whole lookup.
     */
    private static String cachedSdPath;

    public static String getExternalSDPath(Context context) {

        if (cachedSdPath != null) {
            return cachedSdPath;
        }

        String sdPath = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sdPath = resolveAppFilesDir(context);
            if(!TextUtils.isEmpty(sdPath)){
                File fileDirs = new File(sdPath);
                // mkdirs can fail without throwing, so existence is checked again and a directory
                // that could not be created is dropped, letting the fallbacks run.
                if (!fileDirs.exists()) {
                    try {
                        fileDirs.mkdirs();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    if (!fileDirs.exists()) {
                        sdPath = null;
                    }
                }
            }

        } else {
            sdPath = findSecondarySdPath(context);
        }

        if (!TextUtils.isEmpty(sdPath)) {

            cachedSdPath = sdPath;

        } else {

            // Reached only when no path was found; each fallback is taken only if the directory
            // actually exists.
            File obbDir = context.getObbDir();
            if (obbDir != null) {
                if (obbDir.exists()) {
                    cachedSdPath = obbDir.getAbsolutePath();
                    return cachedSdPath;
                }
            }

            File cacheDir = context.getExternalCacheDir();
            if (cacheDir != null) {
                if (cacheDir.exists()) {
                    cachedSdPath = cacheDir.getAbsolutePath();
                    return cachedSdPath;
                }
            }

        }

        // Here sdPath is either the non-empty cached path or null/empty when every fallback
        // directory was missing.
        return sdPath;
    }

    /**
     * Prefers the primary volume path, then "/sdcard/". If neither is available it derives the
     * storage root from the OBB directory: for example, ".../Android/obb/pkg" has the parent
     * ".../Android/obb", which ends with "/obb", so it climbs to ".../Android" and returns
     * ".../Android/data/pkg/files".
     */
    private static String resolveAppFilesDir(Context context) {
        String filesDir = null;

        String primaryVolume = findStorageVolumePath(context, true);
        if (TextUtils.isEmpty(primaryVolume)) {
            primaryVolume = "/sdcard/"; //默认
            if(!new File(primaryVolume).exists()){
                File obbDir = context.getObbDir();
                if(obbDir != null && obbDir.exists()){
                    File storageDir = obbDir.getParentFile();
                    if(storageDir.getAbsolutePath().endsWith("/obb")){
                        storageDir = storageDir.getParentFile();
                    }
                    if(storageDir != null && storageDir.exists()){
                        return new File(storageDir, "data/" + context.getPackageName() + "/files").getAbsolutePath();
                    }
                }
                // Null when shared storage is unavailable, which leads to the fallbacks.
                File externalFilesDir = context.getExternalFilesDir(null);
                return externalFilesDir == null ? null : externalFilesDir.getAbsolutePath();
            }
        }

        // 调用以确保应用的外部文件目录已创建
        File primaryDirs = context.getExternalFilesDir(null);
        // For example, the primary volume "/storage/emulated/0" gives
        // "/storage/emulated/0/Android/data/<package>/files".
        File fileDirs = new File(primaryVolume, "Android/data/" + context.getPackageName() + "/files");
        filesDir = fileDirs.getAbsolutePath();
        return filesDir;
    }

    /**
     * Returns a mounted volume whose path is not a prefix of the app's external files directory,
     * or that directory itself if none qualifies, or null if it is unavailable.
     */
    private static String findSecondarySdPath(Context context) {
        String sdPath = null;

        HashSet<String> paths = parseMountedVolumes();
        File file = context.getExternalFilesDir(null);

        if(file != null){
            String path = file.getAbsolutePath();
            for (String p : paths) {
                // The null check keeps the first qualifying entry; HashSet iteration order sets no
                // fixed priority among volumes.
                if (sdPath == null && !path.startsWith(p)) {
                    sdPath = p;
                }
            }
        }else{
            return null;
        }

        if (sdPath == null) {
            sdPath = file.getAbsolutePath();
        }
        return sdPath;
    }

    /**
     * Runs "mount", waits for it to exit, and then reads all of its output, with stderr merged in,
     * into one string before parsing it line by line.
     */
    private static HashSet<String> parseMountedVolumes() {
        HashSet<String> paths = new HashSet<String>();
        ProcessBuilder builder = new ProcessBuilder().command("mount").redirectErrorStream(true);
        Process process = null;
        InputStream in = null;

        String result = "";
        try {
            process = builder.start();
            process.waitFor();
            in = process.getInputStream();
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = in.read(buf)) != -1) {
                result += new String(buf, 0, len);
            }
            in.close();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }

        try{
            String[] lines = result.split("\n");
            for (String line : lines) {
                // Skips any line containing "asec" in any case and keeps lines that mention vold,
                // then one of the listed filesystem types, then "rw", in that order.
                if (!line.toLowerCase(Locale.US).contains("asec") && line.matches("(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*")) {
                    String[] parts = line.split(" ");
                    for (String part : parts) {
                        // For example, "/dev/block/vold/x /storage/ext vfat rw" adds only
                        // "/storage/ext", because the device token contains "vold".
                        if (part.startsWith("/")) {
                            if (!part.toLowerCase(Locale.US).contains("vold")) {
                                paths.add(part);
                            }
                        }
                    }
                }
            }
            return paths;
        }catch (Throwable e){
            e.printStackTrace();
        }
        // Null comes back only if the parsing step throws.
        return null;
    }

    /**
     * Loads a class and three method names from LazyStringCache. It calls the first method on
     * StorageManager, treats the result as an array, and returns the String from the second method
     * for the first element whose Boolean from the third method equals primary. Returns null if
     * nothing matches or any reflective step fails.
     */
    private static String findStorageVolumePath(Context context, boolean primary) {
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Class<?> volumeClass = Class.forName(LazyStringCache.cachedString073);
            Method getVolumesMethod = storageManager.getClass().getMethod(LazyStringCache.cachedString074);
            Method getPathMethod = volumeClass.getMethod(LazyStringCache.cachedString075);
            Method isPrimaryMethod = volumeClass.getMethod(LazyStringCache.cachedString076);

            Object result = getVolumesMethod.invoke(storageManager);
            int length = Array.getLength(result);
            for (int i = 0; i < length; i++) {
                Object volume = Array.get(result, i);
                String path = (String) getPathMethod.invoke(volume);
                boolean isPrimary = (Boolean) isPrimaryMethod.invoke(volume);
                if (isPrimary == primary) {
                    return path;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Throwable e){
            e.printStackTrace();
        }

        return null;
    }

}
