/*
 * Provides logging and string-formatting helpers.
 */
package app.util;

import android.os.RemoteException;

import java.util.Arrays;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class LogUtils {
    /**
     * Logs the message and cause under the "Ads" tag. The returned exception carries neither of
     * them.
     */
    public static RemoteException newRemoteException(String message, Throwable cause) {
        Log.e("Ads", message, cause);
        return new RemoteException();
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String format(Object[] args, int count, String pattern, String expression) {
        // Only the first count arguments are passed on. A count larger than args.length pads the
        // extra slots with nulls.
        String format = String.format(pattern, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(format, expression);
        return format;
    }
}
