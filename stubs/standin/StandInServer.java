// Stand-in for the remote configuration server (https://backend.example) and the room server
// (http://rooms.example): one JDK HTTP server on 127.0.0.1. start() points the hosts ending in
// ".example" at it through the JVM's ProxySelector, and turns https URLs into plain http ones.
// Run it alone: java -cp target/classes standin.StandInServer (prints its port; use it as an HTTP proxy).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

public class StandInServer {
    private static StandInServer running;

    /** The answer to GET /mobile-api/config.php; read from /standin/config.json at start. */
    public volatile String config;
    private final HttpServer server;

    private StandInServer() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/config.json")) {
            config = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server unless it runs already, and points the example hosts at it. */
    public static synchronized StandInServer start() {
        if (running != null) {
            return running;
        }
        try {
            running = new StandInServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (System.getProperty("standin.https") == null) {
            // Once per JVM: the factory cannot be replaced.
            System.setProperty("standin.https", "plain http");
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    return new URL("http", u.getHost(), u.getFile()).openConnection();
                }
            });
        }
        Proxy proxy = new Proxy(Proxy.Type.HTTP, running.server.getAddress());
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return List.of(uri.getHost() != null && uri.getHost().endsWith(".example") ? proxy : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        return running;
    }

    public void stop() {
        synchronized (StandInServer.class) {
            server.stop(0);
            if (running == this) {
                running = null;
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        String body = null;
        if (path.equals("/mobile-api/config.php") && exchange.getRequestMethod().equals("GET")) {
            body = config;
        } else if (path.equals("/roomId.php") && exchange.getRequestMethod().equals("POST")) {
            body = "{\"roomId\":\"" + UUID.randomUUID().toString().substring(0, 8) + "\",\"success\":\"true\"}";
        }
        byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) {
        System.out.println("Stand-in servers on " + start().server.getAddress());
    }
}
