package ed;

/**
 * Holds the package chosen for custom tabs, so the search runs only while it is null.
 */
public final class PackageHolder {
    public static String cachedPackage;
}
