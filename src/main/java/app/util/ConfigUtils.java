/*
 * Groups small helpers: attribute-id arrays for reading view attributes, a test that a directory
 * can be written, a test on a download's ID suffix and an equality check that accepts nulls.
 */
package app.util;

import com.snapmate.tiktokdownloadernowatermark.R;

import app.download4.DownloadInfo;

import java.io.File;

public final class ConfigUtils {
    public static final int[] nameAttrs = { android.R.attr.name };
    public static final int[] legacyNameAttrs = { android.R.attr.name };
    public static final int[] navHostAttrs = { R.attr.defaultNavHost };

    /**
     * Creates only the last missing directory level through mkdir, then probes it by creating a
     * .tmp file. An existing .tmp file makes createNewFile return false, but that still counts as
     * writable.
     */
    public static final boolean isWritableDir(File dir) {
        if (dir.exists() || dir.mkdir()) {
            File file = new File(dir, ".tmp");
            try {
                file.createNewFile();
                return true;
            } catch (Exception unused) {
            }
        }
        return false;
    }
    public static final boolean hasNoWatermark(DownloadInfo downloadInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadInfo, "<this>");
        // For example, the ID "abc_no_watermark" gives true.
        return downloadInfo.getId().endsWith("_no_watermark");
    }
  public static boolean equalsNullable(Object left, Object right) {
    // Two nulls count as equal, but a null left against a non-null right does not.
    return left == right || (left != null && left.equals(right));
  }

}
