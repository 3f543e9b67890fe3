/*
 * Posts are read once from the file at start, so edits to it are not seen until a restart.
 */
package wordpress;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Locale;

/**
 * Stand-in for the WordPress site, which can't be had here. It serves GET /wp-json/wp/v2/posts
 * from a posts file (a JSON array), filtered by ?search=TEXT on title, excerpt and content, case
 * insensitive. Any other request answers 404 with a JSON error.
 */
public class WordPress {
    static final String POSTS = "/wp-json/wp/v2/posts";

    /**
     * Starts the server on a free port of this machine; getAddress().getPort() tells which.
     */
    public static HttpServer start(File postsFile) throws IOException {
        final JsonArray posts = JsonParser.parseString(
                new String(Files.readAllBytes(postsFile.toPath()), "UTF-8")).getAsJsonArray();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (!"GET".equals(exchange.getRequestMethod())
                        || !POSTS.equals(exchange.getRequestURI().getPath())) {
                    JsonObject error = new JsonObject();
                    error.addProperty("code", "rest_no_route");
                    error.addProperty("message", "No route was found matching the URL and request method.");
                    send(exchange, 404, error);
                    return;
                }
                // Only search is read; WordPress also honours page, per_page, orderby and other
                // parameters.
                String search = search(exchange.getRequestURI().getRawQuery());
                JsonArray found = new JsonArray();
                // Results keep file order and are never paged, where WordPress sorts newest first
                // and returns ten per page by default.
                for (JsonElement post : posts) {
                    if (search == null || matches(post.getAsJsonObject(), search)) {
                        found.add(post);
                    }
                }
                send(exchange, 200, found);
            }
        });
        server.start();
        return server;
    }

    static String search(String rawQuery) throws UnsupportedEncodingException {
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.startsWith("search=")) {
                    return URLDecoder.decode(pair.substring("search=".length()), "UTF-8").toLowerCase(Locale.ROOT);
                }
            }
        }
        return null;
    }

    static boolean matches(JsonObject post, String search) {
        for (String field : new String[]{"title", "excerpt", "content"}) {
            if (post.has(field) && post.getAsJsonObject(field).get("rendered").getAsString()
                    .toLowerCase(Locale.ROOT).contains(search)) {
                return true;
            }
        }
        return false;
    }

    static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
