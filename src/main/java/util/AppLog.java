/*
 * Thin static wrappers over android.util.Log, with several names per level. logDebug, debug and d
 * write debug; logInfo and info write info; warning and warn write warning; error and e write
 * error. Nothing is filtered or buffered, so each call writes at once.
 */
package util;

import android.util.Log;

/**
 * The app's one logger. Every member passes its tag and message to android.util.Log at the level
 * its name gives; log and logLifecycle write at debug level.
 */
public class AppLog {

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logLifecycle(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logInfo(String tag, String message) {
		Log.i(tag, message);
	}

	public static void logDebug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void info(String tag, String message) {
		Log.i(tag, message);
	}

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}

	public static void warning(String tag, String message) {
		Log.w(tag, message);
	}

	public static void warn(String tag, String message) {
		Log.w(tag, message);
	}

	public static void error(String tag, String message) {
		Log.e(tag, message);
	}

	/**
	 * The only member that takes a Throwable; Log.e appends its stack trace to the message.
	 */
	public static void error(String tag, String message, Throwable throwable) {
		Log.e(tag, message, throwable);
	}

	public static void e(String tag, String message) {
		Log.e(tag, message);
	}

	/**
	 * Reports a condition that should never occur; depending on system settings, Log.wtf can end
	 * the process.
	 */
	public static void wtf(String tag, String message) {
		Log.wtf(tag, message);
	}
}
