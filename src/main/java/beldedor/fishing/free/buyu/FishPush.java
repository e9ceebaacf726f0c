/*
 * Holds a single pending push payload as a JSON string. SetPushMessage replaces it, and
 * GetPushMessage returns it and resets it to "", so each payload is returned only once.
 */
package beldedor.fishing.free.buyu;

import java.util.HashMap;

import org.json.JSONObject;

public class FishPush {
	public static void SetPushMessage(HashMap<String, String> info) {
		messageString = new JSONObject(info).toString();
	}
	public static String GetPushMessage() {
		String result = messageString;
		messageString = "";
		return result;
	}
	
	public static void Init(String appId) {
	}
	
	public static void Push(String key, String content, long ms) {
	}
	
	private static boolean PushInit = false;
	private static String messageString = "";
}
