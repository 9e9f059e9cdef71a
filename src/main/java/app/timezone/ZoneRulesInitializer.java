/*
 * Holds the one-time start-up state for zone rules: a flag that marks whether start-up has run,
 * and a replaceable initializer. ZoneRulesProvider's static block fills the initializer with
 * DefaultInitializer only if it is still unset, then runs it. DefaultInitializer registers each
 * provider from ZoneProviders.
 */
package app.timezone;

import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ZoneRulesInitializer {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Stays null until ZoneRulesProvider loads, so an initializer stored here before then is used
     * in place of the default.
     */
    public static final AtomicReference<ZoneRulesInitializer> initializer = new AtomicReference<>();

    public abstract void initialize();


    public static final class DefaultInitializer extends ZoneRulesInitializer {

        @Override
        public final void initialize() {
            Iterator itr = ZoneProviders.providers();
            while (itr.hasNext()) {
                ZoneRulesProvider provider = (ZoneRulesProvider) itr.next();
                try {
                    ZoneRulesProvider.register(provider);
                } catch (ServiceConfigurationError e) {
                    // Only a ServiceConfigurationError caused by a SecurityException is swallowed,
                    // so that provider is skipped. Any other cause is rethrown.
                    if (!(e.getCause() instanceof SecurityException)) {
                        throw e;
                    }
                }
            }
        }
    }
}
