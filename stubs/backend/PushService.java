// A stand-in for the push service the app's push client (app.push) registers with. The real
// service is a server that commands other machines, so it is not rebuilt here: this one keeps the
// players in memory on the backend stand-in's server (Backend calls register).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * POST /push/players (player JSON) registers a player: {"success":true,"id":ID}.
 * GET /push/players/ID returns the player: {"id":ID, fields..., "tags":{...}}.
 * PUT /push/players/ID merges the fields and tags sent (a tag of "" is dropped).
 */
public class PushService {
    private static final String PATH = "/push/players";
    private static final Map<String, JSONObject> players = new LinkedHashMap<>();

    public static void register(HttpServer server) {
        server.createContext(PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    handleRequest(exchange);
                } catch (JSONException e) {
                    reply(exchange, 400, "{\"errors\":[\"bad JSON\"]}");
                } finally {
                    exchange.close();
                }
            }
        });
    }

    /** A copy of the player with this id, or null. */
    public static JSONObject player(String id) {
        synchronized (players) {
            JSONObject player = players.get(id);
            try {
                return player != null ? new JSONObject(player.toString()) : null;
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void handleRequest(HttpExchange exchange) throws IOException, JSONException {
        String method = exchange.getRequestMethod();
        String id = exchange.getRequestURI().getPath().substring(PATH.length());
        if (id.startsWith("/"))
            id = id.substring(1);

        if (id.isEmpty()) {
            if (!method.equals("POST")) {
                reply(exchange, 405, "{\"errors\":[\"POST a player\"]}");
                return;
            }
            JSONObject body = readBody(exchange);
            JSONObject player = new JSONObject().put("tags", new JSONObject());
            synchronized (players) {
                id = UUID.randomUUID().toString();
                player.put("id", id);
                merge(player, body);
                players.put(id, player);
            }
            reply(exchange, 200, new JSONObject().put("success", true).put("id", id).toString());
            return;
        }

        synchronized (players) {
            if (!players.containsKey(id)) {
                reply(exchange, 404, "{\"errors\":[\"no player " + id + "\"]}");
                return;
            }
        }
        if (method.equals("GET")) {
            reply(exchange, 200, player(id).toString());
        } else if (method.equals("PUT")) {
            JSONObject body = readBody(exchange);
            synchronized (players) {
                merge(players.get(id), body);
            }
            reply(exchange, 200, new JSONObject().put("success", true).put("id", id).toString());
        } else {
            reply(exchange, 405, "{\"errors\":[\"GET or PUT a player\"]}");
        }
    }

    /** Puts the fields sent into the player; tags are merged, and a tag sent as "" is dropped. */
    private static void merge(JSONObject player, JSONObject sent) throws JSONException {
        Iterator<String> keys = sent.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (key.equals("id"))
                continue;
            JSONObject tags = key.equals("tags") ? sent.optJSONObject("tags") : null;
            if (tags == null) {
                player.put(key, sent.get(key));
                continue;
            }
            JSONObject playerTags = player.getJSONObject("tags");
            Iterator<String> tagKeys = tags.keys();
            while (tagKeys.hasNext()) {
                String tag = tagKeys.next();
                Object value = tags.get(tag);
                if ("".equals(value))
                    playerTags.remove(tag);
                else
                    playerTags.put(tag, value);
            }
        }
    }

    private static JSONObject readBody(HttpExchange exchange) throws IOException, JSONException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; )
            body.write(buffer, 0, n);
        String text = body.toString("UTF-8").trim();
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
