/*
 * Stand-in for the TikTok site (www/vm/vt.tiktok.com and its media hosts), which can't be had
 * here: a small local HTTP server (NanoHTTPD) serving, for the posts kept in a folder, the post page in the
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

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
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
    private final NanoHTTPD server;
    private final String token = UUID.randomUUID().toString().replace("-", "");

    public LocalTikTokSite(int port, File posts) throws IOException {
        this.posts = posts;
        server = new NanoHTTPD("localhost", port) {
            @Override
            public Response serve(IHTTPSession session) {
                return handle(session);
            }

            @Override
            protected boolean useGzipWhenAccepted(Response r) {
                return false;
            }
        };
    }

    /** Starts serving; port 0 picks a free port, read it back with getPort(). */
    public LocalTikTokSite start() {
        try {
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public int getPort() {
        return server.getListeningPort();
    }

    /** The address to put in the system property tiktok.site. */
    public String getBaseUrl() {
        return "http://localhost:" + getPort();
    }

    public void stop() {
        server.stop();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        File folder = new File(args.length > 1 ? args[1] : "stubs/tiktoksite/posts");
        LocalTikTokSite site = new LocalTikTokSite(port, folder).start();
        System.out.println("TikTok site stand-in on " + site.getBaseUrl() + " serving " + folder.getAbsolutePath());
    }

    private Response handle(IHTTPSession session) {
        try {
            String path = session.getUri();
            Matcher m;
            Response redirect;
            if ((m = POST.matcher(path)).matches()) {
                return servePage(session, m.group(3));
            } else if ((m = MEDIA.matcher(path)).matches()) {
                return serveMedia(session, m.group(1), m.group(2));
            } else if ((m = SHORT.matcher(path)).matches() && (redirect = redirect(m.group(1))) != null) {
                return redirect;
            } else {
                return send(Status.NOT_FOUND, "text/html", "<html><body>Page not available</body></html>");
            }
        } catch (Exception e) {
            return send(Status.INTERNAL_ERROR, "text/plain", String.valueOf(e));
        }
    }

    private JSONObject post(String id) throws Exception {
        File file = new File(new File(posts, id), "post.json");
        if (!file.isFile()) return null;
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Short codes are served on the same host as post pages and resolved by reading every post
     * folder's post.json in turn; a code matches only when it equals a shortCodes entry exactly.
     */
    private Response redirect(String code) throws Exception {
        File[] dirs = posts.listFiles(File::isDirectory);
        if (dirs == null) return null;
        for (File dir : dirs) {
            JSONObject post = post(dir.getName());
            JSONArray codes = post == null ? null : post.optJSONArray("shortCodes");
            for (int i = 0; codes != null && i < codes.length(); i++) {
                if (code.equals(codes.optString(i))) {
                    String user = post.getJSONObject("author").optString("uniqueId");
                    Response response = NanoHTTPD.newFixedLengthResponse(Status.REDIRECT, null, null, 0);
                    response.addHeader("Location", "/@" + user + "/" + post.optString("type", "video") + "/" + post.getString("id"));
                    return response;
                }
            }
        }
        return null;
    }

    private Response servePage(IHTTPSession session, String id) throws Exception {
        JSONObject post = post(id);
        if (post == null) {
            return send(Status.NOT_FOUND, "text/html", "<html><body>Video currently unavailable</body></html>");
        }
        // Every media address points back at this same server under /media/<id>/, built from the
        // request's Host header, rather than at separate media hosts; a request without a Host
        // header yields addresses containing "null".
        String base = "http://" + session.getHeaders().get("host") + "/media/" + id + "/";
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
        Response response = send(Status.OK, "text/html; charset=utf-8", html);
        response.addHeader("Set-Cookie", COOKIE + "=" + token + "; Path=/; HttpOnly");
        return response;
    }

    private Response serveMedia(IHTTPSession session, String id, String name) throws Exception {
        JSONObject post = post(id);
        File file = new File(new File(posts, id), name);
        if (post == null || !file.isFile()) {
            return send(Status.NOT_FOUND, "text/plain", "not found");
        }
        JSONObject video = post.optJSONObject("video");
        boolean isVideo = video != null && (name.equals(video.optString("play")) || name.equals(video.optString("download")));
        String cookie = session.getHeaders().get("cookie");
        if (isVideo && (cookie == null || !cookie.contains(COOKIE + "=" + token))) {
            return send(Status.FORBIDDEN, "text/plain", "forbidden");
        }
        long length = file.length();
        long start = 0;
        long end = length - 1;
        String range = session.getHeaders().get("range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        boolean partial = m != null && m.matches();
        if (partial) {
            start = Long.parseLong(m.group(1));
            if (!m.group(2).isEmpty()) end = Math.min(end, Long.parseLong(m.group(2)));
            if (start > end) {
                Response response = NanoHTTPD.newFixedLengthResponse(Status.RANGE_NOT_SATISFIABLE, null, null, 0);
                response.addHeader("Content-Range", "bytes */" + length);
                return response;
            }
        }
        long count = end - start + 1;
        InputStream in = null;
        if (session.getMethod() != NanoHTTPD.Method.HEAD) {
            in = new FileInputStream(file);
            in.skip(start);
        }
        Response response = NanoHTTPD.newFixedLengthResponse(partial ? Status.PARTIAL_CONTENT : Status.OK, contentType(name), in, count);
        if (partial) response.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + length);
        response.addHeader("Accept-Ranges", "bytes");
        if (in == null) response.addHeader("Content-Length", String.valueOf(count));
        return response;
    }

    private static String contentType(String name) {
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static Response send(Status status, String type, String body) {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        return NanoHTTPD.newFixedLengthResponse(status, type, new ByteArrayInputStream(bytes), bytes.length);
    }
}
