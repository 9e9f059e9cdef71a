/*
 * Runs one ad-list request: it posts the encoded adServer text to the ad endpoint, parses a JSON
 * array of ads from a 200 response and posts the result to the handler. Encoding XORs the text
 * with a repeating key and then Base64-encodes the UTF-8 bytes. A failed connection setup, a
 * non-200 code, an empty list and any thrown exception all go through reportError, so both the ads
 * and the errors reach the caller on the handler's thread.
 */
package ads.fetch;

import android.os.Handler;
import android.util.Base64;

import tasks.ListReadyTask;
import interactive.EventRunnable;

import ads.request.AppResult;
import ads.remote.AdCallback;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final public class AdListFetcher implements Runnable {

    /**
     * This holds the request body that gets encoded and posted, not a server address.
     */
    public final String adServer;

    public final AdCallback callback;

    public final Handler handler;

    public AdListFetcher(String adServer, AdCallback callback, Handler handler) {
        this.adServer = adServer;
        this.callback = callback;
        this.handler = handler;
    }

    public void reportError(String error) {
        // Delivers the failure on the handler's thread
        handler.post(new EventRunnable(this, error, 3));
    }

    /**
     * Close failures are printed and swallowed so cleanup can't replace the outcome; a null
     * argument also ends up here as a printed exception.
     */
    public void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Reads the whole body and then turns each array element into an AppResult; elements for which
     * fromJson returns null are dropped.
     */
    public List<AppResult> parseAds(InputStream in) throws Exception {
        List<AppResult> carers = new ArrayList<>();
        String responseBody = null;
        try {
            InputStreamReader tmp = new InputStreamReader(in);
            BufferedReader reader = new BufferedReader(tmp);
            StringBuilder str = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators; JSON syntax tolerates the lost line breaks.
                str.append(line);
            }
            responseBody = str.toString();
            reader.close();
            tmp.close();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // The raw stream is closed in every case, even after the readers have already closed
            // it.
            closeQuietly(in);
        }
        if (responseBody == null) {
            return carers;
        }
        try {
            // A body that is not a JSON array, or an element that is not an object, throws and is
            // rethrown to run(), which reports the message.
            JSONArray jsonArray = new JSONArray(responseBody);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                AppResult carer = AppResult.fromJson(item);
                if (carer != null) {
                    carers.add(carer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return carers;
    }

    public void writeEncodedBody(OutputStream out, String body) throws IOException {
        /* XOR the body with the key */
        String data = null;
        try {
            // Index j uses key index j % key length, so the key repeats over longer bodies; for
            // example, with a 4-character key, body index 9 uses key index 1.
            char[] keyArray = "YOUR_XOR_KEY".toCharArray();
            char[] source = body.toCharArray();
            char[] target = new char[source.length];
            for (int j = 0; j < source.length; j++) {
                target[j] = (char) (source[j] ^ keyArray[j % keyArray.length]);
            }
            data = new String(target);
        } catch (Exception ex) {
            data = null;
        }
        /* Output Data */
        try {
            byte[] value = null;
            try {
                // Base64.DEFAULT wraps its output every 76 characters and ends it with a newline.
                value = Base64.encode(data.getBytes("UTF-8"), Base64.DEFAULT);
            } catch (UnsupportedEncodingException ux) {
                //Ignore
            }
            out.write(value);
            out.flush();
            // This also closes the connection's output stream before the response code is read;
            // run() closes it again in its finally block.
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        OutputStream os = null;
        try {
            // The adserver.url system property can replace the base; the path is appended to
            // whichever base is used.
            URL url = new URL(System.getProperty("adserver.url", "https://ads.example") + "/api/mobile/v1");
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/plain");
            conn.setRequestProperty("Accept", "*/*");
        } catch (Exception ex) {
            // A setup failure, such as a malformed URL, leaves conn null and is reported below
            // instead of being thrown.
            conn = null;
        }
        if (conn == null) {
            reportError("Can't connect to https://ads.example/api/mobile/v1");
            return;
        }
        try {
            os = conn.getOutputStream();
            writeEncodedBody(os, adServer);
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                List<AppResult> ads = parseAds(conn.getInputStream());
                // An empty list counts as a failure, so ListReadyTask only ever receives at least
                // one ad.
                if (!ads.isEmpty()) {
                    handler.post(new ListReadyTask(this, ads, 2));
                } else {
                    reportError("Ads is empty");
                }
            } else {
                reportError("ResponseCode = " + responseCode);
            }
        } catch (Exception ex) {
            reportError(ex.getMessage());
        } finally {
            // os is still null if getOutputStream threw; closeQuietly absorbs that.
            conn.disconnect();
            closeQuietly(os);
        }
    }
}
