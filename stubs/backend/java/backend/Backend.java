package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

/**
 * Stand-in for the app's backend and its OSS bucket, on loopback (the real servers can't be had).
 * api/queryConfigByKey and api/getPolicy are answered from data.json by the posted key or umengid;
 * the bucket's object listing and objects are served path-style from the folder bucket/.
 */
public final class Backend {
    public static final int PORT = 18321;
    private static final File ROOT = new File(System.getProperty("backend.dir", "stubs/backend"));

    private final HttpServer server;
    public final Map<String, JsonObject> configs = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> policies = new ConcurrentHashMap<>();
    /** Requests served, by path. */
    public final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    /** When not 0, every request is answered with this HTTP status and no body. */
    public volatile int failStatus;

    private Backend() throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File(ROOT, "data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonObject("configs").entrySet().forEach(e -> configs.put(e.getKey(), e.getValue().getAsJsonObject()));
        data.getAsJsonObject("policies").entrySet().forEach(e -> policies.put(e.getKey(), e.getValue().getAsJsonObject()));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/api/queryConfigByKey", ex -> answerApi(ex, configs, "key"));
        server.createContext("/api/getPolicy", ex -> answerApi(ex, policies, "umengid"));
        server.createContext("/", this::answerBucket);
    }

    public static Backend start() throws IOException {
        Backend backend = new Backend();
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public int hits(String path) {
        AtomicInteger count = hits.get(path);
        return count == null ? 0 : count.get();
    }

    private void answerApi(HttpExchange ex, Map<String, JsonObject> records, String field) throws IOException {
        count(ex);
        Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (failStatus != 0) {
            send(ex, failStatus, "text/plain", new byte[0]);
            return;
        }
        JsonObject record = records.get(String.valueOf(form.get(field)));
        String body = record != null ? record.toString() : "{\"code\":404,\"msg\":\"no record for this " + field + "\"}";
        send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** GET /bucket/?prefix=... lists the objects; GET /bucket/key sends one. */
    private void answerBucket(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        count(ex);
        if (failStatus != 0) {
            send(ex, failStatus, "application/xml", error("AccessDenied"));
            return;
        }
        int slash = path.indexOf('/', 1);
        String bucket = slash < 0 ? path.substring(1) : path.substring(1, slash);
        String key = slash < 0 ? "" : path.substring(slash + 1);
        Path bucketDir = new File(ROOT, "bucket/" + bucket).toPath();
        if (bucket.isEmpty() || !Files.isDirectory(bucketDir)) {
            send(ex, 404, "application/xml", error("NoSuchBucket"));
        } else if (key.isEmpty()) {
            String prefix = parseForm(ex.getRequestURI().getRawQuery()).getOrDefault("prefix", "");
            send(ex, 200, "application/xml", listing(bucket, bucketDir, prefix));
        } else if (Files.isRegularFile(bucketDir.resolve(key))) {
            send(ex, 200, "application/octet-stream", Files.readAllBytes(bucketDir.resolve(key)));
        } else {
            send(ex, 404, "application/xml", error("NoSuchKey"));
        }
    }

    private void count(HttpExchange ex) {
        hits.computeIfAbsent(ex.getRequestURI().getPath(), p -> new AtomicInteger()).incrementAndGet();
    }

    /**
     * OSS pages a listing at max-keys and then reports IsTruncated true. This listing instead
     * ignores the marker and max-keys parameters and always returns every matching object with
     * IsTruncated false.
     */
    private static byte[] listing(String bucket, Path dir, String prefix) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult><Name>")
                .append(bucket).append("</Name><Prefix>").append(escape(prefix))
                .append("</Prefix><Marker></Marker><MaxKeys>100</MaxKeys><IsTruncated>false</IsTruncated>");
        try (Stream<Path> files = Files.walk(dir)) {
            files.filter(Files::isRegularFile).sorted().forEach(file -> {
                String key = dir.relativize(file).toString().replace(File.separatorChar, '/');
                if (key.startsWith(prefix)) {
                    // Every entry gets the same fixed LastModified and ETag, whereas OSS reports
                    // each object's own.
                    xml.append("<Contents><Key>").append(escape(key))
                            .append("</Key><LastModified>2024-01-01T00:00:00.000Z</LastModified><ETag>\"0\"</ETag>")
                            .append("<Type>Normal</Type><Size>").append(file.toFile().length())
                            .append("</Size><StorageClass>Standard</StorageClass></Contents>");
                }
            });
        }
        return xml.append("</ListBucketResult>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] error(String code) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + code
                + "</Message></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            form.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("x-oss-request-id", "local");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
