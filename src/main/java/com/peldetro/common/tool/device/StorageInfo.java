/*
 * Measures filesystem space with StatFs and caches the data partition's total and available bytes
 * for the two getters. refresh must run before the getters return anything but 0. Each successful
 * call overwrites both values.
 */
package com.peldetro.common.tool.device;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageInfo {
	/**
	 * Both stay 0 until a refresh completes its branch.
	 */
	private static long totalBytes;
	private static long availableBytes;

	public static void refresh() {
		// All three StatFs objects are built before any figure is computed, so an exception on the
		// external-storage path leaves both fields unchanged; every exception is swallowed.
		try {
			File systemRoot = Environment.getRootDirectory();
			StatFs systemStatFs = new StatFs(systemRoot.getPath());
			File dataRoot = Environment.getDataDirectory();
			StatFs dataStatFs = new StatFs(dataRoot.getPath());
			File sdcardRoot = Environment.getExternalStorageDirectory();
			StatFs sdStatFs = new StatFs(sdcardRoot.getPath());
			// Below API 18 only the int getters exist. They are widened into long locals so the
			// products cannot overflow int: 4096-byte blocks times 1,000,000 blocks is
			// 4,096,000,000, above Integer.MAX_VALUE.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                
				long systemBlockCount = systemStatFs.getBlockCount() ;
				long systemBlockSize = systemStatFs.getBlockSize() ;
				long systemAvailableBlocks = systemStatFs.getAvailableBlocks();

				long blockCount = dataStatFs.getBlockCount();
				long blockSize = dataStatFs.getBlockSize();
				long availableBlocks = dataStatFs.getAvailableBlocks();
				totalBytes = blockSize * blockCount;
				availableBytes = availableBlocks * blockSize;

				long blockSDCount = sdStatFs.getBlockCount();
				long blockSDTotalSize = sdStatFs.getBlockSize();
				long availableSdBlocks = sdStatFs.getAvailableBlocks();
				long totalSdcardBytes = blockSDTotalSize * blockSDCount;
				long availableSdcardBytes = availableSdBlocks * blockSDTotalSize;
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				long systemBlockCount = systemStatFs.getBlockCountLong() ;
				long systemBlockSize = systemStatFs.getBlockSizeLong() ;
				long systemAvailableBlocks = systemStatFs.getAvailableBlocksLong();

				long blockTotalSize = systemStatFs.getBlockSizeLong();
				long blockCount = dataStatFs.getBlockCountLong();
				long blockSize = dataStatFs.getBlockSizeLong();
				long availableBlock = dataStatFs.getAvailableBlocksLong();
				long availableSize = dataStatFs.getBlockSizeLong();
				totalBytes = blockCount * blockSize;
				// Available bytes are available blocks times the block size, e.g. 500,000 × 4096 =
				// 2,048,000,000.
				availableBytes = availableBlock * availableSize;

				long blockSDTotalSize = sdStatFs.getBlockSizeLong();
				long blockSDCount = sdStatFs.getBlockCountLong();
				long availableSdBlocks = sdStatFs.getAvailableBlocksLong();
				long availableSdcardSize = sdStatFs.getBlockSizeLong();
				long totalSdcardBytes = blockSDCount * blockSDTotalSize;
				long availableSdcardBytes = availableSdBlocks * availableSdcardSize;

			}
		} catch (Throwable e) {

		}
	}

	public static long getTotalBytes() {
		return totalBytes;
	}

	public static long getAvailableBytes() {
		return availableBytes;
	}
}
