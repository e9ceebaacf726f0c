/*
 * Keeps the current Activity for the proxy subclasses in a static weak reference and can locate a
 * running Activity by reflection. The reference does not keep the Activity alive, so getActivity
 * can turn null after collection, which leads callers such as ensureActivity to look again.
 * getCurrentActivity obtains a holder object through a static getter, reads its records map and
 * returns the Activity of the first record whose "paused" flag is false, or null on any failure.
 */
package com.zaltavik.unity;

import android.app.Activity;

import com.zaltavik.analysis.strings.LazyStringCache;
import com.zaltavik.analysis.utils.AlyLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class UnityProxyBase {

	protected static final String TAG = "UPProxy ===>";

	private static WeakReference<Activity> activityRef = null;

	protected static Activity getActivity() {
		return activityRef == null ? null : activityRef.get();
	}

	/**
	 * A null argument is ignored so a failed lookup never erases a stored Activity; a new Activity
	 * clears the old reference before replacing it.
	 */
	protected static void setActivity(Activity activity) {
		if (activity == null) {
			return;
		}

		if (activityRef != null) {
			activityRef.clear();
		}
		activityRef = new WeakReference<Activity>(activity);
	}

	protected static void log(String desc, String message) {
		AlyLog.info(desc + message);
	}

	/**
	 * 反射获取当前运行的Activity
	 */
	public static Activity getCurrentActivity() {
		try {
			Class<?> holderClass;
			holderClass = Class.forName(LazyStringCache.HOLDER_CLASS_NAME);
			Object holder = holderClass.getMethod(LazyStringCache.HOLDER_GETTER_NAME).invoke(null);
			Field recordsField = holderClass.getDeclaredField(LazyStringCache.RECORDS_FIELD_NAME);
			recordsField.setAccessible(true);
			Map<Object, Object> records = (Map<Object, Object>) recordsField.get(holder);
			// Records are checked in the map's iteration order; if all are paused or the map is
			// empty, the loop ends and null is returned.
			for (Object record : records.values()) {
				Class<?> recordClass = record.getClass();
				Field pausedField = recordClass.getDeclaredField("paused");
				pausedField.setAccessible(true);
				if (!pausedField.getBoolean(record)) {
					Field activityField = recordClass.getDeclaredField("activity");
					activityField.setAccessible(true);
					Activity activity = (Activity) activityField.get(record);
					return activity;
				}
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
