/*
 * Stand-in for the servers the app names (not the real services): the assets server
 * (http://assets.example, the categories JSON and the images it names), and the
 * remove-background / user server (https://bg-remover.example:5555, with the key that the build
 * makes in target/stub-tls.p12 and the tests' JVM trusts). The host names reach this machine
 * through stubs/hosts, given to the JVM as -Djdk.net.hosts.file.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServers {
    /** The categories JSON served at /2022backgroundchange/jsondata/bg_data.json. */
    public static final Path CATEGORIES = Path.of("stubs/server/bg_data.json");
    /** The remove-background server's key and certificate (for bg-remover.example), made by the build. */
    static final Path KEY_STORE = Path.of("target/stub-tls.p12");
    static final char[] KEY_STORE_PASSWORD = "stubtls".toCharArray();
    /** The remove-background server's colour distance under which a pixel counts as border colour. */
    static final int TOLERANCE = 48;

    private static HttpServer assets;
    private static HttpServer remover;
    /** The users posted to /v1/user/store, as their JSON bodies with an id added. */
    static final List<String> users = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("assets on :80, remove-background and user server on :5555");
    }

    /**
     * Starts both servers once; later calls do nothing. Each Robolectric sandbox loads this class
     * anew, so a port already bound means another copy serves it.
     */
    public static synchronized void start() throws Exception {
        if (assets != null) return;
        try {
            assets = HttpServer.create(new InetSocketAddress(80), 0);
        } catch (java.net.BindException e) {
            return;
        }
        assets.createContext("/", StubServers::asset);
        assets.start();
        HttpsServer tls = HttpsServer.create(new InetSocketAddress(5555), 0);
        tls.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        remover = tls;
        remover.createContext("/v1/photo", StubServers::removeBackground);
        remover.createContext("/v1/user/store", StubServers::storeUser);
        remover.createContext("/v1/user/detail", StubServers::userDetail);
        remover.start();
    }

    /**
     * TLS with the key of KEY_STORE, from the first provider that has it. The JDK's own TLS can't
     * set itself up once Robolectric has put Conscrypt first, so its first engine is made here.
     */
    static SSLContext tlsContext() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(KEY_STORE)) {
            keys.load(in, KEY_STORE_PASSWORD);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, KEY_STORE_PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        context.createSSLEngine();
        return context;
    }

    /** The JSON file, or for any other path a solid PNG whose colour comes from the name. */
    static void asset(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/bg_data.json")) {
            send(exchange, 200, "application/json", Files.readAllBytes(CATEGORIES));
            return;
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int colour = path.hashCode() & 0xFFFFFF;
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, colour);
        send(exchange, 200, "image/png", png(image));
    }

    /** POST /v1/photo: the "file" part's pixels near the border colour become transparent. */
    static void removeBackground(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] file = filePart(body, exchange.getRequestHeaders().getFirst("Content-Type"));
        BufferedImage image = file == null ? null : ImageIO.read(new ByteArrayInputStream(file));
        if (image == null) {
            send(exchange, 400, "text/plain", "no image in part \"file\"".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", png(cutOut(image)));
    }

    /** The image with each pixel close to the top-left corner's colour made transparent. */
    public static BufferedImage cutOut(BufferedImage image) {
        int border = image.getRGB(0, 0);
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                out.setRGB(x, y, distance(rgb, border) < TOLERANCE ? 0 : rgb | 0xFF000000);
            }
        }
        return out;
    }

    static int distance(int a, int b) {
        int d = 0;
        for (int shift = 0; shift <= 16; shift += 8) d += Math.abs((a >> shift & 0xFF) - (b >> shift & 0xFF));
        return d;
    }

    /** The bytes of the multipart part named "file", or null. */
    static byte[] filePart(byte[] body, String contentType) {
        Matcher m = contentType == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (m == null || !m.find()) return null;
        byte[] boundary = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"file\"")) continue;
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    /** POST /v1/user/store: keeps the posted user, answers it under "data" with its new id. */
    static void storeUser(HttpExchange exchange) throws IOException {
        String user = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String stored;
        synchronized (users) {
            stored = "{\"id\":" + (users.size() + 1) + (user.length() > 2 ? "," + user.substring(1) : "}");
            users.add(stored);
        }
        send(exchange, 200, "application/json", ("{\"data\":" + stored + "}").getBytes(StandardCharsets.UTF_8));
    }

    /** GET /v1/user/detail: the last stored user under "data", 404 before any. */
    static void userDetail(HttpExchange exchange) throws IOException {
        synchronized (users) {
            if (users.isEmpty()) {
                send(exchange, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json",
                    ("{\"data\":" + users.get(users.size() - 1) + "}").getBytes(StandardCharsets.UTF_8));
        }
    }

    static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
