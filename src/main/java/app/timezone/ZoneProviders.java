/*
 * Supplies the zone rules providers as an iterator over a one-element array that holds a new
 * DefaultZoneRulesProvider.
 */
package app.timezone;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ZoneProviders {

    public static Iterator providers() {
        try {
            return Arrays.asList(
                    new ZoneRulesProvider[]{new DefaultZoneRulesProvider()}
            ).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }
}
