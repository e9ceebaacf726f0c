package com.peldetro.common.tool.device;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Caches size figures for the data partition only; the system and external results are computed
 * but not kept.
 */
public class StorageInfo {
	private static long totalBytes;
	private static long availableBytes;

	/**
	 * Any failure, such as missing external storage, leaves the previous values, which start at 0.
	 */
	public static void refresh() {
		try {
			File sRoot = Environment.getRootDirectory();
			StatFs sStatFs0 = new StatFs(sRoot.getPath());
			File dataRoot = Environment.getDataDirectory();
			StatFs sStatFs = new StatFs(dataRoot.getPath());
			File sdcardRoot = Environment.getExternalStorageDirectory();
			StatFs sdStatFs = new StatFs(sdcardRoot.getPath());
			// The Long variants exist only from API 18; the int ones can overflow on large
			// partitions.
			if (Build.VERSION.SDK_INT < 18) {  // JELLY_BEAN_MR2
                
				long blockCount0 = sStatFs0.getBlockCount() ;
				long blockSize0 = sStatFs0.getBlockSize() ;
				long avaliBlock0 = sStatFs0.getAvailableBlocks();

				long blockCount = sStatFs.getBlockCount();
				long blockTotalSize = sStatFs.getBlockSize();
				long availableSize = sStatFs.getAvailableBlocks();
				// Widened to long before multiplying, for example 4096-byte blocks times 1,000,000
				// blocks gives 4,096,000,000 bytes.
				totalBytes = blockTotalSize * blockCount;
				availableBytes = availableSize * blockTotalSize;

				long blockSDCount = sdStatFs.getBlockCount();
				long blockSDTotalSize = sdStatFs.getBlockSize();
				long availablSDSize = sdStatFs.getAvailableBlocks();
				long totalSdcardBytes = blockSDTotalSize * blockSDCount;
				long availableSdcardBytes = availablSDSize * blockSDTotalSize;
			} else if (Build.VERSION.SDK_INT >= 18) {
				long blockCount0 = sStatFs0.getBlockCountLong() ;
				long blockSize0 = sStatFs0.getBlockSizeLong() ;
				long avaliBlock0 = sStatFs0.getAvailableBlocksLong();

				long blockTotalSize = sStatFs0.getBlockSizeLong();
				long blockCount = sStatFs.getBlockCountLong();
				long blockSize = sStatFs.getBlockSizeLong();
				long availableBlock = sStatFs.getAvailableBlocksLong();
				long availableSize = sStatFs.getBlockSizeLong();
				// Block count times block size of the data partition, matching the pre-18 branch.
				totalBytes = blockCount * blockSize;
				availableBytes = availableBlock * availableSize;

				long blockSDTotalSize = sdStatFs.getBlockSizeLong();
				long blockSDCount = sdStatFs.getBlockCountLong();
				long availablSDSize = sdStatFs.getAvailableBlocksLong();
				long availableSdcardSize = sdStatFs.getBlockSizeLong();
				long totalSdcardBytes = blockSDCount * blockSDTotalSize;
				long availableSdcardBytes = availablSDSize * availableSdcardSize;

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
