// Stand-in for the app's remote media content server, which cannot be had here:
// a small static file server on loopback built on the JDK's HttpServer.
package mediahost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaHostServer implements AutoCloseable {

    private final Path root;
    private final HttpServer server;
    private final ExecutorService executor;

    public MediaHostServer(File root) throws IOException {
        this.root = root.toPath().toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equalsIgnoreCase(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            // A path like "//ImageX/3/1.jpg" would parse as an authority, so work
            // from the raw text: drop query/fragment and leading '/', then decode.
            java.net.URI uri = exchange.getRequestURI();
            String raw = uri.isAbsolute() ? uri.getRawPath() : uri.toString();
            int cut = raw.indexOf('?');
            if (cut >= 0) {
                raw = raw.substring(0, cut);
            }
            cut = raw.indexOf('#');
            if (cut >= 0) {
                raw = raw.substring(0, cut);
            }
            while (raw.startsWith("/")) {
                raw = raw.substring(1);
            }
            String path = java.net.URI.create("/" + raw).getPath().substring(1);
            Path file = root.resolve(path).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getFileName().toString()));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(404, -1);
        } finally {
            exchange.close();
        }
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".gif")) {
            return "image/gif";
        } else if (lower.endsWith(".mp4")) {
            return "video/mp4";
        } else if (lower.endsWith(".html")) {
            return "text/html";
        }
        return "application/octet-stream";
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: MediaHostServer <folder>");
            System.exit(2);
        }
        MediaHostServer host = new MediaHostServer(new File(args[0]));
        System.out.println(host.baseUrl());
    }
}
