package app.support;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import app.review.AppSettings;
import app.subscription.dialog.SubDialogNames;

import com.example.tiktok.screen.dialog.subscription.lifetime.SaleLifetimeDialog;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.util.zze;

import ed.ab_2;
import ed.bb_2;

import prefs.AppPrefs;

import java.util.List;

import kd.w0_2;
import kd.x0_2;
import kd.y0_2;

import org.json.JSONException;
import org.json.JSONObject;

import yc.al1;
import yc.dn0;
import yc.r21;
import yc.wd0;

public class LifetimeSaleHelper implements w0_2, dn0, al1 {

    public static final LifetimeSaleHelper helperInstance;
    public static final LifetimeSaleHelper clientInstance;
    public static final LifetimeSaleHelper signalsInstance;
    public static final wd0 workerPool;
    public static final r21 taskQueue;
    public static SignalsComponent signalsComponent;

    public static final int[] channelConfigs = new int[]{1,2,2,2,2,3,3,4,4,5,6,6,6,7,8,8};

    public static final int[] sampleRates = new int[]{-1,8000,16000,32000,-1,-1,11025,22050,44100,-1,-1,12000,24000,48000,-1,-1};

    public static final int[] bitrates = new int[]{64,112,128,192,224,256,384,448,512,640,768,896,1024,1152,1280,1536,1920,2048,2304,2560,2688,2816,2823,2944,3072,3840,4096,6144,7680};

    static {
        helperInstance = new LifetimeSaleHelper();
        clientInstance = new LifetimeSaleHelper();
        workerPool = new wd0(2);
        signalsInstance = new LifetimeSaleHelper();
        taskQueue = new r21(1);
    }


    /**
     * When checkAds is true, both preference checks are skipped and only the duplicate-tag check
     * applies.
     */
    public static final void showLifetimeSaleDialog(FragmentManager fragmentManager, boolean checkAds, int percent, String priceFormat, on.l_2 onResultCallback) {
        lh.b_2.e(fragmentManager, "<this>");
        lh.b_2.e(priceFormat, "priceFormat");
        if (!checkAds) {
            List<String> list = AppSettings.mediaPermissions;
            SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
            // Preferences must be initialized before this call; otherwise it throws instead of
            // skipping the dialog.
            if (sharedPreferences == null) {
                lh.b_2.j("sharedPreferences");
                throw null;
            }
            // The flag defaults to true, so a missing key still allows the dialog.
            if (!sharedPreferences.getBoolean("SHOW_SUBSCRIPTION_LIFETIME", true)) {
                return;
            }
            SharedPreferences sharedPreferences2 = AppPrefs.sharedPreferences;
            if (sharedPreferences2 == null) {
                lh.b_2.j("sharedPreferences");
                throw null;
            }
            // At least 5 counted downloads are needed, e.g. a count of 4 returns without showing
            // anything.
            if (sharedPreferences2.getInt("COUNT_ALL_DOWNLOADED", 0) < 5) {
                return;
            }
        }
        String str = SubDialogNames.saleAdsDialogName;
        String tag = SubDialogNames.saleLifetimeDialogName;
        // An existing fragment with this tag means the dialog is already showing, so no second
        // copy is added.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            SharedPreferences sharedPreferences3 = AppPrefs.sharedPreferences;
            if (sharedPreferences3 == null) {
                lh.b_2.j("sharedPreferences");
                throw null;
            }
            // The counter resets only when a dialog is actually shown, so five more downloads are
            // needed before the next one.
            sharedPreferences3.edit().putInt("COUNT_ALL_DOWNLOADED", 0).apply();
            SaleLifetimeDialog.Companion companion = SaleLifetimeDialog.Companion;
            SaleLifetimeDialog saleLifetimeDialog = new SaleLifetimeDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("percent", percent);
            bundle.putString("priceFormat", priceFormat);
            saleLifetimeDialog.setArguments(bundle);
            saleLifetimeDialog.onResultCallback = onResultCallback;
            saleLifetimeDialog.show(fragmentManager, tag);
        }
    }

    public static void logWarning(String str) {
        // Level 5 is Log.WARN; nothing is written unless the tag is loggable at that level.
        if (Log.isLoggable("InstallReferrerClient", 5)) {
            Log.w("InstallReferrerClient", str);
        }
    }

    public static void logVerbose(String str) {
        // Level 2 is Log.VERBOSE, so this is usually silent unless verbose logging is enabled for
        // the tag.
        if (Log.isLoggable("InstallReferrerClient", 2)) {
            Log.v("InstallReferrerClient", str);
        }
    }

    /**
     * cls is only read when obj is null, and the message names its canonical class.
     */
    public static void requireSet(Object obj, @SuppressWarnings("rawtypes") Class cls) {
        if (obj == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }

    @Override
    public Object zza_2() {
        x0_2 urlUtil = y0_2.b;
        // The result is cast to int and returned boxed as an Integer.
        return (int) ((bb_2) ab_2.d.c.zza()).zza();
    }

    @Override
    public Object zza_3(Object signalsJson) throws JSONException {
        // The input must be a JSONObject. toString(2) may throw JSONException, and the same object
        // is returned unchanged.
        JSONObject jSONObject = (JSONObject) signalsJson;
        zze.zza("GMS AdRequest Signals: ");
        zze.zza(jSONObject.toString(2));
        return jSONObject;
    }

    @Override
    public void zza(Object adClickable) {
        // The argument must be a zza, or a ClassCastException is thrown.
        zza adClickListener = (zza) adClickable;
        adClickListener.onAdClicked();
    }
}
