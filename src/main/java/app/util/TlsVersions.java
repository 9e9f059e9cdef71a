/*
 * Maps small integer codes to TLS protocol names and joins strings.
 */
package app.util;

public final class TlsVersions {
    public static StringBuilder concat5(String tlsVersion, final String tlsVersion2, String tlsVersion3, String tlsVersion4, final String tlsVersion5) {
        return new StringBuilder().append(tlsVersion).append(tlsVersion2).append(tlsVersion3).append(tlsVersion4).append(tlsVersion5);
    }

    /**
     * Codes run from newest to oldest: 1 gives TLSv1.3, 2 gives TLSv1.2, and so on down to 5 for
     * SSLv3.
     */
    public static String tlsVersionName(int s) {
        String tlsVersion;
        if (s != 1) {
            if (s == 2) {
                tlsVersion = "TLSv1.2";
            } else if (s == 3) {
                tlsVersion = "TLSv1.1";
            } else if (s == 4) {
                tlsVersion = "TLSv1";
            } else if (s == 5) {
                tlsVersion = "SSLv3";
            } else {
                // Any other code throws a NullPointerException, because throw null throws one.
                throw null;
            }
        } else {
            tlsVersion = "TLSv1.3";
        }
        return tlsVersion;
    }
}
