// Stand-in for the app's backends (https://api.service.example/, https://api.backend.example,
// https://www.backend.example): one small local HTTP server. It keeps credits per user, stores
// uploads, computes result images (and animationer videos) from them, serves the JSON lists the
// app reads, and hands module results on as a push through the messaging stand-in.
package backend;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Paths (an optional "/v1" prefix is ignored): GET users/me, POST images (multipart), GET
 * pre-upload, PUT upload/{input_id}, GET destination/{app}, POST process, GET outputs/{id}.zip,
 * artme_style, styles/{kind}/{id}[.jpg|.mp4], place_images, places/{id}_{n}.jpg, notification.
 */
public final class BackendServer {

    /** The system property that every backend client reads for its base URL. */
    public static final String URL_PROPERTY = "backend.url";
    static final int FREE_CREDITS = Integer.getInteger("backend.freeCredits", 3);
    static final String[] ART_STYLES = {"cartoon", "sketch", "sepia", "noir", "pop", "neon"};
    static final String[] MOTION_STYLES = {"zoom", "pan", "pulse"};

    private static String shared;

    private final Gson gson = new Gson();
    private final Map<String, Integer> credits = new ConcurrentHashMap<>();
    private final Set<String> issuedInputs = ConcurrentHashMap.newKeySet();
    private final File dir;
    private final File dataDir = new File(System.getProperty("backend.data", "stubs/backend"));
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });
    private String base;

    private BackendServer() throws IOException {
        dir = Files.createTempDirectory("backend").toFile();
        new File(dir, "inputs").mkdirs();
        new File(dir, "outputs").mkdirs();
    }

    /** Starts a server on the given port (0 = a free one) and returns its base URL. */
    public static String start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BackendServer backend = new BackendServer();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", backend::handle);
        server.setExecutor(backend.workers);
        server.start();
        backend.base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return backend.base;
    }

    /** Starts one server for this class loader and points the clients at it through backend.url. */
    public static synchronized String startShared() throws IOException {
        if (shared == null) shared = start(0);
        System.setProperty(URL_PROPERTY, shared);
        return shared;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/v1/")) path = path.substring(3);
            String method = ex.getRequestMethod();
            if (path.equals("/users/me")) {
                json(ex, 200, user(userKey(ex)));
            } else if (path.equals("/images") && method.equals("POST")) {
                generate(ex);
            } else if (path.equals("/pre-upload")) {
                String id = UUID.randomUUID().toString();
                issuedInputs.add(id);
                JsonObject o = new JsonObject();
                o.addProperty("url", base + "upload/" + id);
                o.addProperty("input_id", id);
                json(ex, 200, o);
            } else if (path.startsWith("/upload/") && (method.equals("PUT") || method.equals("POST"))) {
                String id = path.substring("/upload/".length());
                if (!issuedInputs.contains(id)) {
                    error(ex, 404, "Unknown input id");
                    return;
                }
                Files.write(new File(dir, "inputs/" + id).toPath(), read(ex.getRequestBody()));
                json(ex, 200, new JsonObject());
            } else if (path.startsWith("/destination/")) {
                json(ex, 200, destinations(path.substring("/destination/".length())));
            } else if (path.equals("/process") && method.equals("POST")) {
                process(ex);
            } else if (path.startsWith("/outputs/")) {
                File f = new File(dir, "outputs/" + new File(path).getName());
                if (f.isFile()) send(ex, 200, "application/zip", Files.readAllBytes(f.toPath()));
                else error(ex, 404, "No such output");
            } else if (path.equals("/artme_style")) {
                JsonArray list = new JsonArray();
                for (String id : ART_STYLES) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", id);
                    o.addProperty("url", base + "styles/artme/" + id);
                    o.addProperty("thumbnail", base + "styles/artme/" + id + ".jpg");
                    list.add(o);
                }
                json(ex, 200, list);
            } else if (path.startsWith("/styles/")) {
                stylePreview(ex, path);
            } else if (path.equals("/place_images")) {
                json(ex, 200, places());
            } else if (path.startsWith("/places/") && path.endsWith(".jpg")) {
                String name = new File(path).getName();
                send(ex, 200, "image/jpeg", Images.jpeg(Images.place(name.substring(0, name.length() - 4))));
            } else if (path.equals("/notification")) {
                json(ex, 200, notifications(LocalDate.now()));
            } else {
                error(ex, 404, "No route for " + method + " " + path);
            }
        } catch (Exception e) {
            error(ex, 500, String.valueOf(e.getMessage()));
        } finally {
            ex.close();
        }
    }

    // ---- credits ----

    /** A user is the Authorization token; without one, the device id the request carries. */
    private static String userKey(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.trim().length() > "Bearer".length()) return auth.trim();
        String device = ex.getRequestHeaders().getFirst("x-device-id");
        return device != null ? "device:" + device : "anonymous";
    }

    private JsonObject user(String key) {
        int left = credits.computeIfAbsent(key, k -> FREE_CREDITS);
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.toHexString(key.hashCode()));
        JsonObject c = new JsonObject();
        c.addProperty("IMAGE_GENERATION", left);
        c.addProperty("CHAT", left);
        o.add("credits", c);
        return o;
    }

    /** Takes one credit; false when the user has none left. */
    private boolean spend(String key) {
        boolean[] ok = {false};
        credits.compute(key, (k, v) -> {
            int left = v == null ? FREE_CREDITS : v;
            ok[0] = left > 0;
            return ok[0] ? left - 1 : left;
        });
        return ok[0];
    }

    // ---- image generation (multipart "images" plus text parts) ----

    private void generate(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = Multipart.parse(read(ex.getRequestBody()), type);
        BufferedImage input = parts.containsKey("images") ? Images.decode(parts.get("images")) : null;
        if (input == null) {
            error(ex, 400, "The images part holds no readable image");
            return;
        }
        String user = userKey(ex);
        if (!spend(user)) {
            error(ex, 402, "No credits left");
            return;
        }
        try {
            BufferedImage out = Images.fromPrompt(input, text(parts, "prompt"), text(parts, "quality"),
                    text(parts, "seed"), text(parts, "guidance_scale"));
            send(ex, 200, "image/jpeg", Images.jpeg(out));
        } catch (RuntimeException e) {
            credits.merge(user, 1, Integer::sum); // no result, no charge
            throw e;
        }
    }

    private static String text(Map<String, byte[]> parts, String name) {
        byte[] b = parts.get(name);
        return b == null ? "" : new String(b, StandardCharsets.UTF_8).trim();
    }

    // ---- upload modules: styles, register, result zip, push ----

    private JsonArray destinations(String app) {
        boolean motion = app.toLowerCase(Locale.US).contains("anim");
        String kind = motion ? "animationer" : "artme";
        JsonArray list = new JsonArray();
        for (String id : motion ? MOTION_STYLES : ART_STYLES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("url", base + "styles/" + kind + "/" + id);
            o.addProperty("thumbnail", base + "styles/" + kind + "/" + id + ".jpg");
            o.addProperty("thumbnail_video", motion ? base + "styles/" + kind + "/" + id + ".mp4" : "");
            list.add(o);
        }
        return list;
    }

    /** A style's look, shown on a sample picture: a still (.jpg) or, for animationer, a clip (.mp4). */
    private void stylePreview(HttpExchange ex, String path) throws IOException {
        String[] seg = path.split("/"); // "", "styles", kind, id[.ext]
        if (seg.length != 4) {
            error(ex, 404, "No such style");
            return;
        }
        String id = seg[3].replaceFirst("\\.[a-z0-9]+$", "");
        boolean motion = seg[2].equals("animationer");
        if (!Arrays.asList(motion ? MOTION_STYLES : ART_STYLES).contains(id)) {
            error(ex, 404, "No such style: " + id);
            return;
        }
        BufferedImage sample = Images.sample(160, 160);
        if (seg[3].endsWith(".mp4") && motion) {
            send(ex, 200, "video/mp4", Video.mp4(sample, id));
        } else {
            send(ex, 200, "image/jpeg", Images.jpeg(motion ? Video.frame(sample, id, 0.5f) : Images.style(sample, id)));
        }
    }

    /** registerNotification: answers at once, computes the result, then pushes where to fetch it. */
    private void process(HttpExchange ex) throws IOException {
        JsonObject request = JsonParser.parseString(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
        String app = request.has("app") ? request.get("app").getAsString() : "";
        String inputId = request.has("input_id") ? request.get("input_id").getAsString() : "";
        File input = new File(dir, "inputs/" + new File(inputId).getName());
        if (inputId.isEmpty() || !input.isFile()) {
            error(ex, 404, "Input " + inputId + " was not uploaded");
            return;
        }
        // Credits belong to signed-in users: a run that carries a user token spends one.
        if (userKey(ex).startsWith("Bearer") && !spend(userKey(ex))) {
            error(ex, 402, "No credits left");
            return;
        }
        String outputId = UUID.randomUUID().toString();
        String zipUrl = base + "outputs/" + outputId + ".zip";
        JsonObject answer = new JsonObject();
        answer.addProperty("id", outputId);
        answer.addProperty("output_id", outputId);
        answer.addProperty("app", app);
        answer.addProperty("status", "processing");
        JsonArray storage = new JsonArray();
        storage.add(zipUrl);
        answer.add("storage", storage);
        json(ex, 200, answer);
        workers.submit(() -> finish(request, app, input, outputId, zipUrl));
    }

    private void finish(JsonObject request, String app, File input, String outputId, String zipUrl) {
        Map<String, String> data = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : request.entrySet()) {
            if (e.getValue().isJsonPrimitive() && !e.getKey().equals("registration_token")) {
                data.put(e.getKey(), e.getValue().getAsString());
            }
        }
        data.put("output_id", outputId);
        try {
            String style = styleOf(request);
            String a = app.toLowerCase(Locale.US);
            BufferedImage image = Images.decode(Files.readAllBytes(input.toPath()));
            if (image == null) throw new IOException("The upload is not a readable image");
            String name;
            byte[] result;
            if (a.contains("anim")) {
                name = "00000.mp4";
                result = Video.mp4(Images.fit(image, 256), style == null ? MOTION_STYLES[0] : style);
            } else {
                name = "00000.jpg";
                String look = style != null ? style : a.contains("pencil") ? "sketch"
                        : a.contains("pelmevan") || a.contains("toon") ? "cartoon" : null;
                if (look == null) throw new IOException("Unknown app: " + app);
                result = Images.jpeg(Images.style(Images.fit(image, 1024), look));
            }
            File zip = new File(dir, "outputs/" + outputId + ".zip");
            try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip.toPath()))) {
                out.putNextEntry(new ZipEntry(name));
                out.write(result);
                out.closeEntry();
            }
            data.put("status", "completed");
            data.put("result", zipUrl);
        } catch (Exception e) {
            data.put("status", "failed");
            data.put("result", "");
            data.put("error", String.valueOf(e.getMessage()));
        }
        String token = request.has("registration_token") ? request.get("registration_token").getAsString() : "";
        if (token.isEmpty()) return; // no device address, no push
        try {
            Thread.sleep(Long.getLong("backend.pushDelayMs", 200L));
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
        FirebaseMessaging.getInstance().deliver(new RemoteMessage(data, "backend", outputId));
    }

    /** The style a request names by one of this server's style URLs (dest_url, style url, ...). */
    private static String styleOf(JsonObject request) {
        for (Map.Entry<String, JsonElement> e : request.entrySet()) {
            if (!e.getValue().isJsonPrimitive()) continue;
            String v = e.getValue().getAsString();
            int i = v.indexOf("/styles/");
            if (i >= 0) return v.substring(v.lastIndexOf('/') + 1).replaceFirst("\\.[a-z0-9]+$", "");
        }
        return null;
    }

    // ---- lists computed from the data files ----

    private JsonArray places() throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement id : JsonParser.parseString(readData("places.json")).getAsJsonArray()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id.getAsString());
            o.addProperty("image_url_1", base + "places/" + id.getAsString() + "_1.jpg");
            o.addProperty("image_url_2", base + "places/" + id.getAsString() + "_2.jpg");
            list.add(o);
        }
        return list;
    }

    /** This week's notifications: per_week items of the pool, moving on by one each ISO week. */
    JsonArray notifications(LocalDate day) throws IOException {
        JsonObject file = JsonParser.parseString(readData("notifications.json")).getAsJsonObject();
        JsonArray pool = file.getAsJsonArray("pool");
        int perWeek = Math.min(file.get("per_week").getAsInt(), pool.size());
        int week = day.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
        JsonArray list = new JsonArray();
        for (int i = 0; i < perWeek; i++) {
            JsonObject item = pool.get((week + i) % pool.size()).getAsJsonObject().deepCopy();
            item.addProperty("id", item.get("id").getAsString() + "-w" + week);
            list.add(item);
        }
        return list;
    }

    private String readData(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    // ---- HTTP helpers ----

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void error(HttpExchange ex, int code, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        json(ex, code, o);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** multipart/form-data: part name to bytes. */
    static final class Multipart {
        static Map<String, byte[]> parse(byte[] body, String contentType) {
            Map<String, byte[]> parts = new HashMap<>();
            int b = contentType == null ? -1 : contentType.indexOf("boundary=");
            if (b < 0) return parts;
            byte[] delim = ("--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim())
                    .getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length + 2; // after CRLF
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd > 0 && headEnd < next) {
                    String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                    if (m.find()) parts.put(m.group(1), Arrays.copyOfRange(body, headEnd + 4, next - 2));
                }
                pos = next;
            }
            return parts;
        }

        private static int indexOf(byte[] a, byte[] key, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= a.length - key.length; i++) {
                for (int j = 0; j < key.length; j++) if (a[i + j] != key[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
