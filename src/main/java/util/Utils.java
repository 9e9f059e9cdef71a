package util;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;

import app.billing.SubscriptionInfo;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import ed.e5_2;
import ed.f4_2;
import ed.f_2;
import ed.h_2;
import ed.i_2;
import ed.j_2;
import ed.p_2;
import ed.xa_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import kd.w0_2;
import kd.x0_2;
import kd.y0_2;

import lh.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import yc.dn0;
import yc.fh1;
import yc.j50;
import yc.kc2;
import yc.qi1;
import yc.us1;
import yc.vm0;
import yc.vs1;

/**
 * Holds no fields, so the three shared instances behave alike.
 */
public final class Utils implements w0_2, dn0, Continuation {
    public static final Utils INSTANCE = new Utils();
    public static final Utils SHARED = new Utils();
    public static final Utils DEFAULT = new Utils();

    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Alternates characters, starting with str. Example: "ace" and "bd" give "abcde".
     */
    public static String interleave(String str, String str2) {
        int length = str.length() - str2.length();
        // str must be as long as str2 or one longer. Otherwise str2's extra characters would be
        // dropped, or str characters would end up adjacent.
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb;
        int capacity;
        capacity = str.length();
        sb = new StringBuilder(capacity + str2.length());
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Elements must be SubscriptionInfo, or the cast throws ClassCastException. A JSONException
     * from put escapes unchecked through sneakyThrow.
     */
    public static final String toJson(List list) {
        try {
            String str;
            Intrinsics.checkNotNullParameter(list, "<this>");
            JSONArray jSONArray = new JSONArray();
            for (SubscriptionInfo subscriptionInfo : (List<SubscriptionInfo>) list) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("productId", subscriptionInfo.productId);
                jSONObject.put("productType", subscriptionInfo.productType);
                jSONObject.put("isAutoRenewal", subscriptionInfo.isAutoRenewal);
                jSONObject.put("purchaseState", subscriptionInfo.purchaseState);
                jSONObject.put("purchaseTime", subscriptionInfo.purchaseTime);
                jSONObject.put("expiryTime", subscriptionInfo.expiryTime);
                jSONObject.put("billingPeriod", subscriptionInfo.billingPeriod);
                jSONObject.put("formattedPrice", subscriptionInfo.formattedPrice);
                jSONObject.put("priceAmountMicros", subscriptionInfo.priceAmountMicros);
                jSONObject.put("isPremium", subscriptionInfo.isPremium);
                jSONObject.put("isNoAds", subscriptionInfo.isNoAds);
                // Each entry is stored as a string holding the object's JSON text, not as a nested
                // object, so readers must parse each entry again.
                str = jSONObject.toString();
                Intrinsics.checkNotNullExpressionValue(str, "jsonObject.toString()");
                jSONArray.put(str);
            }
            str = jSONArray.toString();
            Intrinsics.checkNotNullExpressionValue(str, "jsonArray.toString()");
            return str;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Keeps list order. Entries with c set become FLUID and their a and b are ignored.
     */
    public static zzq toAdSizeParcel(Context context, List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            qi1 size = (qi1) it.next();
            if (size.c) {
                arrayList.add(AdSize.FLUID);
            } else {
                arrayList.add(new AdSize(size.a, size.b));
            }
        }
        AdSize[] adSizes = (AdSize[]) arrayList.toArray(new AdSize[arrayList.size()]);
        zzq zzq = new zzq(context, adSizes);
        return zzq;
    }

    /**
     * Quote, apostrophe, backslash and the listed control bytes get backslash escapes. Printable
     * ASCII from 32 to 126 passes through unchanged.
     */
    public static String escapeBytes(kc2 bytes) {
        StringBuilder stringBuilder = new StringBuilder(bytes.i());
        for (int i = 0; i < bytes.i(); i++) {
            byte b = bytes.f(i);
            if (b == 34) {
                stringBuilder.append("\\\"");
            } else if (b == 39) {
                stringBuilder.append("\\'");
            } else if (b == 92) {
                stringBuilder.append("\\\\");
            } else {
                switch (b) {
                    case 7:
                        stringBuilder.append("\\a");
                        break;
                    case 8:
                        stringBuilder.append("\\b");
                        break;
                    case 9:
                        stringBuilder.append("\\t");
                        break;
                    case 10:
                        stringBuilder.append("\\n");
                        break;
                    case 11:
                        stringBuilder.append("\\v");
                        break;
                    case 12:
                        stringBuilder.append("\\f");
                        break;
                    case 13:
                        stringBuilder.append("\\r");
                        break;
                    default:
                        if (b >= 32 && b <= 126) {
                            stringBuilder.append((char) b);
                            break;
                        }
                        // Non-printable bytes become a three-digit octal escape.
                        stringBuilder.append('\\');
                        // b is a signed byte, so >>> works on its sign-extended int value. The
                        // masks 3, 7 and 7 keep only the low eight bits. Example: byte 0xFF gives
                        // \377 and byte 0x01 gives \001.
                        stringBuilder.append((char) (((b >>> 6) & 3) + 48));
                        stringBuilder.append((char) (((b >>> 3) & 7) + 48));
                        stringBuilder.append((char) ((b & 7) + 48));
                        break;
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Does nothing while no listener is set. Remote and null-pointer failures are logged and not
     * rethrown; any other exception propagates.
     */
    public static void invokeListener(AtomicReference atomicReference, fh1 call) {
        Object obj;
        obj = atomicReference.get();
        if (obj == null) {
            return;
        }
        try {
            call.zza(obj);
        } catch (RemoteException e) {
            j50.zzl("#007 Could not call remote method.", e);
        } catch (NullPointerException e) {
            j50.zzk("NullPointerException occurs when invoking a method from a delegating listener.", e);
        }
    }

    /**
     * Visits only indexes where s is true, passing element, index and array. A result equal to
     * bool ends the scan and returns what was gathered so far. When bool2 is set, only results
     * equal to it are stored, at their original index.
     */
    public static f_2 filter(f_2 array, f4_2 environment, j_2 function, Boolean bool, Boolean bool2) {
        f_2 result = new f_2();
        Iterator it = array.i();
        while (it.hasNext()) {
            int index = (Integer) it.next();
            if (array.s(index)) {
                p_2 value = function.a(environment, Arrays.asList(new p_2[]{array.g(index), new i_2((double) index), array}));
                if (value.zzg().equals(bool)) {
                    return result;
                }
                if (bool2 != null && !value.zzg().equals(bool2)) {
                    continue;
                }
                result.p(index, value);
            }
        }
        return result;
    }

    /**
     * list holds the callback and an optional initial value, and must be an ArrayList or the cast
     * throws. forward chooses left-to-right or right-to-left order.
     */
    public static p_2 reduce(f_2 array, f4_2 environment, List list, boolean forward) {
        e5_2.i("reduce", 1, list);
        e5_2.j("reduce", 2, list);
        ArrayList arguments = (ArrayList) list;
        p_2 callback = environment.b((p_2) arguments.get(0));
        if (!(callback instanceof j_2)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        p_2 accumulator;
        if (arguments.size() == 2) {
            accumulator = environment.b((p_2) arguments.get(1));
            if (accumulator instanceof h_2) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else {
            // An empty array with no initial value has nothing to seed from.
            if (array.f() == 0) {
                throw new IllegalStateException("Empty array with no initial value error");
            }
            accumulator = null;
        }
        j_2 function = (j_2) callback;
        int length = array.f();
        // Example: length 3 visits 0, 1, 2 forward and 2, 1, 0 backward.
        int index = forward ? 0 : length - 1;
        int end = forward ? length - 1 : 0;
        int step = forward ? 1 : -1;
        // Without an initial value the first visited element seeds the accumulator.
        if (accumulator == null) {
            accumulator = array.g(index);
            index += step;
        }
        // (end - index) * step stays non-negative only until index passes end, in either
        // direction.
        for (; (end - index) * step >= 0; index += step) {
            if (array.s(index)) {
                accumulator = function.a(environment, Arrays.asList(new p_2[]{accumulator, array.g(index), new i_2((double) index), array}));
                if (accumulator instanceof h_2) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
        }
        return accumulator;
    }

    /**
     * first must be non-null. second is passed on unchecked.
     */
    public static us1 combine(us1 first, us1 second) {
        Objects.requireNonNull(first);
        List asList = Arrays.asList(new us1[]{first, second});
        vs1 combined = new vs1(asList);
        return combined;
    }

    /**
     * Reverses toAdSizeParcel's mapping. Fluid sizes become the fixed pair -3, 0 with the flag
     * set; otherwise zze and zzb_2 are copied.
     */
    public static qi1 toAdSize(zzq zzq) {
        qi1 size;
        boolean zzi = zzq.zzi;
        if (zzi) {
            size = new qi1(-3, 0, true);
        } else {
            size = new qi1(zzq.zze, zzq.zzb_2, false);
        }
        return size;
    }

    /**
     * Two nulls are equal, and a null first argument equals nothing else. Otherwise obj's own
     * equals decides.
     */
    public static boolean equal(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        return obj.equals(obj2);
    }

    /**
     * Maps a finished task to its success flag, so a failed task yields false instead of an error.
     */
    @Override
    public Object then(Task task) {
        return Boolean.valueOf(task.isSuccessful());
    }

    @Override
    public Object zza_2() {
        x0_2 holder = y0_2.b;
        return xa_2.d.zza().n();
    }

    /**
     * obj must be a vm0, or the cast throws ClassCastException.
     */
    @Override
    public void zza(Object obj) {
        ((vm0) obj).zze();
    }

    /**
     * Erasure makes the cast unchecked, so a checked exception escapes undeclared. The return type
     * lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
