// Stand-in for the maker's server (ad config, install ping, promo images, push), which cannot be
// had: a small HTTP server on 127.0.0.1 that answers from the data in stubs/backend/.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * POST /ads (form package_name) -> the ad config in ads.json (data1, data2 with banner lists, data3);
 * GET /images/NAME -> a PNG from images/; POST /plus_one (form package_name) -> {"status":"true"}.
 * A post without package_name is refused with 400. PushService adds the /push/ paths.
 */
public class Backend {
    /** The data folder, resolved against the working directory (the project root). */
    static final Path DATA = Paths.get(System.getProperty("user.dir"), "stubs", "backend");

    /**
     * The running server, kept in the system properties: Robolectric loads a copy of this class
     * in each of its sandboxes, and all copies in one JVM share the one port.
     */
    static final String RUNNING = "backend.server";

    private static HttpServer server;
    private static ExecutorService executor;

    /**
     * Starts the server on 127.0.0.1:port; does nothing if it already runs in this JVM. A server
     * started by another copy of this class is stopped first, so this copy's PushService answers.
     */
    public static synchronized void start(int port) throws IOException {
        Object running = System.getProperties().get(RUNNING);
        if (server != null && running == server) {
            return;
        }
        if (running instanceof HttpServer) {
            ((HttpServer) running).stop(0);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/ads", exchange -> {
            if (readPackageName(exchange) != null) {
                send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(DATA.resolve("ads.json")));
            }
        });
        http.createContext("/plus_one", exchange -> {
            if (readPackageName(exchange) != null) {
                send(exchange, 200, "application/json; charset=utf-8", "{\"status\":\"true\"}".getBytes(StandardCharsets.UTF_8));
            }
        });
        http.createContext("/images/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/images/".length());
            Path file = DATA.resolve("images").resolve(name);
            if (!name.matches("[A-Za-z0-9_.-]+") || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            }
        });
        PushService.register(http);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
        server = http;
        System.getProperties().put(RUNNING, http);
    }

    public static synchronized void stop() {
        if (server != null) {
            if (System.getProperties().remove(RUNNING, server)) {
                server.stop(0);
            }
            executor.shutdownNow();
            server = null;
        }
    }

    /**
     * Reads the url-encoded form of a POST and returns its package_name. Answers 400 to a form
     * without package_name, returning null.
     */
    static String readPackageName(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String packageName = form.get("package_name");
        if (packageName == null || packageName.isEmpty()) {
            send(exchange, 400, "text/plain", "package_name missing".getBytes(StandardCharsets.UTF_8));
            return null;
        }
        return packageName;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
