/*
 * Sets the WebView force-dark value through the support-library boundary interface when the
 * feature check passes, and throws UnsupportedOperationException otherwise. The framework
 * WebSettings is converted before setForceDark receives i unchanged.
 */
package webkit;

import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import f2.e_2;
import f2.f_2;

import java.util.Objects;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public final class WebSettingsCompat {
    @Deprecated
    public static void setForceDark(@NonNull WebSettings webSettings, int i) {
        f2.a_2 feature = e_2.a;
        Objects.requireNonNull(feature);
        if (feature.d()) {
            uo.a_2.a(WebSettingsBoundaryInterface.class, f_2.a_2.a.a.convertSettings(webSettings)).setForceDark(i);
            return;
        }
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
