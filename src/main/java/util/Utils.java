/*
 * Static helpers: a content-media URI test, string interleaving, null-tolerant equality, and JSON
 * serialization of SubscriptionInfo lists. As a Task Continuation, then maps a finished task to
 * whether it succeeded. The three static instances are separate objects with identical behaviour.
 */
package util;

import android.net.Uri;

import app.billing.SubscriptionInfo;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Utils implements Continuation {
    public static final Utils INSTANCE = new Utils();
    public static final Utils SHARED = new Utils();
    public static final Utils DEFAULT = new Utils();

    public static boolean isMediaUri(Uri uri) {
        // True only for content URIs whose authority is exactly "media"; a null URI gives false.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static String interleave(String str, String str2) {
        // str must be as long as str2 or one character longer: interleave("ace", "bd") gives
        // "abcde", while ("ab", "abc") throws.
        int length = str.length() - str2.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb;
        int capacity;
        capacity = str.length();
        sb = new StringBuilder(capacity + str2.length());
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            // Skips the last step when str is one character longer.
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        return sb.toString();
    }

    public static final String toJson(List list) {
        try {
            String str;
            Intrinsics.checkNotNullParameter(list, "<this>");
            JSONArray jSONArray = new JSONArray();
            // Every element must be a SubscriptionInfo, or the loop throws ClassCastException.
            for (SubscriptionInfo subscriptionInfo : (List<SubscriptionInfo>) list) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("productId", subscriptionInfo.getProductId());
                jSONObject.put("productType", subscriptionInfo.getProductType());
                jSONObject.put("isAutoRenewal", subscriptionInfo.isAutoRenewal());
                jSONObject.put("purchaseState", subscriptionInfo.getPurchaseState());
                jSONObject.put("purchaseTime", subscriptionInfo.getPurchaseTime());
                jSONObject.put("expiryTime", subscriptionInfo.getExpiryTime());
                jSONObject.put("billingPeriod", subscriptionInfo.getBillingPeriod());
                jSONObject.put("formattedPrice", subscriptionInfo.getFormattedPrice());
                jSONObject.put("priceAmountMicros", subscriptionInfo.getPriceAmountMicros());
                jSONObject.put("isPremium", subscriptionInfo.isPremium());
                jSONObject.put("isNoAds", subscriptionInfo.isNoAds());
                str = jSONObject.toString();
                Intrinsics.checkNotNullExpressionValue(str, "jsonObject.toString()");
                // Each object is added as a JSON string, so the output is an array of quoted JSON
                // texts rather than nested objects.
                jSONArray.put(str);
            }
            str = jSONArray.toString();
            Intrinsics.checkNotNullExpressionValue(str, "jsonArray.toString()");
            return str;
        } catch (Throwable throwable) {
            // Rethrows any failure, including a checked JSONException, unchanged and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    public static boolean equal(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        // A null obj with a non-null obj2 gives false; a non-null obj with a null obj2 is left to
        // equals.
        if (obj == null) {
            return false;
        }
        return obj.equals(obj2);
    }

    @Override
    public Object then(Task task) {
        // Yields Boolean.TRUE or Boolean.FALSE from the task's success flag; the task's result is
        // never read.
        return Boolean.valueOf(task.isSuccessful());
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that declares none; the
     * RuntimeException return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
