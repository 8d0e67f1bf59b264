package backend;

// Stand-in for the app's two backends (the legacy portal behind extra.i.oldCode.manager.HttpManager
// and the newer API behind extra.i.component.constants.Apis); not part of the app.

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * A small working replacement of both servers on one port, over the in-memory {@link Store}:
 * <ul>
 * <li>legacy portal: GET/POST/PUT /mobile_api/&lt;path&gt;.json (see {@link Legacy});</li>
 * <li>new API: POST /app/&lt;path&gt; and /android_app_build.json (see {@link AppApi});</li>
 * <li>WeChat sign-in: GET /sns/oauth2/access_token and /sns/userinfo (see {@link WeChat});</li>
 * <li>GET /files/&lt;name&gt; serves uploaded files, GET /app/common/imgCode/image?token= the captcha.</li>
 * </ul>
 * Run: {@code java -cp <classpath> backend.StubServer <port> [data.json]}; from tests:
 * {@code StubServer.start()} (127.0.0.1, free port) … {@code stop()}.
 */
public class StubServer {

    /** The starting data, relative to the working directory (the project root). */
    public static final String DEFAULT_DATA = "stubs/backend/data.json";

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Store store;
    private final Legacy legacy;
    private final AppApi api;
    private final WeChat weChat;

    private StubServer(String host, int port, Store store) throws IOException {
        this.store = store;
        this.legacy = new Legacy(store);
        this.api = new AppApi(store);
        this.weChat = new WeChat(store);
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
        System.out.println("[backend] listening on " + baseUrl() + " (legacy " + legacyBase() + ", new API " + apiBase() + ")");
    }

    /** Starts on 127.0.0.1 with a free port and the data of {@link #DEFAULT_DATA}. */
    public static StubServer start() throws IOException {
        return start(0, Paths.get(DEFAULT_DATA));
    }

    /** Starts on 127.0.0.1 with this port (0 = a free one) and starting data. */
    public static StubServer start(int port, Path dataFile) throws IOException {
        return new StubServer("127.0.0.1", port, Store.load(dataFile));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** What replaces http://www.portal.example/mobile_api */
    public String legacyBase() {
        return baseUrl() + "/mobile_api";
    }

    /** What replaces https://app.example/app/ */
    public String apiBase() {
        return baseUrl() + "/app/";
    }

    /** What replaces https://203.0.113.21:9090/android_app_build.json */
    public String buildNumberUrl() {
        return baseUrl() + "/android_app_build.json";
    }

    public Store store() {
        return store;
    }

    /** The SMS code last issued to this phone and not yet used, or null. */
    public String smsCode(String phone) {
        return store.smsCode(phone);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host;
            if (path.startsWith("/files/")) {
                byte[] file;
                synchronized (store) {
                    file = store.files.get(path.substring(7));
                }
                send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            if (path.equals("/app/common/imgCode/image")) {
                Req r = new Req(ex);
                String code = store.imageCode(r.get("token"));
                send(ex, code == null ? 404 : 200, "image/png", code == null ? new byte[0] : png(code));
                return;
            }
            JSONObject answer;
            if (path.startsWith("/mobile_api/")) {
                Req r = new Req(ex);
                synchronized (store) {
                    answer = legacy.handle(r, base);
                }
            } else if (path.startsWith("/app/") || path.equals("/android_app_build.json")) {
                Req r = new Req(ex);
                synchronized (store) {
                    answer = api.handle(r, base);
                }
            } else if (path.startsWith("/sns/")) {
                Req r = new Req(ex);
                synchronized (store) {
                    answer = weChat.handle(r);
                }
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            // the starting data names the real hosts' files; this server answers them under its own address
            String json = answer.toJSONString().replace("http://www.portal.example", base).replace("https://download.example", base);
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** The captcha: the code's digits drawn as seven-segment figures (no fonts needed). */
    private static byte[] png(String code) throws IOException {
        int[] segments = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};
        int[][] bars = {{1, 0, 10, 2}, {11, 1, 2, 10}, {11, 12, 2, 10}, {1, 22, 10, 2}, {0, 12, 2, 10}, {0, 1, 2, 10}, {1, 11, 10, 2}};
        BufferedImage img = new BufferedImage(24 * code.length() + 8, 34, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; i < code.length(); i++) {
            int mask = segments[code.charAt(i) - '0'];
            for (int b = 0; b < 7; b++) {
                if ((mask >> b & 1) == 1) g.fillRect(8 + 24 * i + bars[b][0], 5 + bars[b][1], bars[b][2], bars[b][3]);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
