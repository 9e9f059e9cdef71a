/*
 * Prepares and opens web pages in custom tabs. Construction runs choosePackage, which picks a
 * browser package offering the custom tabs service, caches the choice in PackageHolder and binds
 * to it. The helper acts as its own ConnectionCallback, whose onConnected and onClosed set or
 * clear the client. openUrl uses the client only for a prefetch hint, or retries binding when the
 * client is absent or not warmed up. launchInBrowser opens the page with whatever session
 * getSession can supply, and getInstance lazily creates one shared instance.
 */
package app.ads4;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import ed.PackageHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class CustomTabsHelper implements ConnectionCallback {
    /**
     * Client from the connected service; null before connecting and after onClosed.
     */
    public CustomTabsClient session;

    public SessionConnection connection;

    public static CustomTabsHelper instance;

    /**
     * True only when warmup succeeded on the current client.
     */
    public boolean bound;

    public String packageName;

    public CustomTabsSession customTabsSession;

    /**
     * The context of the first call is used to pick the package and bind; later calls ignore their
     * context.
     */
    public static CustomTabsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CustomTabsHelper(context);
        }
        return instance;
    }

    @Override
    public final void onClosed() {
        session = null;
    }

    @Override
    public final void onConnected(CustomTabsClient client) {
        this.session = client;
        this.bound = false;
        try {
            this.bound = client.warmup(0L);
        } catch (RuntimeException e) {
        }
    }

    public CustomTabsHelper(Context context) {
        choosePackage(context);
    }

    /**
     * Reuses one session per client. When the client is gone the cached session is dropped and
     * null is returned, and newSession may also return null.
     */
    public final CustomTabsSession getSession() {
        if (session == null) {
            customTabsSession = null;
        } else if (customTabsSession == null) {
            customTabsSession = session.newSession(new SessionCallback());
            new WeakReference(customTabsSession);
        }

        return customTabsSession;
    }

    public final void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Without a connected service, bind to it first.
        if (session == null || !bound) {
            // The URL given in this call is not queued; it is dropped while binding starts.
            choosePackage(context);
        } else {
            url = url.trim();

            this.url = Uri.parse(url);
            CustomTabsSession session = getSession();
            // getSession can return null even with a client, so both checks guard mayLaunchUrl.
            if (this.session != null && session != null) {
                final Bundle extras = new Bundle();
                // mayLaunchUrl adds the session id extra ("android.support.customtabs.extra.SESSION_ID")
                // only when the session has one.

                try {
                    // mayLaunchUrl is only a hint; a runtime exception from the service is ignored
                    // and nothing is opened.
                    session.mayLaunchUrl(this.url, extras, null);
                } catch (RuntimeException e) {
                }
            }
            return;
        }
    }

    public static final class SessionCallback extends CustomTabsCallback {
    }

    /**
     * When nothing is connected, getSession returns null and the intent is built without a
     * session, so the tab is not tied to the warmed-up client.
     */
    public final void launchInBrowser(Context context, String str) {
        try {
            final CustomTabsSession request = getSession();
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(request);

            final CustomTabsIntent intent = builder.build();

            if (!(context instanceof Activity)) {
                // Starting an activity from a non-activity context requires a new task.
                intent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            str = str.trim();
            intent.launchUrl(context, Uri.parse(str));
        } catch (ActivityNotFoundException e) {
            // Only a missing browser is handled here.
            str = "Sorry, we couldn\'t find any browser app";
            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Last URL handed to mayLaunchUrl by openUrl.
     */
    public Uri url;

    /**
     * Picks the package that supports custom tabs, caches it and binds to its service.
     */
    public final void choosePackage(Context context) {
        // PackageHolder.cachedPackage is shared by all instances. A null value, including the
        // result of a scan that found nothing, makes every call scan again.
        String packageName = PackageHolder.cachedPackage;
        if (packageName == null) {
            // The placeholder web address only selects apps that handle web VIEW intents.
            final Intent activityIntent = new Intent(
                    Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
            final Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");

            final PackageManager pm = context.getPackageManager();

            // Get default VIEW intent handler.
            final ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0);
            String defaultViewHandlerPackageName = null;
            if (defaultViewHandlerInfo != null) {
                defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName;
            }

            // Get all apps that can handle VIEW intents.
            final List<ResolveInfo> resolvedActivityList =
                    pm.queryIntentActivities(activityIntent, 0);
            final List<String> packagesSupportingCustomTabs = new ArrayList<>();
            // The same service intent is reused, retargeted to each candidate package in turn.
            for (final ResolveInfo info : resolvedActivityList) {
                serviceIntent.setPackage(info.activityInfo.packageName);
                // Check if the given package is interested in CustomTabsService
                if (pm.resolveService(serviceIntent, 0) != null) {
                    packagesSupportingCustomTabs.add((info.activityInfo.packageName));
                }
            }

            // With no candidates the cache stays null and no binding happens below; with exactly
            // one, it is chosen whatever the default handler is.
            if (packagesSupportingCustomTabs.isEmpty()) {
                PackageHolder.cachedPackage = null;
            } else if (packagesSupportingCustomTabs.size() == 1) {
                final String chromePackage = packagesSupportingCustomTabs.get(0);
                PackageHolder.cachedPackage = chromePackage;
            } else {
                // Set when any resolved handler declares both a data authority and a data path;
                // the default handler is then passed over in favour of the fixed list.
                boolean extraBooleanFlag = false;
                if (!TextUtils.isEmpty(defaultViewHandlerPackageName)) {
                    try {
                        // Look for handlers whose filters only serve specific links.
                        final List<ResolveInfo> resolvers =
                                context.getPackageManager().queryIntentActivities(activityIntent, PackageManager.GET_RESOLVED_FILTER);

                        if (resolvers != null && resolvers.size() != 0) {
                            for (final ResolveInfo resolver : resolvers) {
                                final IntentFilter filter = resolver.filter;
                                if (filter == null) {
                                    continue;
                                }
                                if (filter.countDataAuthorities() == 0
                                        || filter.countDataPaths() == 0) {
                                    continue;
                                }
                                if (resolver.activityInfo == null) {
                                    continue;
                                }

                                extraBooleanFlag = true;
                                break;
                            }
                        }
                    } catch (final RuntimeException e) {
                        Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
                    }
                }
                // Example: candidates A and B with default handler B and no specific-link handlers
                // picks B; if the default is C, which is not a candidate, the fixed list below is
                // searched.
                if (!TextUtils.isEmpty(defaultViewHandlerPackageName)
                        && !extraBooleanFlag
                        && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
                    PackageHolder.cachedPackage = defaultViewHandlerPackageName;
                } else {
                    // Otherwise take the first Chrome build that supports custom tabs.
                    final String[] stablePackages = new String[]{"com.android.chrome", "com.chrome.beta", "com.chrome.dev", "com.google.android.apps.chrome"};
                    for (final String stablePackage : stablePackages) {
                        if (packagesSupportingCustomTabs.contains(stablePackage)) {
                            PackageHolder.cachedPackage = stablePackage;
                            break;
                        }
                    }
                }
            }
            packageName = PackageHolder.cachedPackage;
        }

        // Stored even when null, so packageName reflects the latest choice.
        this.packageName = packageName;

        // Binds only when there is no session, no pending connection and a package is known. The
        // connection is dropped when binding fails.
        if (session == null && connection == null && !TextUtils.isEmpty(packageName)) {
            connection = new SessionConnection(this);
            // Binding uses the application context so the connection is not tied to the caller's
            // lifetime; SessionConnection is given this helper as its callback.
            final boolean hasService = CustomTabsClient.bindCustomTabsService(context.getApplicationContext(), this.packageName, connection);
            if (!hasService) {
                // Clearing the connection lets a later choosePackage try binding again.
                connection = null;
            }
        }
    }

}
