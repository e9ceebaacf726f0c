/*
 * Finds an external storage directory path and caches the first non-empty result in a static
 * field. From KITKAT it starts from a removable volume found by reflection, falls back to /sdcard/
 * or a path derived from the OBB dir, and creates the chosen folder; earlier releases parse the
 * output of the mount command. If those give nothing, the existing OBB dir and then the external
 * cache dir are used.
 */
package com.peldetro.base.analysis.identifier;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;

import com.peldetro.base.analysis.strings.StringCache;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Locale;

public class StoragePathResolver {

    /**
     * Not synchronized, so concurrent first calls may each compute a path.
     */
    private static String cachedPath = null;


    public static String getStoragePath(Context context) {
        if (cachedPath != null) {
            return cachedPath;
        }

        String path = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            path = getExternalSdPath(context);
            if (!TextUtils.isEmpty(path)) {
                File pathFile = new File(path);
                if (!pathFile.exists()) {
                    try {
                        pathFile.mkdirs();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    if (!pathFile.exists()) {
                        // A folder that still does not exist after mkdirs is dropped so the
                        // fallbacks below run.
                        path = null;
                    }
                }
            }
        } else {
            path = getFallbackPath(context);
        }

        if(!TextUtils.isEmpty(path)) {
            cachedPath = path;
        } else {
            // Each fallback dir is used only if it exists on disk.
            File dir = context.getObbDir();
            if(dir != null && dir.exists()) {
                path = dir.getAbsolutePath();
                cachedPath = path;
            } else {
                dir = context.getExternalCacheDir();
                if(dir != null && dir.exists()) {
                    path = dir.getAbsolutePath();
                    cachedPath = path;
                }
            }
        }

        // May be empty or null when every candidate fails; then nothing is cached and the next
        // call retries.
        return path;
    }

    private static String getExternalSdPath(Context context) {
        // true asks for the first removable volume; null comes back when none matches or
        // reflection fails.
        String path=getStorageVolumePath(context, true);
        try {
            File extFilePath = null;
            if(TextUtils.isEmpty(path)){
                path = "/sdcard/";
                File sdcardPath = new File(path);
                if(!sdcardPath.exists()) {
                    File obbDir = context.getObbDir();
                    if(!obbDir.exists()) {
                        extFilePath = context.getExternalFilesDir(null);
                        return extFilePath.getAbsolutePath();
                    } else {
                        File obbDirParent = obbDir.getParentFile();
                        // For an OBB dir /storage/emulated/0/Android/obb/<package>, two parent
                        // steps give /storage/emulated/0/Android, and the result is
                        // /storage/emulated/0/Android/data/<package>/files.
                        if(obbDirParent.getAbsolutePath().endsWith("/obb")) {
                            obbDirParent = obbDirParent.getParentFile();
                        }

                        if(obbDirParent != null && obbDirParent.exists()) {
                            path = obbDirParent.getAbsolutePath();
                            extFilePath = new File(path, "data/" + context.getPackageName() + "/files");
                        } else {
                            extFilePath = context.getExternalFilesDir(null);
                            return extFilePath.getAbsolutePath();
                        }

                        return extFilePath.getAbsolutePath();
                    }
                }
            }
            extFilePath = context.getExternalFilesDir(null);
            // With the /sdcard/ base this gives /sdcard/Android/data/<package>/files; with a
            // removable volume, the same suffix under its root.
            extFilePath=new File(path, "Android/data/" + context.getPackageName() + "/files");
            return extFilePath.getAbsolutePath();
        } catch (Exception e) {
            Log.e("aly", "has error in getExternalSDPathKITKAT"+e.getMessage());
            return "";
        }
    }

    /**
     * Prefers a mounted volume that is not a prefix of the app's external files dir, picking the
     * first in the set's unspecified iteration order; otherwise returns that files dir.
     */
    private static String getFallbackPath(Context c){
        HashSet<String> paths = getMountedVolumes();
        String externalPath = null;
        File externalStorage = c.getExternalFilesDir(null);
        if(externalStorage == null) {
            return null;
        }

        String primaryPath = externalStorage.getAbsolutePath();

        for(String path:paths) {
            // With primary /storage/emulated/0/Android/data/<package>/files and volumes
            // /mnt/sdcard and /storage/emulated/0, only /mnt/sdcard passes.
            if(externalPath == null
                    && !primaryPath.startsWith(path)
            ) {
                externalPath = path;
            }
        }

        if(externalPath == null) {
            externalPath = primaryPath;
        }

        return externalPath;
    }

    private static HashSet<String> getMountedVolumes() {
        String mounts;
        mounts = "";
        try {
            Process process = new ProcessBuilder()
                    .command("mount")
                    .redirectErrorStream(true)
                    .start();
            // The output is read only after mount has exited.
            process.waitFor();
            InputStream inputStream = process.getInputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                // Each chunk is decoded on its own with the default charset.
                mounts = mounts + new String(buffer, 0, count);
            }
            inputStream.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        HashSet<String> volumes = new HashSet<>();
        try {
            for (String line : mounts.split("\n")) {
                if (line.toLowerCase(Locale.US).contains("asec")) continue;
                // Keeps lines naming vold, one of these filesystems and rw, ignoring case; for
                // example /dev/block/vold/179:1 /mnt/sdcard vfat rw matches.
                if (line.matches("(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*")) {
                    for (String column : line.split(" ")) {
                        // Columns starting with / that do not contain vold are kept, so that
                        // example adds only /mnt/sdcard.
                        if (column.startsWith("/")) if (!column.toLowerCase(Locale.US).contains("vold")) {
                            volumes.add(column);
                        }
                    }
                }
            }
            return volumes;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    // Looks up the volume list through reflection and returns the first path whose removable flag matches.
    private static String getStorageVolumePath(Context context, boolean isRemovable){
        // Class and method names come from StringCache; any lookup or call failure lands in the
        // catch and yields null.
        StorageManager storageManager=(StorageManager)context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Class<?> storageVolumeClass=Class.forName(StringCache.storageVolumeClassName);
            Method getVolumeList=storageManager.getClass().getMethod(StringCache.volumeListMethodName);
            Method getPath=storageVolumeClass.getMethod(StringCache.volumePathMethodName);
            Method isRemovableMethod=storageVolumeClass.getMethod(StringCache.volumeRemovableMethodName);
            Object result=getVolumeList.invoke(storageManager);
            // The volume array is read through java.lang.reflect.Array, so its element type need
            // not be known at compile time.
            final int length=Array.getLength(result);
            for (int i = 0;i <length;i ++) {
                Object storageVolumeElement=Array.get(result, i);
                String path=(String)getPath.invoke(storageVolumeElement);
                boolean removable=(Boolean)isRemovableMethod.invoke(storageVolumeElement);
                // The first volume in list order whose flag equals isRemovable wins.
                if (isRemovable == removable) {
                    return path;
                }
            }
        } catch (Exception e) {
            Log.i("aly","getStoragePath has error "+e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

}
