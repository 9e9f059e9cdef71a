/*
 * Base type for sources that turn a string into MediaInfo, each holding a network client and an
 * integer priority.
 */
package app.network;

import app.client.NetworkClient;
import app.extraction.MediaInfo;

public abstract class Extractor {
    public NetworkClient client;
    public final int priority;

    public Extractor(NetworkClient client, int priority) {
        this.client = client;
        this.priority = priority;
    }

    public abstract MediaInfo extract(String str);
}
