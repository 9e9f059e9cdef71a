/*
 * Serves as three unrelated callbacks that read the two constructor arguments as different types.
 * apply fetches eligible in-app messaging campaigns over a blocking gRPC call. It builds a request
 * from the app id, the impression list, device signals and installation credentials, sends it with
 * a 30 second deadline, and bounds the response's expiry. invoke hands an event to a listener. c
 * looks up a cached file for a URL and emits it if present before completing.
 */
package app.ads4;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class CampaignFetcher implements fm.o_2, fc.q.a_2, km.d_2
{
    public final Object sdkSettings;
    public final Object config;

    @Override
    public final Object apply(Object obj)
    {
        // For apply, config must be the manager, sdkSettings the impression source and the
        // argument the installation; any other types throw ClassCastException.
        bh.m0_2 manager = (bh.m0_2) this.config;
        ci.b_2 impressions = (ci.b_2) this.sdkSettings;
        bh.o0_2 installation = (bh.o0_2) obj;

        bh.c_2 client = manager.e;
        w8.l_2.i("Fetching campaigns from service.");

        bh.v0_2 providerSetup = client.e;

        // Provider setup failures of either caught type are only printed, and the fetch continues.
        try {
            ld.a_2.a(providerSetup.a);
        }
        catch (mc.g_2 ex) {
            ex.printStackTrace();
        }
        catch (mc.h_2 ex) {
            ex.printStackTrace();
        }

        bh.t_2 grpcClient = client.a.get();

        di.w_2.a_2 requestBuilder = ci.d_2.C();

        nf.d_2 app = client.b;
        app.a();
        String appId = app.c.e;
        // Every field below is written the same way: l() on the builder, then a static setter on
        // the builder's d message.
        requestBuilder.l();
        ci.d_2.x((ci.d_2) requestBuilder.d, appId);

        List<ci.a_2> impressionItems = impressions.y();
        requestBuilder.l();
        ci.d_2.y((ci.d_2) requestBuilder.d, impressionItems);

        di.w_2.a_2 signalsBuilder = mf.a_2.B();

        // Signals are the SDK level as a string (for example "33"), the default locale such as
        // "en_US", and the default time zone id.
        String valueOf = String.valueOf(Build.VERSION.SDK_INT);
        signalsBuilder.l();
        mf.a_2.z((mf.a_2) signalsBuilder.d, valueOf);

        String locale = Locale.getDefault().toString();
        signalsBuilder.l();
        mf.a_2.A((mf.a_2) signalsBuilder.d, locale);

        String timeZoneId = TimeZone.getDefault().getID();
        signalsBuilder.l();
        mf.a_2.y((mf.a_2) signalsBuilder.d, timeZoneId);

        String versionName;
        try {
            versionName = client.c.getPackageManager().getPackageInfo(client.c.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            w8.l_2.h("Error finding versionName : " +
                    e.getMessage());
            versionName = null;
        }

        // The version name is added only when the package lookup succeeded and returned a
        // non-empty name.
        if (!TextUtils.isEmpty(versionName)) {
            signalsBuilder.l();
            mf.a_2.x((mf.a_2) signalsBuilder.d, versionName);
        }

        mf.a_2 signals = (mf.a_2) signalsBuilder.j();

        requestBuilder.l();
        ci.d_2.z((ci.d_2) requestBuilder.d, signals);

        di.w_2.a_2 clientInfoBuilder = ci.c_2.A();

        nf.d_2 clientApp = client.b;
        clientApp.a();
        String clientKey = clientApp.c.b;
        clientInfoBuilder.l();
        ci.c_2.x((ci.c_2) clientInfoBuilder.d, clientKey);

        String installationId = installation.a();
        clientInfoBuilder.l();
        ci.c_2.y((ci.c_2) clientInfoBuilder.d, installationId);

        // The installation supplies both the id and, through b(), the token string.
        String installationToken = installation.b().a();
        clientInfoBuilder.l();
        ci.c_2.z((ci.c_2) clientInfoBuilder.d, installationToken);

        ci.c_2 clientInfo = (ci.c_2) clientInfoBuilder.j();
        requestBuilder.l();
        ci.d_2.A((ci.d_2) requestBuilder.d, clientInfo);

        ci.d_2 request = (ci.d_2) requestBuilder.j();
        cm.b_2 stub = grpcClient.a;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        wl.d_2 channel = stub.a;
        wl.c_2 stubOptions = stub.b;

        wl.r_2.a_2 ticker = wl.r_2.f;

        Objects.requireNonNull(timeUnit, "units");
        // 30000 ms, that is 30 seconds, converted to 30,000,000,000 ns for the call deadline.
        wl.r_2 deadline = new wl.r_2(timeUnit.toNanos(30000L));

        wl.c_2 timedOptions = new wl.c_2(stubOptions);
        timedOptions.a = deadline;

        w2.w_2.m(channel, "channel");

        wl.q0_2<ci.d_2, ci.e_2> method = ci.g_2.a;

        // The method descriptor is built once and cached in ci.g_2.a; the second check under the
        // class lock stops concurrent first calls from building two descriptors.
        if (method == null)
        {
            synchronized (ci.g_2.class)
            {
                method = ci.g_2.a;
                if (method == null) {
                    wl.q0_2.b_2 methodType = wl.q0_2.b_2.UNARY;
                    String fullName = wl.q0_2.a("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                            "FetchEligibleCampaigns");
                    ci.d_2 defaultRequest = ci.d_2.B();
                    di.o_2 registry = bm.b_2.a;
                    bm.b_2.a_2 requestMarshaller = new bm.b_2.a_2<>(defaultRequest);
                    ci.e_2 defaultResponse = ci.e_2.y();
                    bm.b_2.a_2 responseMarshaller = new bm.b_2.a_2<>(defaultResponse);

                    method = new wl.q0_2<>(methodType, fullName, requestMarshaller, responseMarshaller, true);
                    ci.g_2.a = method;
                }
            }
        }

        Logger logger = cm.c_2.a;
        cm.c_2.d_2 executor = new cm.c_2.d_2();
        wl.c_2 blockingOptions = timedOptions.e(cm.c_2.b, cm.c_2.c_3.BLOCKING);

        wl.c_2 callOptions = new wl.c_2(blockingOptions);
        callOptions.b = executor;

        // The loop calls executor.d() until the future completes. An interrupt cancels the call
        // with "Thread interrupted" but the loop keeps waiting, and finally restores the thread's
        // interrupt flag.
        wl.f_2 call = channel.h(method, callOptions);

        ci.e_2 response;
        boolean interrupted = false;
        try {
            kf.d_2 future = cm.c_2.b(call, request);
            while (!((kf.a_2) future).isDone())
            {
                try {
                    executor.d();
                } catch (InterruptedException ex) {
                    interrupted = true;
                    call.a("Thread interrupted", ex);
                }
            }
            response = (ci.e_2) cm.c_2.c(future);
        } catch (RuntimeException ex) {
            // Any runtime exception or Error is passed to cm.c_2.a together with the call.
            cm.c_2.a(call, ex);
            throw null;
        } catch (Error ex) {
            cm.c_2.a(call, ex);
            throw null;
        } finally {
            if (interrupted)
            {
                Thread.currentThread().interrupt();
            }
        }

        long expiry = response.z();
        long now = client.d.a();

        // The server expiry is kept only when it lies between one minute and three days after now;
        // e.g. with now = 0, any expiry from 60,000 to 259,200,000 ms is returned unchanged.
        if (expiry >= TimeUnit.MINUTES.toMillis(1L) + now) {
            long currentExpiry = response.z();
            long currentNow = client.d.a();
            if (currentExpiry <= TimeUnit.DAYS.toMillis(3L) + currentNow) {
                return response;
            }
        }

        // Otherwise the response is rebuilt with expiry one day after the current time, i.e. now +
        // 86,400,000 ms.
        di.w_2.a_2 responseBuilder = (ci.e_2.a_2) response.c();

        long updateNow = client.d.a();
        long newExpiry = (TimeUnit.DAYS.toMillis(1L) + updateNow);

        responseBuilder.l();
        ci.e_2.x((ci.e_2) responseBuilder.d, newExpiry);

        response = (ci.e_2) responseBuilder.j();
        return response;
    }

    @Override
    public final void invoke(Object obj)
    {
        // For invoke, sdkSettings must be the event and the argument the listener; the listener
        // gets the event, then A0().
        gc.r_2 event = (gc.r_2) sdkSettings;
        oa.b_2 listener = (oa.b_2) obj;
        listener.a(event);
        int count = event.c;
        listener.A0();
    }

    @Override
    public final void c(fm.n_2 emitter)
    {
        // For c, config is the image request and sdkSettings the URL; the cache file is named by
        // AssetCache.cacheKey(url) inside the cache directory.
        ImageRequest imageRequest = (ImageRequest)config;
        String url = (String) sdkSettings;
        AssetCache assetCache = AssetCache.getInstance(imageRequest.context);
        String nCacheKey = AssetCache.cacheKey(url);
        File file = new File(assetCache.getCacheDirPath(), nCacheKey);
        // A missing file emits nothing but still completes, so subscribers see an empty result
        // rather than an error.
        if(file.exists()) {
            ((sm.e_2.a_2) emitter).b(file);
        }
        ((sm.e_2.a_2) emitter).e();
    }

    /**
     * Arguments come in the order config, then sdkSettings.
     */
    public CampaignFetcher(Object config, Object sdkSettings)
    {
        this.config = config;
        this.sdkSettings = sdkSettings;
    }
}
