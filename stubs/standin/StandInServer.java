package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.nearme.network.proto.ProtoBody;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import io.protostuff.LinkedBuffer;
import io.protostuff.ProtostuffIOUtil;

/**
 * Stand-in for the app's servers (the community and game content API, the red-dot host, and the
 * hosts of posts and uploads), which can't be had: one HTTPS server on loopback that answers every
 * request from a data folder and keeps what the app sends. No answer is written here.
 *
 * <p>A request for {@code /a/b?x=1&y=2} is answered from {@code a/b@x=1.json} (or another file
 * whose parameters the query holds, the one naming most of them) if there is one, else from
 * {@code a/b.json}; a POST or PUT with neither is
 * answered from {@code _post.json}. {@code a/b.status} (a number; found the same way) sets the HTTP status. A file
 * {@code a/b} itself (a zip, mp4, png, html, ...) is served as it is, with its type (a picture asked at a size in the
 * image host's form, {@code a/b.png.w96-h96-q70.webp}, is {@code a/b.png}). Nothing found is a 404.
 * An account request with a {@code a/b.signed-out.json} needs a sign-in: it is answered only when its JSON
 * body's {@code secondaryToken} is one that an answer (a login's) handed out, else from that file; {@code POST api/logout}
 * forgets its body's token; keepTokensIn keeps the handed-out tokens in a file across runs. The files are JSON; a client that asks for protostuff (the app's default type)
 * gets the file's object encoded that way, its classes named by {@code "@type"} members (needed at
 * the root and wherever the declared type doesn't tell the class: generic payloads, subclasses).
 *
 * <p>The server's certificate is made at start (the JDK's keytool) and put into this JVM's trust
 * store setting ({@code javax.net.ssl.trustStore}), as installing a test certificate on a device.
 */
public final class StandInServer {

    /** One request the app sent. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String query;
        public final String contentType;
        public final byte[] body;

        Received(String method, String path, String query, String contentType, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static HttpsServer server;
    private static File data;
    private static final List<Received> RECEIVED = new CopyOnWriteArrayList<>();
    private static final Gson GSON = new Gson();
    /** The account tokens that answers handed out (a login's secondaryToken). */
    private static final java.util.Set<String> TOKENS = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private static final java.util.regex.Pattern TOKEN = java.util.regex.Pattern.compile("\"secondaryToken\"\\s*:\\s*\"([^\"]+)\"");
    /** Where the handed-out tokens are kept across runs (keepTokensIn), or null. */
    private static File tokenFile;

    private StandInServer() {
    }

    /** Starts serving dataDir on 127.0.0.1 and returns the port; a second start keeps the first server. */
    public static int start(File dataDir) throws IOException {
        return start(dataDir, 0);
    }

    /** As start(dataDir), on the given port (0: any free one). */
    public static synchronized int start(File dataDir, int port) throws IOException {
        TOKENS.clear(); // a new run: no sign-in handed out yet
        tokenFile = null;
        if (server != null) {
            data = dataDir;
            return server.getAddress().getPort();
        }
        data = dataDir;
        try {
            char[] password = "standin".toCharArray();
            File keyStore = makeKeyStore(password);
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStore)) {
                ks.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            // Sets up the JDK's TLS tables now: a test's sandbox later puts its own EC provider first,
            // which can't build them (its handshakes would fail).
            ssl.createSSLEngine();
            System.setProperty("javax.net.ssl.trustStore", keyStore.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(password));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
        server.createContext("/", StandInServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    /** Keeps the handed-out tokens in {@code file} (one a line), as a server remembers them: those a last run left are known again. */
    public static synchronized void keepTokensIn(File file) throws IOException {
        tokenFile = file;
        if (file.isFile()) TOKENS.addAll(Files.readAllLines(file.toPath()));
    }

    private static synchronized void saveTokens() throws IOException {
        if (tokenFile != null) Files.write(tokenFile.toPath(), TOKENS);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** What the app sent so far, oldest first. */
    public static List<Received> received() {
        return Collections.unmodifiableList(RECEIVED);
    }

    /** One certificate per JVM (kept in the property standin.keystore), so every server here is trusted. */
    private static File makeKeyStore(char[] password) throws IOException, InterruptedException {
        String made = System.getProperty("standin.keystore");
        if (made != null && new File(made).isFile()) {
            return new File(made);
        }
        File dir = Files.createTempDirectory("standin").toFile();
        File keyStore = new File(dir, "standin.p12");
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getAbsolutePath();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "30", "-dname", "CN=localhost",
                "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                "-keystore", keyStore.getAbsolutePath(),
                "-storepass", new String(password), "-keypass", new String(password))
                .redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0 || !keyStore.exists()) {
            throw new IOException("keytool could not make the server's certificate");
        }
        System.setProperty("standin.keystore", keyStore.getAbsolutePath());
        return keyStore;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            byte[] body = readAll(exchange.getRequestBody());
            RECEIVED.add(new Received(method, path, query,
                    exchange.getRequestHeaders().getFirst("Content-Type"), body));
            // the config server's and the track server's paths (CloudServers, cloud area)
            CloudServers.Response cloud = new CloudServers(data).handle(method, path,
                    "https://127.0.0.1:" + server.getAddress().getPort(), body);
            if (cloud != null) {
                cloud.getHeaders().forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
                send(exchange, cloud.getCode(), "application/octet-stream", cloud.getBody());
                return;
            }
            String name = path.replaceAll("^/+|/+$", "");
            if (name.contains("..")) {
                send(exchange, 400, "text/plain", "bad path".getBytes(StandardCharsets.UTF_8));
                return;
            }
            File file = lookup(name, query, ".json");
            if (file == null && ("POST".equals(method) || "PUT".equals(method))) {
                file = existing("_post.json");
            }
            // A request that needs a sign-in (a/b.signed-out.json beside its answer) is answered only
            // when its body's secondaryToken is one that an answer handed out, else from that file.
            File signedOut = lookup(name, query, ".signed-out.json");
            if (signedOut != null && !TOKENS.contains(secondaryToken(body))) {
                file = signedOut;
            }
            if ("api/logout".equals(name)) {
                TOKENS.remove(secondaryToken(body)); // signed out: the token no longer stands for an account
                saveTokens();
            }
            // a picture asked at a size in the image host's form (<file>.w96-h96-q70.webp) is the file as it is
            File raw = existing(name) != null ? existing(name) : existing(name.replaceFirst("\\.w\\d+-h\\d+-q\\d+\\.webp$", ""));
            if (file == null && raw != null) {
                String type = java.net.URLConnection.guessContentTypeFromName(raw.getName());
                send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(raw.toPath()));
                return;
            }
            File statusFile = lookup(name, query, ".status");
            int status = statusFile == null ? 200
                    : Integer.parseInt(new String(Files.readAllBytes(statusFile.toPath()), StandardCharsets.UTF_8).trim());
            if (file == null) {
                send(exchange, statusFile == null ? 404 : status, "text/plain",
                        ("no data for " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            // as a server sends it: no trailing line break after the closing brace
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
            java.util.regex.Matcher handed = TOKEN.matcher(json);
            while (handed.find()) {
                if (TOKENS.add(handed.group(1))) saveTokens();
            }
            String accept = exchange.getRequestHeaders().getFirst("Accept");
            if (accept != null && accept.contains("protostuff")) {
                Object message = convert(JsonParser.parseString(json), Object.class);
                byte[] bytes = ProtostuffIOUtil.toByteArray(message, ProtoBody.schemaOf(message.getClass()),
                        LinkedBuffer.allocate());
                send(exchange, status, accept.split(",")[0].trim(), bytes);
            } else {
                send(exchange, status, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The secondaryToken that a JSON body carries, or "" without one. */
    private static String secondaryToken(byte[] body) {
        try {
            JsonElement token = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().get("secondaryToken");
            return token == null || token.isJsonNull() ? "" : token.getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static File existing(String relative) {
        File f = new File(data, relative);
        return f.isFile() ? f : null;
    }

    /**
     * The file {@code name@p1&p2<ext>} whose parameters the query all holds (the one naming the most
     * of them), else {@code name<ext>}.
     */
    private static File lookup(String name, String rawQuery, String ext) throws IOException {
        List<String> params = new ArrayList<>();
        for (String part : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            params.add(URLDecoder.decode(part, "UTF-8"));
        }
        File asked = new File(data, name);
        String prefix = asked.getName() + "@";
        File best = null;
        int most = 0;
        File[] files = asked.getParentFile().listFiles();
        for (File f : files == null ? new File[0] : files) {
            String n = f.getName();
            if (!f.isFile() || !n.startsWith(prefix) || !n.endsWith(ext)) {
                continue;
            }
            List<String> wanted = Arrays.asList(n.substring(prefix.length(), n.length() - ext.length()).split("&"));
            if (wanted.size() > most && params.containsAll(wanted)) {
                best = f;
                most = wanted.size();
            }
        }
        return best != null ? best : existing(name + ext);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        System.out.println(">> server " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The JSON as an object of the type declared, or of the class its "@type" names. */
    static Object convert(JsonElement e, Type type) throws ReflectiveOperationException {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        Class<?> raw = rawClass(type);
        if (e.isJsonObject() && e.getAsJsonObject().has("@type")) {
            raw = Class.forName(e.getAsJsonObject().get("@type").getAsString(), true,
                    StandInServer.class.getClassLoader());
            type = raw;
        }
        if (raw == Object.class) {
            if (e.isJsonArray()) {
                return convert(e, List.class);
            }
            if (e.isJsonObject()) {
                return convert(e, Map.class);
            }
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) {
                return p.getAsBoolean();
            }
            if (p.isNumber()) {
                String s = p.getAsString();
                return s.contains(".") || s.contains("e") || s.contains("E") ? (Object) p.getAsDouble() : (Object) p.getAsLong();
            }
            return p.getAsString();
        }
        if (raw.isPrimitive() || raw == String.class || Number.class.isAssignableFrom(raw)
                || raw == Boolean.class || raw == Character.class || raw.isEnum()) {
            return GSON.fromJson(e, raw);
        }
        Type[] args = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : null;
        if (Collection.class.isAssignableFrom(raw)) {
            Type item = args != null ? args[0] : Object.class;
            List<Object> list = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) {
                list.add(convert(x, item));
            }
            return list;
        }
        if (Map.class.isAssignableFrom(raw)) {
            Type value = args != null ? args[1] : Object.class;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : ((JsonObject) e).entrySet()) {
                map.put(x.getKey(), convert(x.getValue(), value));
            }
            return map;
        }
        JsonObject json = e.getAsJsonObject();
        Object object = raw.getDeclaredConstructor().newInstance();
        for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || !json.has(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                f.set(object, convert(json.get(f.getName()), f.getGenericType()));
            }
        }
        return object;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }
}
