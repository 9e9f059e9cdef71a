package ads.task;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reports an in-house ad's impression: a GET of its report URL, run on the ad request pool. The
 * answer is not read.
 */
public final class BackgroundTask implements Runnable {

    public final String url;

    // kind names the job among the pool's tasks; a report is the only one.
    public BackgroundTask(String url, int kind) {
        this.url = url;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setConnectTimeout(10 * 1000);
                conn.getResponseCode();
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
