/*
 * Stand-in for the app's backend web API, which can't be had here. A small HTTPS server on the JDK's
 * com.sun.net.httpserver, bound to 127.0.0.1, as the app's hosts are https. Its certificate, self-signed
 * for IP 127.0.0.1, is made during the build by the JDK's keytool (pom.xml, stubserver.p12 on the test
 * class path); start() makes this JVM trust it before the first connection. It answers the endpoints the app calls
 * (compapi/1.0/... and api/v2/...) from the data file stubserver/data.json and keeps what is
 * written (accounts, sessions, lists, reviews, photos, trips, ...) for its own life; see Backend.
 * Image, font and audio URLs that the data names are served as plain placeholder files.
 *
 * StubServer.start() starts it once per JVM on a free port and sets the system property
 * melrorel.server (read by com.melrorel.config.Service) to its https base URL, before the app's classes
 * read it. main() runs it on its own: java ... com.melrorel.stubserver.StubServer [port]. With
 * -Dmelrorel.stubserver.log=true it prints each request it answers.
 */
package com.melrorel.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.SSLContext;

public final class StubServer {

    /** The setting com.melrorel.config.Service reads. */
    public static final String PROPERTY = "melrorel.server";
    /** Set while a stand-in of this JVM runs (tests in other Robolectric sandboxes reuse it). */
    private static final String RUNNING = "melrorel.stubserver.running";

    /** The keystore keytool makes during the build, and its password (pom.xml). */
    private static final String KEYSTORE = "/stubserver.p12", PASSWORD = "stubserver";

    private static HttpsServer server;
    private static Backend backend;

    private StubServer() {
    }

    /** Starts the stand-in on a free port (once per JVM), points the app at it and returns its base URL. */
    public static synchronized String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (System.getProperty(RUNNING) != null) {
            return System.getProperty(PROPERTY);
        }
        try {
            // the key serves, its certificate is trusted: this JVM's default SSL context, made now
            String keystore = Paths.get(StubServer.class.getResource(KEYSTORE).toURI()).toString();
            for (String store : new String[]{"javax.net.ssl.keyStore", "javax.net.ssl.trustStore"}) {
                System.setProperty(store, keystore);
                System.setProperty(store + "Password", PASSWORD);
                System.setProperty(store + "Type", "PKCS12");
            }
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            SSLContext ssl = SSLContext.getDefault();
            // the JDK's TLS classes set up now, before Robolectric puts its own provider (Conscrypt) first
            ssl.createSSLEngine();
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server: " + e, e);
        }
        String base = "https://127.0.0.1:" + server.getAddress().getPort();
        backend = new Backend(base, loadData(base));
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.setProperty(PROPERTY, base);
        System.setProperty(RUNNING, "1");
        return base;
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
        Thread.currentThread().join();
    }

    private static JSONObject loadData(String base) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("$BASE", base);
            return new JSONObject(new JSONTokener(text));
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server data: " + e, e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Request req = new Request(ex);
            Backend.Reply reply;
            synchronized (backend) {
                reply = req.path.startsWith("/media/") ? media(req.path) : req.path.startsWith("/pages/") ? page(req.path) : backend.answer(req);
            }
            send(ex, req, reply);
            if (Boolean.getBoolean("melrorel.stubserver.log")) {
                System.out.println("[stub-server] " + req.method + " " + ex.getRequestURI() + " -> " + reply.status);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            byte[] b = ("{\"success\":0,\"message\":\"" + t + "\"}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, b.length);
            ex.getResponseBody().write(b);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, Request req, Backend.Reply reply) throws IOException {
        for (Map.Entry<String, List<String>> h : reply.headers.entrySet()) {
            for (String v : h.getValue()) {
                ex.getResponseHeaders().add(h.getKey(), v);
            }
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        byte[] body = reply.body;
        String accept = ex.getRequestHeaders().getFirst("Accept-Encoding");
        if (reply.type.startsWith("application/json") && accept != null && accept.contains("gzip") && body.length > 512) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream z = new GZIPOutputStream(out)) {
                z.write(body);
            }
            body = out.toByteArray();
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        boolean head = "HEAD".equals(req.method);
        ex.sendResponseHeaders(reply.status, head || body.length == 0 ? -1 : body.length);
        if (!head) {
            ex.getResponseBody().write(body);
        }
    }

    // ---- placeholder files ----

    static Backend.Reply media(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] upload = backend.uploads.get(name);
        if (upload != null) {
            return new Backend.Reply(200, "image/jpeg", upload);
        } else if (name.endsWith(".png") || name.endsWith(".jpg")) {
            return new Backend.Reply(200, "image/png", png(name));
        } else if (name.endsWith(".ttf") || name.endsWith(".otf")) {
            return new Backend.Reply(200, "font/ttf", font(name));
        } else if (name.endsWith(".wav") || name.endsWith(".mp3")) {
            return new Backend.Reply(200, "audio/wav", wav());
        }
        return new Backend.Reply(200, "application/octet-stream", new byte[256]);
    }

    /** The web pages the data links to (privacy policy, articles, packages, ...): a plain page with its name. */
    static Backend.Reply page(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".html", "").replace('-', ' ');
        return new Backend.Reply(200, "text/html; charset=utf-8",
                ("<!DOCTYPE html><html><head><title>" + name + "</title></head><body><h1>" + name + "</h1></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A PNG of one solid colour picked from the name, so that different images tell apart: 32x32, or the
     * size the name gives ("ad-banner-64x10.png" is 64x10).
     */
    static byte[] png(String name) {
        String[] wh = name.matches(".*-\\d+x\\d+\\D.*") ? name.replaceAll(".*-(\\d+)x(\\d+)\\D.*", "$1 $2").split(" ") : new String[]{"32", "32"};
        int w = Integer.parseInt(wh[0]), h = Integer.parseInt(wh[1]);
        int[] palette = {0x3A7CA5, 0x1F7A4D, 0xB5452B, 0xE8C547, 0x7B4FA0, 0x2A9D8F, 0xD1495B, 0x6C757D};
        int rgb = palette[Math.floorMod(name.replaceAll("(@2x|-thumb|-[sml])?\\.(png|jpg)$", "").hashCode(), palette.length)];
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] z = new byte[raw.length + 64];
        int zl = d.deflate(z);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr, ihdr.length);
        chunk(out, "IDAT", z, zl);
        chunk(out, "IEND", new byte[0], 0);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data, int len) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(new byte[]{(byte) (len >> 24), (byte) (len >> 16), (byte) (len >> 8), (byte) len});
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data, 0, len);
        out.writeBytes(t);
        out.write(data, 0, len);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /** Half a second of silence, 8 kHz mono 8-bit. */
    static byte[] wav() {
        int n = 4000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) {
            b.put((byte) 0x80);
        }
        return b.array();
    }

    private static final Map<String, byte[]> fonts = new java.util.HashMap<>();

    /**
     * A font file that the machine has: the one named where installed, else DejaVu Sans or any
     * other TrueType font, else Roboto from Robolectric's runtime.
     */
    static synchronized byte[] font(String name) {
        return fonts.computeIfAbsent(name, n -> {
            try (Stream<Path> s = Files.walk(Paths.get("/usr/share/fonts"))) {
                Path p = s.filter(f -> f.toString().endsWith(".ttf"))
                        .min(Comparator.comparingInt(f -> f.endsWith(n) ? 0 : f.endsWith("DejaVuSans.ttf") ? 1 : 2)).orElse(null);
                if (p != null) {
                    return Files.readAllBytes(p);
                }
            } catch (IOException ignored) {
            }
            try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("fonts/Roboto-Regular.ttf")) {
                return in.readAllBytes();
            } catch (Exception e) {
                return new byte[0];
            }
        });
    }

    // ---- the request as the backend sees it ----

    static final class Request {
        final String method;
        /** The raw path, e.g. /compapi/1.0/news/0/25/ */
        final String path;
        /** The path below compapi/1.0 or api/v2, split at '/', empty parts dropped. */
        final List<String> seg = new ArrayList<>();
        /** Query and form fields; a field given without '=' maps to "". */
        final Map<String, String> q = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        Object json;
        final String session;
        final String uuid;

        Request(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            String p = path.replaceFirst("^/(compapi/1\\.0|api/v2)/", "");
            for (String s : p.split("/")) {
                if (!s.isEmpty()) {
                    seg.add(decode(s));
                }
            }
            // keys such as new_home/?companion=x get a second "?" when the app adds its own query
            fields(ex.getRequestURI().getRawQuery(), "[&?]", q);
            String cookies = ex.getRequestHeaders().getFirst("Cookie");
            String sid = null;
            if (cookies != null) {
                for (String c : cookies.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("sessionid")) {
                        sid = kv[1];
                    }
                }
            }
            session = sid;
            uuid = ex.getRequestHeaders().getFirst("UUID");
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                fields(new String(body, StandardCharsets.UTF_8), "&", form);
            } else if (type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type.startsWith("application/json") && body.length > 0) {
                String t = new String(body, StandardCharsets.UTF_8).trim();
                try {
                    json = t.startsWith("[") ? new JSONArray(t) : t.isEmpty() ? null : new JSONObject(t);
                } catch (org.json.JSONException e) {
                    json = null;
                }
            }
        }

        /** A query or form field, form first; trailing '/' dropped. */
        String get(String key) {
            String v = form.containsKey(key) ? form.get(key) : q.get(key);
            return v == null ? null : v.replaceAll("/+$", "");
        }

        boolean has(String key) {
            return form.containsKey(key) || q.containsKey(key);
        }

        private static void fields(String raw, String sep, Map<String, String> into) {
            if (raw == null) {
                return;
            }
            for (String f : raw.split(sep)) {
                if (f.isEmpty() || f.equals("/")) {
                    continue;
                }
                int i = f.indexOf('=');
                into.put(decode(i < 0 ? f.replaceAll("/+$", "") : f.substring(0, i)), i < 0 ? "" : decode(f.substring(i + 1)));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        private void multipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) {
                    continue;
                }
                String head = part.substring(0, h);
                String value = part.substring(h + 4).replaceAll("\r\n$", "");
                java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!n.find()) {
                    continue;
                }
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    files.put(n.group(1), bytes);
                } else {
                    form.put(n.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }
    }
}
