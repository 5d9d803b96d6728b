/*
 * Stand-in for the ads server and the translation server, which can't be had here: a small HTTP
 * server on 127.0.0.1 that does their work from the files in stubs/.
 *   POST Application/getAdsSettings  the settings kept for the posted "package" in ads_settings.json
 *                                    (status "0" for a package it does not know)
 *   POST AP/incrementAppClick        counts the clicks of each app_id/request_id; answers the count
 *   GET  translate_a/t, translate_a/single
 *                                    translates "q" word by word from words.txt, keeping unknown words
 *   GET  images/NAME                 the ad images in stubs/images
 * Start: java -cp target/classes:GSON_JAR standin.StandInServer [PORT]  (see README.md)
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class StandInServer {

    public static final int PORT = 8089;

    public final JsonObject settings;
    private final File dir;
    private final Map<String, String> words = new HashMap<>();
    private final Map<String, Integer> clicks = new HashMap<>();
    private final HttpServer server;

    public StandInServer(File dir, int port) throws IOException {
        this.dir = dir;
        settings = new JsonParser().parse(read("ads_settings.json")).getAsJsonObject();
        for (String line : read("words.txt").split("\n")) {
            String[] pair = line.split("\t");
            if (pair.length == 2) {
                words.put(pair[0].trim().toLowerCase(), pair[1].trim());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/Application/getAdsSettings")) {
                JsonObject app = settings.getAsJsonObject(body(exchange).get("package").getAsString());
                if (app == null) {
                    app = new JsonObject();
                    app.addProperty("status", "0");
                    app.addProperty("message", "Unknown package");
                }
                send(exchange, 200, "application/json", app.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/AP/incrementAppClick")) {
                JsonObject request = body(exchange);
                String key = request.get("app_id").getAsString() + "/" + request.get("request_id").getAsString();
                clicks.merge(key, 1, Integer::sum);
                JsonObject answer = new JsonObject();
                answer.addProperty("status", "1");
                answer.addProperty("count", clicks.get(key));
                send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/translate_a/t") || path.equals("/translate_a/single")) {
                send(exchange, 200, "application/json", translate(query(exchange, "q")).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/images/") && new File(dir, path).isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(new File(dir, path).toPath()));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** [[[translation, text]], null, "en"], the shape the translator reads. */
    private String translate(String text) {
        StringBuilder out = new StringBuilder();
        // Each word is looked up alone in lowercase, so phrases, word order and grammar are left
        // as they are, unlike a real translator that works on the whole sentence.
        for (String word : text.trim().split("\\s+")) {
            String swahili = words.get(word.toLowerCase());
            out.append(out.length() > 0 ? " " : "").append(swahili != null ? swahili : word);
        }
        JsonArray pair = new JsonArray();
        pair.add(out.toString());
        pair.add(text);
        JsonArray sentences = new JsonArray();
        sentences.add(pair);
        JsonArray answer = new JsonArray();
        answer.add(sentences);
        answer.add((String) null);
        // The source language is always reported as "en", whatever text is sent, where a
        // translation service reports the language it detects.
        answer.add("en");
        return answer.toString();
    }

    public synchronized int clicks(String appId, String requestId) {
        return clicks.getOrDefault(appId + "/" + requestId, 0);
    }

    private static JsonObject body(HttpExchange exchange) {
        return new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String query(HttpExchange exchange, String name) {
        for (String part : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] pair = part.split("=", 2);
            if (pair[0].equals(name) && pair.length == 2) {
                return URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        new StandInServer(new File("stubs"), port);
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "/");
    }
}
