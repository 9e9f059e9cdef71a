/*
 * Supplies a user agent string, kept in a static field and mirrored to a file in the app's files
 * directory. getUserAgent fills the field from that file when empty and, on its first call, starts
 * one background thread that asks WebView for the default agent, updates the field and rewrites
 * the file.
 */
package app.ads4;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.io.File;
import java.io.IOException;

public final class UserAgentProvider {
    public static boolean loadStarted;
    public static String userAgent;

    /**
     * Returns the user agent saved on disk and, once per process, refreshes it from WebView in the background.
     */
    public static synchronized String getUserAgent(Context context) {
        String str;
        System.currentTimeMillis();
        // Once the background thread has set the field, later calls skip the disk read.
        if (TextUtils.isEmpty(userAgent)) {
            File file = new File(context.getFilesDir(), "fenreria.useragent");
            if (file.exists()) {
                try {
                    str = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
                } catch (IOException e) {
                    e.printStackTrace();
                    str = null;
                }
            } else {
                str = null;
            }
            userAgent = str;
        }
        // The flag is flipped under the class lock, so concurrent first calls start a single
        // thread.
        if (!loadStarted) {
            loadStarted = true;
            new Thread() {
                @Override
                public void run() {
                    String str;
                    try {
                        str = WebSettings.getDefaultUserAgent(context);
                    } catch (Exception e) {
                        // Falls back to the system http.agent property when WebView cannot report
                        // an agent.
                        str = System.getProperty("http.agent");
                    }
                    // The caller that started this thread may already have returned the older
                    // value, or null when no file existed yet.
                    UserAgentProvider.userAgent = str;
                    File file = new File(context.getFilesDir(), "fenreria.useragent");
                    if (!file.exists()) {
                        try {
                            if (!file.createNewFile()) {
                                return;
                            }
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                    try {
                        String str2 = str == null ? null : str;
                        java.nio.file.Files.write(file.toPath(), str2.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            }.start();
        }
        System.currentTimeMillis();
        return userAgent;
    }
}
