/*
 * Two unrelated helpers: writeFile replaces an app-private file with UTF-8 text, and md5 returns a
 * 32-character lowercase hex digest.
 */
package com.peldetro.common.tool.device;

import android.content.Context;
import android.text.TextUtils;

import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtil {
	
	public static void writeFile(Context ctx, String fileName,String content) {

		// MODE_PRIVATE overwrites any earlier file; failures, including null content, are
		// swallowed with no result to check.
		try (FileOutputStream outStream = ctx.openFileOutput(fileName,
					Context.MODE_PRIVATE)) {
			byte[] buffer = content.getBytes("UTF-8");
			outStream.write(buffer);
		} catch (Throwable e) {
		}
		
	}

	public static String md5(String string) {
		// Null or empty input, and a missing MD5 algorithm, yield an empty string.
		if (!TextUtils.isEmpty(string)) {
			MessageDigest md5;
			try {
				md5 = MessageDigest.getInstance("MD5");
				md5.update(string.getBytes());
				StringBuffer sb = new StringBuffer();
				for (byte b : md5.digest()) {
					// Turns the signed byte into 0..255 and pads it to two digits: byte 10 gives
					// 0a, and byte -1 becomes 255, which gives ff.
					int i = b < 0 ? b + 256 : b;
					if (i < 16) {
						sb.append("0");
					}
					sb.append(Integer.toHexString(i));
				}
				return sb.toString();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		}
		return "";
	}
	
}
