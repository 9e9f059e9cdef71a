/*
 * Reads the Set-Cookie headers of an HTTP response and stores their name-value pairs as one JSON
 * object string in a private preferences file.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CookieSaver {
    /**
     * Private preferences file used by this instance; the cookies live under the tik_cookies key.
     */
    public final SharedPreferences prefs;

    public CookieSaver(Context context) {
        this.prefs = context.getSharedPreferences("tik_catcher", Context.MODE_PRIVATE);
    }

    public final void saveCookies(HttpURLConnection httpURLConnection) throws JSONException {
        // The map lookup uses this exact header name; when it is absent or empty, the stored
        // cookies are left untouched.
        List list = (List) httpURLConnection.getHeaderFields().get("Set-Cookie");
        JSONObject jSONObject = new JSONObject();
        if (list != null && list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // One header line may yield several cookies. A later cookie with the same name
                // overwrites the earlier value in the JSON object.
                List<HttpCookie> parse = HttpCookie.parse((String) it.next());
                for (HttpCookie httpCookie : parse) {
                    jSONObject.put(httpCookie.getName(), httpCookie.getValue());
                }
            }
            // The whole stored value is replaced each time, so cookies from earlier responses that
            // are not in this one are dropped.
            prefs.edit().putString("tik_cookies", jSONObject.toString()).apply();
        }
    }
}
