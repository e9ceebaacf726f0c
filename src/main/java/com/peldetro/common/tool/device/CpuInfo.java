/*
 * Reports CPU facts from three sources: the core count from the runtime, the preferred ABI from
 * the build, and the hardware name and cpu0's frequency limits from kernel files. Reads that fail
 * fall back to the build's value or to 0.
 */
package com.peldetro.common.tool.device;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * CPU facts from the build and the kernel's cpuinfo and cpufreq files; 0 or "" where unreadable.
 */
public class CpuInfo {
    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String getCpuAbi() {
        // The first supported ABI is the device's preferred one; an empty list gives "".
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String getHardware() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            // The first line that starts with "Hardware" wins; a line such as "Hardware\t: Foo"
            // gives "Foo".
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("Hardware")) {
                    // Without a colon, indexOf gives -1, so the whole line, trimmed, is returned.
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (Exception ignored) {
            // fall back to the build's value
        }
        return Build.HARDWARE;
    }

    public static long getMaxFrequency() {
        return readFrequency("cpuinfo_max_freq");
    }

    public static long getMinFrequency() {
        return readFrequency("cpuinfo_min_freq");
    }

    private static long readFrequency(String file) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/" + file))) {
            // A file that is missing or empty, or whose text is not a number, gives 0.
            return Long.parseLong(reader.readLine().trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
