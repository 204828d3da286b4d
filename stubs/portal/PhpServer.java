// Stand-in for the app's PHP server, which can't be had here. On 127.0.0.1 it answers
// php/get_latest_groups.php and php/get_tele_groups.php from groups.json beside this file: the `end`
// groups that follow offset `start`, to requests that carry the X-API-KEY header. It also serves the
// files of images/ there, the pictures of the sample promotion cards.
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class PhpServer {
    static final Path DIR = Paths.get("stubs", "portal");

    /** Starts the server on the given port (0 picks a free one) and returns it. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/php/", PhpServer::groups);
        server.createContext("/images/", exchange -> {
            Path file = DIR.resolve("images").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
            if (Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        });
        server.start();
        return server;
    }

    static void groups(HttpExchange exchange) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(DIR.resolve("groups.json"))) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JsonArray groups = data.getAsJsonArray(exchange.getRequestURI().getPath().substring("/php/".length()));
        if (groups == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        if (exchange.getRequestHeaders().getFirst("X-API-KEY") == null) {
            send(exchange, 401, "text/plain", new byte[0]);
            return;
        }
        Map<String, String> query = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? parts[1] : "");
        }
        int start = Integer.parseInt(query.getOrDefault("start", "0"));
        int end = Math.min(groups.size(), start + Integer.parseInt(query.getOrDefault("end", "20")));
        JsonArray page = new JsonArray();
        for (int i = start; i < end; i++) {
            page.add(groups.get(i));
        }
        send(exchange, 200, "application/json", page.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
