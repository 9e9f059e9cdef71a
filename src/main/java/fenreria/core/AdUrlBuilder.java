/*
 * Turns the loaded app config's log endpoint into an upload URL and signs a JSON payload for it.
 * buildSignedUrl reads the scheme, host, path and secret from the controller's loader, and may
 * swap in a custom host taken from HostResolver's map. It joins the parts with java.net.URL and,
 * when a payload is given, appends the lowercase hex MD5 of the payload followed by the secret as
 * the sign parameter. A missing config, any empty part or a URL that cannot be built yields null.
 */
package fenreria.core;

import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import app.ads4.AdConfig;
import app.ads4.StatsManager;
import app.wave.ValueStore;
import com.google.gson.JsonElement;

/**
 * Builds the log upload URL, signed with an MD5 of the payload and the configured secret.
 */
public final class AdUrlBuilder implements StatsManager.StatsConfig {

    public final AdController owner;

    public AdUrlBuilder(AdController owner) {
        this.owner = owner;
    }

    public final String buildSignedUrl(String json) {
        // The config can be null before the loader has finished, in which case the method falls
        // through to return null.
        AdConfig appInfo = owner.loader.appConfig;
        MessageDigest messageDigest = null;

        if (appInfo != null && appInfo.getEasyLogInfo() != null) {
            String url;

            String protocol = appInfo.getEasyLogInfo().getScheme();
            String host = appInfo.getEasyLogInfo().getHost();
            String path = appInfo.getEasyLogInfo().getPath();
            String secret = appInfo.getEasyLogInfo().getSecret();

            // a valid custom "easylog" host replaces the configured one
            ValueStore hosts = HostResolver.hosts;
            String customHost;
            if ((Map) hosts.values != null) {
                JsonElement publisher = fenreria.core.AdConfig.ConfigHolder.INSTANCE.publisher;
                // When the publisher element prints as "0", the custom host is turned off and the
                // configured host stays.
                if (publisher != null && "0".equals(publisher.toString())) {
                    Log.e("FenreRia", "invalid publisher, don't use custom host");
                    customHost = null;
                } else {
                    customHost = (String) ((Map) hosts.values).get("easylog");
                    // Rejects custom hosts with no dot or a leading dot, such as "localhost" or
                    // ".example.com", and keeps the configured host.
                    if (customHost == null || !customHost.contains(".") || customHost.startsWith(".")) {
                        customHost = null;
                    }
                }
            } else {
                customHost = null;
            }
            if (customHost != null) {
                host = customHost;
            }

            // Checked after the host swap, so a valid custom host can stand in for an empty
            // configured one.
            if (TextUtils.isEmpty(protocol) || TextUtils.isEmpty(host) || TextUtils.isEmpty(path) || TextUtils.isEmpty(secret)) {
                return null;
            }

            try {
                // An unknown protocol makes the constructor throw, which the catch below turns
                // into a null URL.
                URL urlInstance = new URL(protocol, host, path);
                url = urlInstance.toString();
            } catch (Exception e) {
                url = null;
            }

            if (url == null) return null;

            if (json != null) {
                // The secret follows the payload in the hashed text, so the sign depends on both.
                String sign = json + secret;
                try {
                    messageDigest = MessageDigest.getInstance("MD5");
                    try {
                        messageDigest.update(sign.getBytes("UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                byte buffer[] = messageDigest.digest();

                // Two hex characters per byte, so MD5's 16 bytes give 32 characters; for example,
                // byte 0x3A gives '3' from the high nibble and 'a' from the low one, because
                // forDigit returns lowercase letters.
                char buf[] = new char[buffer.length * 2];
                int k = 0;
                for (int i = 0; i < buffer.length; i++) {
                    // high 4 bit
                    buf[k++] = Character.forDigit((buffer[i] & 0xF0) >> 4, 16);
                    // low 4 bit
                    buf[k++] = Character.forDigit(buffer[i] & 0x0F, 16);
                }
                sign = new String(buf);

                // With a null payload the bare URL is returned without a sign parameter.
                url += "?sign=" + sign;
            }

            return url;
        }

        return null;
    }
}
