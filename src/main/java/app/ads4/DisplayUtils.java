/*
 * Reads display facts from the platform: the full physical screen size in pixels via
 * Display.getRealSize, and whether a built-in display cutout is configured through a framework
 * string resource.
 */
package app.ads4;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class DisplayUtils {


    public static int[] getRealScreenSize(Context c) {
        // Index 0 holds the width and index 1 the height.
        int[] result = new int[2];
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        Display d = wm.getDefaultDisplay();
        Point reP = new Point();
        d.getRealSize(reP);
        result[0] = reP.x;
        result[1] = reP.y;
        return result;
    }

    public static boolean hasNotch(Context c) {
        String ret = null;

        try {
            Resources resources = c.getResources();
            // getIdentifier returns 0 when the framework defines no such resource, so only a
            // positive id is looked up.
            int id = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            ret = null;
            if (id > 0) {
                ret = resources.getString(id);
            }
        } catch (Exception e) {
            // no cutout information available
        }
        // A notch is reported only when the resource resolves to a non-empty string; any exception
        // counts as no notch.
        return ret != null && !TextUtils.isEmpty(ret);
    }


}
