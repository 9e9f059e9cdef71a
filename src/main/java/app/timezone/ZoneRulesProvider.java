/*
 * Keeps a global list of zone rules providers and a concurrent map from each zone ID to the
 * provider that owns it. Loading this class runs the initializer once, and the initializer fills
 * both through register.
 */
package app.timezone;

import checks.NullChecks;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ZoneRulesProvider {

    public static final CopyOnWriteArrayList<ZoneRulesProvider> providers = new CopyOnWriteArrayList<>();
    /**
     * Sized for 512 entries with a concurrency level of 2. It maps String zone IDs to the provider
     * that registered them.
     */
    public static final ConcurrentHashMap zonesById = new ConcurrentHashMap<>(512, 0.75f, 2);

    // Runs the initializer once, when this class is first loaded
    static {
        // getAndSet checks and sets the flag in one atomic step. If the flag was already set, this
        // block throws and registers nothing again.
        if (!ZoneRulesInitializer.initialized.getAndSet(true)) {
            ZoneRulesInitializer.initializer.compareAndSet(
                    null,
                    new ZoneRulesInitializer.DefaultInitializer()
            );
            ZoneRulesInitializer.initializer.get().initialize();
        } else {
            throw new IllegalStateException("Already initialized");
        }
    }

    /**
     * Claims IDs one at a time with putIfAbsent. A clash throws after the provider's earlier IDs
     * are already mapped, and the provider is then left out of the list.
     */
    public static void register(ZoneRulesProvider zrp) {
        NullChecks.requireNonNull(zrp, "provider");
        Set<String> zoneIds = zrp.zoneIds();
        Iterator itr = zoneIds.iterator();
        while (itr.hasNext()) {
            String zoneId = (String) itr.next();
            NullChecks.requireNonNull(zoneId, "zoneId");
            if (zonesById.putIfAbsent(zoneId, zrp) != null) {
                throw new ZoneRulesException("Unable to register zone as one already registered with that ID: " + zoneId + ", currently loading from provider: " + zrp);
            }
        }
        providers.add(zrp);
    }

    /**
     * Each returned ID must be non-null and must not be claimed by any provider registered
     * earlier.
     */
    public abstract Set<String> zoneIds();
}
