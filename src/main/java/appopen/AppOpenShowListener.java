package appopen;

/**
 * Told of an app-open ad's show by AppOpenShowCallback, which requires one to be set.
 */
public interface AppOpenShowListener {
}
