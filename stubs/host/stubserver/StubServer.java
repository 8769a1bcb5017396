// Stand-in for the remote hosts, which are not reachable here: one small HTTP server on loopback
// (test classpath only). It serves the ad config (config.json beside this file), the board pins
// API built from the image files in a folder per board beside this file, and those images.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.StringJoiner;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public final class StubServer {
    /** On the port that the app's json_link names; the board pins API is under URL + "boards/". */
    public static final String URL = "http://127.0.0.1:8765/";
    static final Path DIR = Paths.get("stubs", "host");
    /** The config document served; a test may replace it. */
    public static String config;
    private static HttpServer server;

    private StubServer() {
    }

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        config = new String(Files.readAllBytes(DIR.resolve("config.json")), StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        byte[] body = null;
        if (parts.length == 2 && parts[1].equals("config.json")) {
            body = config.getBytes(StandardCharsets.UTF_8);
        } else if (parts.length == 5 && parts[1].equals("boards") && parts[4].equals("pins")) {
            body = pins(parts[3]);
        } else if (parts.length == 4 && parts[1].equals("images") && Files.isRegularFile(DIR.resolve(parts[2]).resolve(parts[3]))) {
            body = Files.readAllBytes(DIR.resolve(parts[2]).resolve(parts[3]));
        }
        exchange.getResponseHeaders().set("Content-Type", parts[parts.length - 1].endsWith(".png") ? "image/png" : "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    /** {"data":{"pins":[{"description":…,"images":{"564x":{"url":…}}}]}} for a board's images; null for no board. */
    private static byte[] pins(String board) throws IOException {
        Path dir = DIR.resolve(board);
        if (!Files.isDirectory(dir)) {
            return null;
        }
        StringJoiner pins = new StringJoiner(",", "{\"data\":{\"pins\":[", "]}}");
        try (Stream<Path> files = Files.list(dir).filter(f -> f.toString().endsWith(".png")).sorted()) {
            files.forEach(f -> {
                String file = f.getFileName().toString();
                String url = URL + "images/" + board + "/" + file.replace(" ", "%20");
                pins.add("{\"description\":\"" + file.substring(0, file.length() - 4) + "\",\"images\":{\"564x\":{\"url\":\"" + url + "\"}}}");
            });
        }
        return pins.toString().getBytes(StandardCharsets.UTF_8);
    }
}
