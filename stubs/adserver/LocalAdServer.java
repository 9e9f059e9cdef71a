/*
 * Stand-in for the ad servers the tree's own ad code calls over HTTP (the in-house ad API, its country
 * lookup, and the Fenreria ad API): a small local HTTP server (com.sun.net.httpserver) that answers
 * their requests in the shape the code parses, with placeholder creatives it draws itself.
 *
 *   POST /api/mobile/v1            in-house ad list (ads/fetch/AdListFetcher): a JSON array of apps as
 *                                  ads.request.AppResult.fromJson reads them; the XOR+Base64 body is not read
 *   GET  /json                     country lookup (ads/fetch/CountryLookupTask): {"countryCode": "US", ...}
 *   *    /api/ig/sdk/query         Fenreria floating icon ad (interactive/InteractiveAdImpl): {"code":0,"data":{...}}
 *   *    /advert/video              Fenreria rewarded video (util.CoroutineUtils.fetch): {"code":0,"data":AdvertData},
 *                                  an "ssp" ad of style 8 whose video is /creative/video<n>.mp4
 *   *    /advert/interstitial       Fenreria interstitial (requests.AdRequest.fetch): {"code":0,"data":AdvertData},
 *                                  an "ssp" ad of style 7 whose image is /creative/interstitial<n>.png
 *   *    /advert/native, /advert/preload   Fenreria native / video preload: {"code":5003,"msg":"no fill"}
 *   GET  /creative/<name>.png      a coloured PNG with the word "Ad" (icons, banners, screenshots)
 *   GET  /creative/<name>.mp4      a one-second coloured video made by Debian's ffmpeg
 *   *    /track/..., /click/...    impression/click/report URLs: 200 with an empty body
 *   anything else                  {"code":0}
 * Links in the answers use the Host header of the request, so they point back at this server whatever
 * address it was reached by. Nothing is fetched from elsewhere.
 *
 * Start: LocalAdServer.start(port) (0 = any free port), then point the code at baseUrl(), e.g. through
 * the system property "adserver.url"; or run main(): java adserver.LocalAdServer [port].
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public final class LocalAdServer {

    public static final String URL_PROPERTY = "adserver.url";

    private final HttpServer server;
    private int served;

    private LocalAdServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on the loopback interface; port 0 picks a free port. */
    public static LocalAdServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        LocalAdServer adServer = new LocalAdServer(server);
        server.createContext("/", adServer::handle);
        server.start();
        return adServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://localhost:PORT, the value for the "adserver.url" setting. */
    public String baseUrl() {
        return "http://localhost:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        LocalAdServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Local ad server at " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            in.readAllBytes();
        }
        String path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "localhost:" + port());
        if (path.startsWith("/creative/") && path.endsWith(".mp4")) {
            send(exchange, 200, "video/mp4", mp4(path.hashCode()));
        } else if (path.startsWith("/creative/")) {
            String name = path.substring("/creative/".length()).replace(".png", "");
            send(exchange, 200, "image/png", png(name));
        } else if (path.startsWith("/track/") || path.startsWith("/click/")) {
            send(exchange, 200, "text/plain", new byte[0]);
        } else if (path.equals("/api/mobile/v1")) {
            sendJson(exchange, inHouseAds(base));
        } else if (path.equals("/json")) {
            sendJson(exchange, "{\"status\":\"success\",\"country\":\"United States\",\"countryCode\":\"US\"}");
        } else if (path.equals("/api/ig/sdk/query")) {
            sendJson(exchange, "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                    + "\"iconUrl\":\"" + base + "/creative/icon.png\","
                    + "\"clickUrl\":\"" + base + "/click/icon\","
                    + "\"impressionUrl\":\"" + base + "/track/icon\","
                    + "\"landingPageUrl\":\"" + base + "/landing\"}}");
        } else if (path.equals("/advert/video")) {
            int n = ++served;
            sendJson(exchange, "{\"code\":0,\"data\":{\"type\":\"ssp\",\"styleid\":\"8\",\"sid\":\"video" + n + "\","
                    + "\"admnative\":{\"assets\":[{\"id\":6,\"data\":{\"url\":\"" + base + "/creative/video" + n + ".mp4\","
                    + "\"cover\":\"" + base + "/creative/cover" + n + ".png\",\"duration\":1,\"w\":320,\"h\":180}},"
                    + "{\"id\":22,\"data\":{\"interval\":1}}]}}}");
        } else if (path.equals("/advert/interstitial")) {
            int n = ++served;
            sendJson(exchange, "{\"code\":0,\"data\":{\"type\":\"ssp\",\"styleid\":\"7\",\"sid\":\"interstitial" + n + "\","
                    + "\"admnative\":{\"assets\":[{\"id\":4,\"data\":{\"images\":[{\"url\":\"" + base
                    + "/creative/interstitial" + n + ".png\",\"w\":320,\"h\":180}]}}]}}}");
        } else if (path.startsWith("/advert/")) {
            sendJson(exchange, "{\"code\":5003,\"msg\":\"no fill\"}");
        } else if (path.equals("/landing")) {
            send(exchange, 200, "text/html; charset=utf-8",
                    "<html><body><h1>Ad</h1><p>Placeholder landing page.</p></body></html>".getBytes(StandardCharsets.UTF_8));
        } else {
            sendJson(exchange, "{\"code\":0}");
        }
    }

    /** Two placeholder apps in the shape of ads.request.AppResult; their videoUrl names a YouTube-style embed id. */
    static String inHouseAds(String base) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= 2; i++) {
            if (i > 1) {
                json.append(',');
            }
            json.append("{\"packageName\":\"com.example.placeholder.app").append(i).append("\",")
                    .append("\"iconUrl\":\"").append(base).append("/creative/icon").append(i).append(".png\",")
                    .append("\"title\":\"Ad ").append(i).append("\",")
                    .append("\"description\":\"Placeholder app ").append(i).append("\",")
                    .append("\"bannerUrl\":\"").append(base).append("/creative/banner").append(i).append(".png\",")
                    .append("\"imageUrls\":[\"").append(base).append("/creative/shot").append(i).append("a.png\",\"")
                    .append(base).append("/creative/shot").append(i).append("b.png\"],")
                    .append("\"videoUrl\":\"").append(base).append("/embed/app").append(i).append("\",")
                    .append("\"rateCount\":100,\"ratePoint\":4.5,\"installCount\":10000,")
                    .append("\"callToAction\":\"Install\",")
                    .append("\"clickUrl\":\"").append(base).append("/click/app").append(i).append("\",")
                    .append("\"showReportUrl\":\"").append(base).append("/track/show").append(i).append("\",")
                    .append("\"platform\":\"android\"}");
        }
        return json.append(']').toString();
    }

    /** A 320x180 PNG, its colour taken from the name, with the word "Ad". */
    static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.7f));
        g.fillRect(0, 0, 320, 180);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 64));
        g.drawString("Ad", 120, 112);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** One second of a plain colour as a streamable MP4, made by ffmpeg. */
    static byte[] mp4(int seed) throws IOException {
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-loglevel", "error", "-f", "lavfi", "-i",
                String.format("color=c=0x%06x:s=320x180:d=1", seed & 0xffffff), "-pix_fmt", "yuv420p",
                "-movflags", "frag_keyframe+empty_moov", "-f", "mp4", "pipe:1").redirectErrorStream(false).start();
        try (InputStream in = ffmpeg.getInputStream()) {
            return in.readAllBytes();
        }
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
