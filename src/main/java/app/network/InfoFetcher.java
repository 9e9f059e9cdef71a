/*
 * Downloads a web page using a fixed set of browser-like request headers. It decodes the body
 * according to the content-encoding header, saves the response cookies, and parses the text into a
 * Document with the HTML tree builder. Every failure, including a non-200 status, ends in a null
 * return rather than an exception. The constructor also builds three InfoSource objects over the
 * given client, in a fixed order.
 */
package app.network;

import android.util.Log;

import app.client.NetworkClient;
import app.compress.BrotliInputStream;
import app.dom.Document;
import app.html.HtmlTreeBuilder;
import app.html.TreeBuilder;
import app.parser.Parser;
import app.source.FallbackSource;
import app.source.InfoSource;
import app.source.PrimarySource;
import app.source.SecondarySource;
import app.util.StreamUtils;

import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public final class InfoFetcher {
    /**
     * Shared by every instance and filled once in the static block; each entry is sent as a
     * request property on every fetch.
     */
    public static final HashMap<String, String> headers;
    public final CookieSaver cookieSaver;
    public final List<InfoSource> sources;

    static {
        HashMap<String, String> map = new HashMap<>();
        headers = map;
        map.put("authority", "www.tiktok.com");
        map.put("accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9");
        map.put("accept-language", "en-US,en;q=0.9");
        map.put("cache-control", "no-cache");
        map.put("pragma", "no-cache");
        map.put("sec-ch-ua", "\" Not A;Brand\";v=\"99\", \"Chromium\";v=\"101\", \"Google Chrome\";v=\"101\"");
        map.put("sec-ch-ua-mobile", "?0");
        map.put("sec-ch-ua-platform", "\"macOS\"");
        map.put("sec-fetch-dest", "document");
        map.put("sec-fetch-mode", "navigate");
        map.put("sec-fetch-site", "none");
        map.put("sec-fetch-user", "?1");
        map.put("upgrade-insecure-requests", "1");
        map.put("user-agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/101.0.4951.64 Safari/537.36");
        // Advertises gzip, deflate and br, so fetch must be able to decode each of these three
        // encodings.
        map.put("Accept-Encoding", "gzip, deflate, br");
        map.put("Connection", "keep-alive");
    }

    public InfoFetcher(CookieSaver cookieSaver, NetworkClient client) {
        this.cookieSaver = cookieSaver;
        // Arrays.asList returns a fixed-size list, so sources cannot be added or removed later;
        // the order is primary, secondary, then fallback.
        this.sources = Arrays.asList(
                new PrimarySource(client),
                new SecondarySource(client),
                new FallbackSource(client)
        );
    }

    public final Document fetch(String str) {
        String body;
        InputStream openStream;
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            httpURLConnection.setInstanceFollowRedirects(true);
            httpURLConnection.setRequestMethod("GET");
            // Timeouts are in milliseconds: 15 seconds to connect and 7.5 seconds between reads.
            httpURLConnection.setConnectTimeout(15000);
            httpURLConnection.setReadTimeout(7500);
            Set<String> keySet = headers.keySet();
            for (String str2 : keySet) {
                httpURLConnection.setRequestProperty(str2, headers.get(str2));
            }
            httpURLConnection.connect();
            // Any status other than 200, including other 2xx codes, counts as a failure.
            if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // The error body is read only for the debug log and then discarded.
                body = StreamUtils.readString(httpURLConnection.getErrorStream());
                Log.d("get info", "Error (" + httpURLConnection.getResponseCode() + ") : " + body);
                body = null;
            } else {
                // Compression is requested manually, so the body is decoded here.
                String headerField = httpURLConnection.getHeaderField("content-encoding");
                InputStream inputStream = httpURLConnection.getInputStream();
                if ("br".equalsIgnoreCase(headerField)) {
                    openStream = new BrotliInputStream(inputStream);
                } else if ("gzip".equalsIgnoreCase(headerField)) {
                    openStream = new GZIPInputStream(inputStream);
                } else if ("deflate".equalsIgnoreCase(headerField)) {
                    openStream = new InflaterInputStream(inputStream);
                } else {
                    openStream = inputStream;
                }
                // Cookies are saved from the headers before the body is read, so a JSON error here
                // jumps to the catch and the page is lost.
                this.cookieSaver.saveCookies(httpURLConnection);
                body = StreamUtils.readString(openStream);
            }
        } catch (Exception e) {
            // Network, decoding and cookie errors all end here and become a null body.
            e.printStackTrace();
            body = null;
        } finally {
            // The disconnect runs on every path, including after an exception.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        if (body != null) {
            TreeBuilder treeBuilder = new HtmlTreeBuilder();
            // The same tree builder instance is both handed to the Parser and used to parse, with
            // an empty string as the base URI.
            return treeBuilder.parse(new StringReader(body), "", new Parser(treeBuilder));
        }
        // Null means the page could not be fetched, decoded or read, so callers must check for it.
        return null;
    }
}
