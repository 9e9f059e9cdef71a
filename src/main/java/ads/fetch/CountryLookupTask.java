/*
 * Looks up the device's country code and then sends the ad request with it. run() reads a JSON
 * object from a lookup endpoint, stores the lower-cased countryCode on the AdFetchTask's owner and
 * builds the request body from it. Any failure during lookup or parsing builds the body with a
 * fixed code instead. Both paths send the body through TaskExecutor.requestAsync with the task's
 * own callback, and both cast callback to AdFetchTask without a check.
 */
package ads.fetch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import ads.request.AdFetchTask;
import ads.request.AdRequestBuilder;
import ads.request.TaskExecutor;
import ads.remote.CountryCallback;

import org.json.JSONObject;

final public class CountryLookupTask implements Runnable {

    /**
     * Cast to AdFetchTask in run(), which takes the context, ad type, ad unit, request builder and
     * result callback from it.
     */
    public final CountryCallback callback;

    public CountryLookupTask(CountryCallback callback) {
        this.callback = callback;
    }

    /**
     * Read failures become a RuntimeException, which run() catches and turns into the fallback
     * request.
     */
    public String readResponse(InputStream in) {
        try {
            InputStreamReader tmp = new InputStreamReader(in);
            BufferedReader reader = new BufferedReader(tmp);
            StringBuilder str = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                str.append(line);
            }
            String responseBody = str.toString();
            reader.close();
            tmp.close();
            return responseBody;
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void run() {
        try {
            HttpURLConnection conn;
            // The adserver.url system property can replace this base; the ad-list request reads
            // the same property.
            String requestUrl = System.getProperty("adserver.url", "http://ip-api.com") + "/json";
            URL url = new URL(requestUrl);
            conn = (HttpURLConnection) url.openConnection();
            // Only connecting is bounded, to ten seconds.
            conn.setConnectTimeout(10 * 1000);
            String json = readResponse(conn.getInputStream());
            JSONObject obj = new JSONObject(json);
            // getString throws if countryCode is absent, which also leads to the fallback.
            String countryCode = obj.getString("countryCode");
            AdFetchTask task = (AdFetchTask) callback;
            // The code is stored lower-cased, so "US" becomes "us", and that stored value is what
            // buildRequestBody receives.
            task.owner.countryCode = countryCode.toLowerCase();
            TaskExecutor executor = TaskExecutor.getInstance();
            AdRequestBuilder builder = task.owner;
            executor.requestAsync(builder.buildRequestBody(task.context, task.adType, task.adsUnit, builder.countryCode), task.callback);
        } catch (Exception exception) {
            exception.printStackTrace();
            // Request the ads with "vn" when the country can't be resolved
            AdFetchTask task = (AdFetchTask) callback;
            // The fallback leaves owner.countryCode unchanged.
            TaskExecutor.getInstance().requestAsync(task.owner.buildRequestBody(task.context, task.adType, task.adsUnit, "vn"), task.callback);
        }

    }
}
