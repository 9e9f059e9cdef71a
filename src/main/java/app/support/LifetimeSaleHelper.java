/*
 * Decides whether to show `SaleLifetimeDialog` and shows it, reading `AppPrefs.sharedPreferences`,
 * which must be initialized beforehand. It also holds two `InstallReferrerClient` logging helpers
 * and a null-argument guard. The dialog path resets the `COUNT_ALL_DOWNLOADED` counter on each
 * showing, so the threshold check applies again from zero.
 */
package app.support;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import app.review.AppSettings;
import app.subscription.dialog.SubDialogNames;

import com.example.tiktok.screen.dialog.subscription.lifetime.SaleLifetimeDialog;

import prefs.AppPrefs;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class LifetimeSaleHelper {

    public static final LifetimeSaleHelper helperInstance;
    public static final LifetimeSaleHelper clientInstance;
    public static final LifetimeSaleHelper signalsInstance;

    public static final int[] channelConfigs = new int[]{1,2,2,2,2,3,3,4,4,5,6,6,6,7,8,8};

    public static final int[] sampleRates = new int[]{-1,8000,16000,32000,-1,-1,11025,22050,44100,-1,-1,12000,24000,48000,-1,-1};

    public static final int[] bitrates = new int[]{64,112,128,192,224,256,384,448,512,640,768,896,1024,1152,1280,1536,1920,2048,2304,2560,2688,2816,2823,2944,3072,3840,4096,6144,7680};

    static {
        helperInstance = new LifetimeSaleHelper();
        clientInstance = new LifetimeSaleHelper();
        signalsInstance = new LifetimeSaleHelper();
    }


    /**
     * Passing `checkAds` as true skips both preference checks. Either way, the dialog is shown
     * only when no fragment with its tag is already attached.
     */
    public static final void showLifetimeSaleDialog(FragmentManager fragmentManager, boolean checkAds, int percent, String priceFormat, Function1<? super Boolean, Unit> onResultCallback) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        Intrinsics.checkNotNullParameter(priceFormat, "priceFormat");
        if (!checkAds) {
            List<String> list = AppSettings.INSTANCE.getMediaPermissions();
            SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
            // An uninitialized `AppPrefs.sharedPreferences` throws
            // `UninitializedPropertyAccessException`; the `throw null` after it is never reached.
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            // A missing key counts as enabled (default true), so the offer is suppressed only when
            // the flag has been stored as false.
            if (!sharedPreferences.getBoolean("SHOW_SUBSCRIPTION_LIFETIME", true)) {
                return;
            }
            SharedPreferences sharedPreferences2 = AppPrefs.sharedPreferences;
            if (sharedPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            // A missing counter reads as 0. For example, with 4 stored the method returns, while 5
            // lets it continue.
            if (sharedPreferences2.getInt("COUNT_ALL_DOWNLOADED", 0) < 5) {
                return;
            }
        }
        String str = SubDialogNames.INSTANCE.getSaleAdsDialogName();
        String tag = SubDialogNames.INSTANCE.getSaleLifetimeDialogName();
        // Looking up the tag keeps a second copy from being stacked on top of one already showing.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            SharedPreferences sharedPreferences3 = AppPrefs.sharedPreferences;
            if (sharedPreferences3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            // The counter is reset before the dialog is shown. `apply` writes asynchronously, but
            // later reads through the same `SharedPreferences` already see 0.
            sharedPreferences3.edit().putInt("COUNT_ALL_DOWNLOADED", 0).apply();
            SaleLifetimeDialog.Companion companion = SaleLifetimeDialog.Companion;
            SaleLifetimeDialog saleLifetimeDialog = new SaleLifetimeDialog();
            Bundle bundle = new Bundle();
            // `percent` and `priceFormat` go into the fragment's argument bundle under these keys.
            bundle.putInt("percent", percent);
            bundle.putString("priceFormat", priceFormat);
            saleLifetimeDialog.setArguments(bundle);
            saleLifetimeDialog.setOnResultCallback(onResultCallback);
            saleLifetimeDialog.show(fragmentManager, tag);
        }
    }

    public static void logWarning(String str) {
        // Level 5 is `Log.WARN`; the message is dropped unless that level is loggable for the tag.
        if (Log.isLoggable("InstallReferrerClient", 5)) {
            Log.w("InstallReferrerClient", str);
        }
    }

    public static void logVerbose(String str) {
        // Level 2 is `Log.VERBOSE`, so this is silent unless verbose logging is enabled.
        if (Log.isLoggable("InstallReferrerClient", 2)) {
            Log.v("InstallReferrerClient", str);
        }
    }

    /**
     * Throws only when `obj` is null, naming the class by its canonical name, for example
     * `Outer.Inner` for a nested class. For local or anonymous classes that name is null, so the
     * message reads "null must be set".
     */
    public static void requireSet(Object obj, @SuppressWarnings("rawtypes") Class cls) {
        if (obj == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }
}
