// Stand-in for the app's backend (the hosts the app calls cannot be reached): a small HTTP/1.1 server
// on 127.0.0.1 that the JVM proxy settings point every backend host at. It accepts absolute-URL request
// lines (http through a proxy) and CONNECT tunnels (https, TLS on a certificate made by keytool at run
// time for those hosts), and hands each request to Backend, which keeps the state in memory.
package com.telrelin.stub.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Starts the backend stand-in: {@code BackendServer server = BackendServer.start();} loads fresh seed
 * state, binds a free port and points the JVM's proxy and trust settings at it; {@code server.stop()}
 * closes it. {@link #backend()} gives the state and the platform-side operations tests need.
 */
public final class BackendServer {
    /** Every host the app names; all are served here and named in the certificate. */
    public static final List<String> HOSTS = List.of("api.shop.example", "api.retailer.example",
            "api.retail.example", "api.example", "api.farmshop.example", "api.agreement-host.example",
            "api.sample-shop.example");
    private static final String STORE_PASSWORD = "changeit";
    // One certificate per JVM: an HTTP client built earlier keeps trusting it after a restart.
    private static SSLContext sslContext;
    private static Path trustStore;

    private final ServerSocket serverSocket;
    private final Backend backend;
    private final SSLContext context;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();
    private volatile boolean running = true;

    private BackendServer(Backend backend, SSLContext context) throws IOException {
        this.backend = backend;
        this.context = context;
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        pool.execute(this::acceptLoop);
    }

    /** Loads fresh seed state, binds a free port and sets the proxy and trust-store system properties. */
    public static synchronized BackendServer start() {
        try {
            SSLContext context = sslContext();
            BackendServer server = new BackendServer(Backend.fromSeed(), context);
            String port = String.valueOf(server.port());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", port);
            System.setProperty("javax.net.ssl.trustStore", trustStore.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** The in-memory backend: state tables and platform-side operations. */
    public Backend backend() {
        return backend;
    }

    /** The live state tables (see {@link Backend.State}). */
    public Backend.State state() {
        return backend.state();
    }

    /** The last SMS code sent to this phone by {@code auth/msg}, or null. */
    public String lastSmsCode(String phone) {
        return backend.lastSmsCode(phone);
    }

    /** Closes the port and every open connection; clears the proxy settings it set. */
    public void stop() {
        running = false;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Socket s : sockets) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        pool.shutdownNow();
        String port = String.valueOf(port());
        if (port.equals(System.getProperty("http.proxyPort"))) {
            for (String key : new String[]{"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) {
                System.clearProperty(key);
            }
        }
    }

    /** Runs the stand-in on its own (e.g. for curl): prints the port and the trust store, then waits. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start();
        System.out.println("backend stand-in on 127.0.0.1:" + server.port() + " trustStore=" + trustStore);
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- TLS

    private static SSLContext sslContext() throws Exception {
        if (sslContext != null) {
            return sslContext;
        }
        Path dir = Files.createTempDirectory("backend-stand-in");
        dir.toFile().deleteOnExit();
        File keyStoreFile = dir.resolve("server.p12").toFile();
        StringBuilder san = new StringBuilder("SAN=");
        for (String host : HOSTS) {
            san.append(san.length() > 4 ? "," : "").append("dns:").append(host);
        }
        san.append(",ip:127.0.0.1");
        Process process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool",
                "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + HOSTS.get(0), "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", keyStoreFile.getPath(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                .redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, STORE_PASSWORD.toCharArray());
        }
        Certificate certificate = keyStore.getCertificate("backend");
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("backend", certificate);
        Path trustFile = dir.resolve("trust.p12");
        try (OutputStream out = new FileOutputStream(trustFile.toFile())) {
            trust.store(out, STORE_PASSWORD.toCharArray());
        }
        keyStoreFile.deleteOnExit();
        trustFile.toFile().deleteOnExit();
        // The JDK's own TLS, whatever provider a test framework has put first.
        KeyManagerFactory kmf;
        SSLContext context;
        try {
            kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            context = SSLContext.getInstance("TLS", "SunJSSE");
        } catch (Exception e) {
            kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            context = SSLContext.getInstance("TLS");
        }
        kmf.init(keyStore, STORE_PASSWORD.toCharArray());
        context.init(kmf.getKeyManagers(), null, null);
        trustStore = trustFile;
        sslContext = context;
        return context;
    }

    // ---------------------------------------------------------------- HTTP/1.1

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = serverSocket.accept();
                sockets.add(socket);
                try {
                    pool.execute(() -> {
                        try {
                            serve(socket, false);
                        } catch (IOException ignored) {
                            // client went away
                        } finally {
                            close(socket);
                        }
                    });
                } catch (RejectedExecutionException stopped) {
                    // accepted while stop() ran: closed here, since stop() may have missed it
                    close(socket);
                    return;
                }
            } catch (IOException e) {
                if (!running) {
                    return;
                }
            }
        }
    }

    private void close(Socket socket) {
        sockets.remove(socket);
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private void serve(Socket socket, boolean tls) throws IOException {
        InputStream in = new BufferedInputStream(socket.getInputStream());
        OutputStream out = new BufferedOutputStream(socket.getOutputStream());
        while (running) {
            String requestLine = readLine(in);
            if (requestLine == null) {
                return;
            }
            if (requestLine.isEmpty()) {
                continue;
            }
            String[] parts = requestLine.split(" ");
            if (parts.length < 2) {
                return;
            }
            String method = parts[0].toUpperCase(Locale.ROOT);
            String target = parts[1];
            // Any version other than HTTP/1.0, including a missing one, is treated as HTTP/1.1.
            boolean http10 = parts.length > 2 && parts[2].equals("HTTP/1.0");
            Map<String, String> headers = new LinkedHashMap<>();
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
            }
            if (method.equals("CONNECT")) {
                if (tls) {
                    return;
                }
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                int colon = target.lastIndexOf(':');
                String host = colon > 0 ? target.substring(0, colon) : target;
                int port = colon > 0 ? Integer.parseInt(target.substring(colon + 1)) : 443;
                SSLSocket ssl = (SSLSocket) context.getSocketFactory().createSocket(socket, host, port, true);
                ssl.setUseClientMode(false);
                sockets.add(ssl);
                try {
                    ssl.startHandshake();
                    serve(ssl, true);
                } finally {
                    close(ssl);
                }
                return;
            }
            String scheme = tls ? "https" : "http";
            String host = headers.getOrDefault("host", HOSTS.get(0));
            String pathAndQuery = target;
            int schemeEnd = target.indexOf("://");
            if (schemeEnd > 0) {
                scheme = target.substring(0, schemeEnd).toLowerCase(Locale.ROOT);
                int slash = target.indexOf('/', schemeEnd + 3);
                host = slash < 0 ? target.substring(schemeEnd + 3) : target.substring(schemeEnd + 3, slash);
                pathAndQuery = slash < 0 ? "/" : target.substring(slash);
            }
            int portColon = host.lastIndexOf(':');
            if (portColon > 0 && !host.endsWith("]")) {
                host = host.substring(0, portColon);
            }
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            byte[] body = readBody(in, headers);
            int q = pathAndQuery.indexOf('?');
            Backend.Request request = new Backend.Request(method, scheme, host,
                    q < 0 ? pathAndQuery : pathAndQuery.substring(0, q), q < 0 ? "" : pathAndQuery.substring(q + 1),
                    headers, body);
            Backend.Response response;
            try {
                response = backend.handle(request);
            } catch (RuntimeException e) {
                response = Backend.Response.json(500, "{\"code\":10500,\"message\":\"服务器内部错误: "
                        + String.valueOf(e).replace("\"", "'").replace("\\", "/") + "\"}");
            }
            // An HTTP/1.0 request is always answered with Connection: close and the socket is
            // dropped, even when it sends Connection: keep-alive; for HTTP/1.1 only an explicit
            // close header ends the loop.
            boolean close = http10 || "close".equalsIgnoreCase(headers.get("connection"));
            // The reason phrase is only ever OK, Not Found or Error, whatever the status code, so
            // a 201 or 400 goes out as "201 Error" or "400 Error"; HTTP/1.1 clients act on the
            // number, not the phrase.
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(response.status).append(' ')
                    .append(response.status == 200 ? "OK" : response.status == 404 ? "Not Found" : "Error").append("\r\n")
                    .append("Content-Type: ").append(response.contentType).append("\r\n")
                    .append("Content-Length: ").append(response.body.length).append("\r\n")
                    .append("Connection: ").append(close ? "close" : "keep-alive").append("\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.UTF_8));
            if (!method.equals("HEAD")) {
                out.write(response.body);
            }
            out.flush();
            if (close) {
                return;
            }
        }
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                String sizeLine = readLine(in);
                if (sizeLine == null) {
                    throw new SocketException("chunked body cut short");
                }
                int semi = sizeLine.indexOf(';');
                int size = Integer.parseInt((semi < 0 ? sizeLine : sizeLine.substring(0, semi)).trim(), 16);
                if (size == 0) {
                    // Chunked trailers are read and dropped, so they never reach Backend's
                    // headers, unlike HTTP/1.1, where a server may merge trailer fields into the
                    // request.
                    for (String trailer = readLine(in); trailer != null && !trailer.isEmpty(); trailer = readLine(in)) {
                        // trailers are ignored
                    }
                    return body.toByteArray();
                }
                body.write(readFully(in, size));
                readLine(in);
            }
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : readFully(in, Integer.parseInt(length.trim()));
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] bytes = in.readNBytes(length);
        if (bytes.length < length) {
            throw new SocketException("body cut short");
        }
        return bytes;
    }

    /** One CRLF- or LF-terminated line as UTF-8, or null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            line.write(b);
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        String s = line.toString(StandardCharsets.UTF_8);
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }
}
