package ads.remote;

/**
 * Waits for the country lookup (ads.fetch.CountryLookupTask) to end; the lookup then sends the
 * ad request it carries.
 */
public interface CountryCallback {
}
