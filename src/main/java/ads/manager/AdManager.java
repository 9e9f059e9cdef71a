package ads.manager;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ads.adapter.AdapterBase;
import ads.mediation.AdNetworks;
import ads.mediation.MediationConfig;
import ads.mediation.NetworkParams;
import ads.mediation.UnitGroup;
import app.support.SignalsConfig;
import callbacks.AdCallback;

/**
 * The mediation's one instance (made by MediationAdInitProvider at process start). It holds the
 * mediation config, initializes every network the config lists, and lets the ad loaders start once
 * that is done. The config is read from the app's asset {@link #CONFIG_ASSET}.
 */
public final class AdManager {

    public static final String CONFIG_ASSET = "mediation_config.json";

    public static AdManager instance;

    /** Waits for the networks to be initialized before a load starts. */
    public interface AdEventListener {
        void onInitializeSuccess();

        void onInitializeFail();
    }

    public final Context context;
    public MediationConfig config;
    /** The ad mediator MainActivity builds for its own ad sources. */
    public Object mediator;

    private boolean initialized;
    private boolean failed;
    private int pendingNetworks;
    private final List<AdEventListener> pending = new ArrayList<>();

    public AdManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        MediationConfig config = null;
        try (InputStream in = this.context.getAssets().open(CONFIG_ASSET)) {
            byte[] bytes = new byte[in.available()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            config = MediationConfig.parse(new JSONObject(new String(bytes, 0, read, "UTF-8")));
        } catch (Exception e) {
            Log.w("MediationAd", "[AdManager] No mediation config: " + e);
        }
        init(config);
    }

    /**
     * Initializes every network of the config; loads wait until each has answered. A null config
     * fails every load.
     */
    public synchronized void init(MediationConfig config) {
        this.config = config;
        initialized = false;
        failed = config == null;
        if (failed) {
            flush();
            return;
        }
        pendingNetworks = config.initParams.size();
        if (pendingNetworks == 0) {
            initialized = true;
            flush();
            return;
        }
        for (NetworkParams params : new ArrayList<>(config.initParams)) {
            AdapterBase adapter = AdNetworks.createAdapter(params.networkId);
            if (adapter == null) {
                onNetworkDone(params.networkId, "no adapter");
                continue;
            }
            adapter.initialize(context, new SignalsConfig(params.params), new NetworkInitCallback(params.networkId));
        }
    }

    final class NetworkInitCallback implements AdCallback {
        final int networkId;
        boolean done;

        NetworkInitCallback(int networkId) {
            this.networkId = networkId;
        }

        @Override
        public void onInitialized() {
            if (!done) {
                done = true;
                onNetworkDone(networkId, null);
            }
        }

        @Override
        public void onInitFailed(String message) {
            if (!done) {
                done = true;
                onNetworkDone(networkId, message);
            }
        }
    }

    private synchronized void onNetworkDone(int networkId, String error) {
        if (error == null) {
            Log.w("MediationAd", "[AdManager] Initialized network = " + AdNetworks.displayName(networkId));
        } else {
            Log.w("MediationAd", "[AdManager] Initialize fail network = " + AdNetworks.displayName(networkId) + " " + error);
        }
        if (--pendingNetworks <= 0 && !initialized) {
            initialized = true;
            flush();
        }
    }

    private void flush() {
        List<AdEventListener> listeners = new ArrayList<>(pending);
        pending.clear();
        for (AdEventListener listener : listeners) {
            enqueue(listener);
        }
    }

    /**
     * Starts the listener's load now if the networks are ready, otherwise once they are.
     */
    public void enqueue(AdEventListener listener) {
        synchronized (this) {
            if (!initialized && !failed) {
                pending.add(listener);
                return;
            }
        }
        if (failed) {
            listener.onInitializeFail();
        } else {
            listener.onInitializeSuccess();
        }
    }

    public UnitGroup getUnitGroup(String adUnitId) {
        if (config == null || adUnitId == null) {
            return null;
        }
        for (UnitGroup group : config.units) {
            if (adUnitId.equals(group.groupId)) {
                return group;
            }
        }
        return null;
    }
}
