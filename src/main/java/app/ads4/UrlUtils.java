/*
 * Static URL helpers: stripping queries and trailing slashes, listing a host's dotted suffixes,
 * picking a root domain with KNOWN_TLDS, and comparing two URLs component by component after
 * decoding.
 */
package app.ads4;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

public final class UrlUtils {

    public static Pattern IP_PATTERN = Pattern.compile("(\\d{1,3}\\.){3}(\\d{1,3})");

    public static String stripQuery(String url) {
        if (url == null) return url;
        // Cuts only when '?' is past index 0, e.g. "a/b?x=1" becomes "a/b" while "?x=1" is
        // returned unchanged.
        int i = url.indexOf("?");
        if (i > 0) {
            url = url.substring(0, i);
        }
        return url;
    }

    public static String[] getDomainCandidates(URL url) {
        String host = url.getHost();
        // ip format
        if (IP_PATTERN.matcher(host).matches()) {
            return new String[] {host};
        }
        String[] domains = host.split("\\.");
        List<String> candidates = new ArrayList<>();
        for (int i = 0 ; i < domains.length; i++) {
            if (i == 0 && "www".equals(domains[i])) {
                continue;
            }
            StringBuilder domain = new StringBuilder();
            for (int j = i; j < domains.length; j++) {
                domain.append(".").append(domains[j]);
            }
            candidates.add(domain.toString());
        }

        return candidates.toArray(new String[candidates.size()]);
    }

    public static boolean equalsNullSafe(String str1, String str2) {
        if (str1 == str2) {
            return true;
        }
        if (str1 != null && str1.equals(str2)) {
            return true;
        }
        // Null and the empty string count as equal, so equalsNullSafe(null, "") is true.
        int length1 = (str1 != null) ? str1.length() : 0;
        int length2 = (str2 != null) ? str2.length() : 0;
        return (length1 == 0) && (length2 == 0);
    }

    /**
     * 路径比较，会把尾部的/移除
     */
    public static String stripTrailingSlash(String path) {
        if (path == null) return path;
        int idx = path.lastIndexOf("/");
        // Only one slash is removed: "/a/" becomes "/a", "/a//" becomes "/a/", and "/" becomes an
        // empty string.
        if (idx >= 0 && idx == path.length() - 1) {
            return path.substring(0, path.lastIndexOf("/"));
        }
        return path;
    }

    /**
     * 根据host选出根域名
     */
    public static String getRootDomain(URI uri) {
        String host = uri.getHost();
        if (host == null) {
            return null;
        }

        // ip format
        if (IP_PATTERN.matcher(host).matches()) {
            return host;
        }

        // Labels are prepended from the right until one outside KNOWN_TLDS is added, e.g.
        // "x.shop.com" gives ".shop.com" and "m.shop.com.net" gives ".shop.com.net"; a single
        // label like "localhost" gives ".localhost".
        String[] domains = host.split("\\.");
        if (domains.length < 2) {
            return "." + host;
        }

        StringBuilder rootDomain= new StringBuilder();
        rootDomain.insert(0, domains[domains.length - 1]);
        rootDomain.insert(0, ".");
        for (int i = domains.length - 2; i >= 0; i--) {
            rootDomain.insert(0, domains[i]);
            rootDomain.insert(0, ".");
            if (!KNOWN_TLDS.contains(domains[i])) {
                break;
            }
        }
        return rootDomain.toString();
    }

    public static boolean isSameResource(String url1, String url2) {
        if (equalsNullSafe(url1, url2)) {
            return true;
        }
        if (url1 == null || url2 == null) {
            return false;
        }

        // A decoding failure keeps the raw string, while a string that URL cannot parse makes the
        // whole comparison false.
        try {
            url1 = URLDecoder.decode(url1);
        } catch (Exception ignore) {

        }
        try {
            URL u1 = new URL(url1);

            try {
                url2 = URLDecoder.decode(url2);
            } catch (Exception ignore) {

            }
            URL u2 = new URL(url2);

            return equalsNullSafe(u1.getRef(), u2.getRef()) &&
                    equalsNullSafe(u1.getQuery(), u2.getQuery()) &&
                    (u1.getProtocol() == u2.getProtocol() ||
                            (u1.getProtocol() != null &&
                                    u1.getProtocol().equalsIgnoreCase(u2.getProtocol()))) &&
                    (equalsNullSafe(stripTrailingSlash(u1.getPath()), stripTrailingSlash(u2.getPath()))) &&
                    (((u1.getPort() != -1) ? u1.getPort() : u1.getDefaultPort())
                            == ((u2.getPort() != -1) ? u2.getPort() : u2.getDefaultPort())) &&
                    ((u1.getHost() != null && u2.getHost() != null) ?
                            u1.getHost().equalsIgnoreCase(u2.getHost()) :
                            (u1.getHost() == null && u2.getHost() == null));
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     * Labels that getRootDomain treats as too generic to end a root domain, so it keeps adding the
     * label to their left.
     */
    public static final HashSet KNOWN_TLDS = new HashSet(Arrays.asList("com",
            "org",
            "net",
            "edu",
            "gov",
            "mil",
            "aero",
            "biz",
            "coop",
            "info",
            "museum",
            "name",
            "pro"));
}
