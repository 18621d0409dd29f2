// Plain stand-in for the Linphone SDK (no network).
package org.linphone.core.tools;

public final class Log {
    private static final String TAG = "Linphone";

    /**
     * Always reaches logcat here; the SDK filters these by the LoggingService level.
     */
    public static void d(Object... args) { android.util.Log.d(TAG, join(args)); }

    public static void i(Object... args) { android.util.Log.i(TAG, join(args)); }

    public static void w(Object... args) { android.util.Log.w(TAG, join(args)); }

    public static void e(Object... args) { android.util.Log.e(TAG, join(args)); }

    private static String join(Object[] args) {
        StringBuilder text = new StringBuilder();
        for (Object arg : args) text.append(text.length() > 0 ? " " : "").append(arg);
        return text.toString();
    }
}
