/*
 * Stand-in for the TikTok site (www/vm/vt.tiktok.com and its media hosts), which can't be had
 * here: a small local HTTP server serving, for the posts kept in a folder, the post page in the
 * shape catcher.PostReader reads (the JSON in the script "__UNIVERSAL_DATA_FOR_REHYDRATION__"),
 * short links that redirect to it, and the post's media files (video without and with watermark,
 * cover, music, photo slides). The page sets a cookie; the video files are served only to a
 * request that sends it back, as the site does.
 *
 * Folder layout: <posts>/<postId>/post.json plus the media files it names (make_posts.py writes a
 * sample set). post.json: {"id", "type": "video"|"photo", "desc", "author": {"uniqueId",
 * "nickname", "avatar"}, "video": {"play", "download", "cover", "duration"}, "images": [{"file",
 * "width", "height"}], "music": {"id", "title", "authorName", "cover", "play", "duration"},
 * "shortCodes": [...]}.
 *
 * Run: java stubs/tiktoksite/LocalTikTokSite.java [port] [postsFolder]   (default 8088,
 * stubs/tiktoksite/posts); point the app at it with -Dtiktok.site=http://localhost:<port>
 * (catcher.SiteAddress).
 */
package tiktoksite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalTikTokSite {
    public static final String COOKIE = "tt_chain_token";

    private static final Pattern POST = Pattern.compile("^/@([^/]+)/(video|photo)/(\\d+)/?$");
    private static final Pattern MEDIA = Pattern.compile("^/media/(\\d+)/([\\w.-]+)$");
    private static final Pattern SHORT = Pattern.compile("^/(?:t/)?([\\w-]+)/?$");

    private final File posts;
    private final HttpServer server;
    private final String token = UUID.randomUUID().toString().replace("-", "");

    public LocalTikTokSite(int port, File posts) throws IOException {
        this.posts = posts;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts serving; port 0 picks a free port, read it back with getPort(). */
    public LocalTikTokSite start() {
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The address to put in the system property tiktok.site. */
    public String getBaseUrl() {
        return "http://localhost:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        File folder = new File(args.length > 1 ? args[1] : "stubs/tiktoksite/posts");
        LocalTikTokSite site = new LocalTikTokSite(port, folder).start();
        System.out.println("TikTok site stand-in on " + site.getBaseUrl() + " serving " + folder.getAbsolutePath());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Matcher m;
            if ((m = POST.matcher(path)).matches()) {
                servePage(exchange, m.group(3));
            } else if ((m = MEDIA.matcher(path)).matches()) {
                serveMedia(exchange, m.group(1), m.group(2));
            } else if ((m = SHORT.matcher(path)).matches() && redirect(exchange, m.group(1))) {
                return;
            } else {
                send(exchange, 404, "text/html", "<html><body>Page not available</body></html>");
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private JSONObject post(String id) throws Exception {
        File file = new File(new File(posts, id), "post.json");
        if (!file.isFile()) return null;
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private boolean redirect(HttpExchange exchange, String code) throws Exception {
        File[] dirs = posts.listFiles(File::isDirectory);
        if (dirs == null) return false;
        for (File dir : dirs) {
            JSONObject post = post(dir.getName());
            JSONArray codes = post == null ? null : post.optJSONArray("shortCodes");
            for (int i = 0; codes != null && i < codes.length(); i++) {
                if (code.equals(codes.optString(i))) {
                    String user = post.getJSONObject("author").optString("uniqueId");
                    exchange.getResponseHeaders().add("Location", "/@" + user + "/" + post.optString("type", "video") + "/" + post.getString("id"));
                    exchange.sendResponseHeaders(301, -1);
                    return true;
                }
            }
        }
        return false;
    }

    private void servePage(HttpExchange exchange, String id) throws Exception {
        JSONObject post = post(id);
        if (post == null) {
            send(exchange, 404, "text/html", "<html><body>Video currently unavailable</body></html>");
            return;
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/media/" + id + "/";
        JSONObject author = post.getJSONObject("author");
        JSONObject item = new JSONObject()
                .put("id", id)
                .put("desc", post.optString("desc"))
                .put("author", new JSONObject()
                        .put("uniqueId", author.optString("uniqueId"))
                        .put("nickname", author.optString("nickname"))
                        .put("avatarThumb", base + author.optString("avatar")));
        JSONObject music = post.optJSONObject("music");
        if (music != null) {
            item.put("music", new JSONObject()
                    .put("id", music.optString("id"))
                    .put("title", music.optString("title"))
                    .put("authorName", music.optString("authorName"))
                    .put("coverMedium", base + music.optString("cover"))
                    .put("playUrl", base + music.optString("play"))
                    .put("duration", music.optLong("duration")));
        }
        if ("photo".equals(post.optString("type"))) {
            JSONArray images = new JSONArray();
            JSONArray files = post.getJSONArray("images");
            for (int i = 0; i < files.length(); i++) {
                JSONObject f = files.getJSONObject(i);
                images.put(new JSONObject()
                        .put("imageURL", new JSONObject().put("urlList", new JSONArray().put(base + f.getString("file"))))
                        .put("imageWidth", f.optInt("width"))
                        .put("imageHeight", f.optInt("height")));
            }
            item.put("imagePost", new JSONObject()
                    .put("images", images)
                    .put("cover", new JSONObject().put("imageURL",
                            new JSONObject().put("urlList", new JSONArray().put(base + files.getJSONObject(0).getString("file"))))));
        } else {
            JSONObject video = post.getJSONObject("video");
            JSONObject v = new JSONObject()
                    .put("cover", base + video.optString("cover"))
                    .put("originCover", base + video.optString("cover"))
                    .put("duration", video.optLong("duration"));
            if (video.has("play")) v.put("playAddr", base + video.getString("play"));
            if (video.has("download")) v.put("downloadAddr", base + video.getString("download"));
            item.put("video", v);
        }
        JSONObject data = new JSONObject().put("__DEFAULT_SCOPE__", new JSONObject()
                .put("webapp.video-detail", new JSONObject()
                        .put("statusCode", 0)
                        .put("itemInfo", new JSONObject().put("itemStruct", item))));
        String html = "<!DOCTYPE html><html><head><title>" + post.optString("desc") + "</title></head><body>"
                + "<script id=\"__UNIVERSAL_DATA_FOR_REHYDRATION__\" type=\"application/json\">"
                + data.toString().replace("</", "<\\/") + "</script></body></html>";
        exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + token + "; Path=/; HttpOnly");
        send(exchange, 200, "text/html; charset=utf-8", html);
    }

    private void serveMedia(HttpExchange exchange, String id, String name) throws Exception {
        JSONObject post = post(id);
        File file = new File(new File(posts, id), name);
        if (post == null || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found");
            return;
        }
        JSONObject video = post.optJSONObject("video");
        boolean isVideo = video != null && (name.equals(video.optString("play")) || name.equals(video.optString("download")));
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (isVideo && (cookie == null || !cookie.contains(COOKIE + "=" + token))) {
            send(exchange, 403, "text/plain", "forbidden");
            return;
        }
        long length = file.length();
        long start = 0;
        long end = length - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        boolean partial = m != null && m.matches();
        if (partial) {
            start = Long.parseLong(m.group(1));
            if (!m.group(2).isEmpty()) end = Math.min(end, Long.parseLong(m.group(2)));
            if (start > end) {
                exchange.getResponseHeaders().add("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            exchange.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + end + "/" + length);
        }
        exchange.getResponseHeaders().add("Content-Type", contentType(name));
        exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
        long count = end - start + 1;
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().add("Content-Length", String.valueOf(count));
            exchange.sendResponseHeaders(partial ? 206 : 200, -1);
            return;
        }
        exchange.sendResponseHeaders(partial ? 206 : 200, count);
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
            in.seek(start);
            byte[] buffer = new byte[8192];
            while (count > 0) {
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, count));
                if (n < 0) break;
                out.write(buffer, 0, n);
                count -= n;
            }
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
