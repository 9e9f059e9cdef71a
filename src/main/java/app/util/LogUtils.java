package app.util;

import android.os.RemoteException;

import java.util.Arrays;

import adlog.AdLogger;
import lh.b_2;

public final class LogUtils {
    /**
     * Logs the message and cause, but the returned exception carries neither.
     */
    public static RemoteException newRemoteException(String message, Throwable cause) {
        AdLogger.zzh(message, cause);
        return new RemoteException();
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Formats only the first count args. A count larger than args.length pads with nulls.
     */
    public static String formatAndLog(Object[] args, int count, String pattern, String expression) {
        String format = String.format(pattern, Arrays.copyOf(args, count));
        b_2.d(format, expression);
        return format;
    }
}
