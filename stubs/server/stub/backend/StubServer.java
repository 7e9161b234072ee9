// Stand-in for the platform's server, which can't be had: the app's placeholder hosts reach it through the
// JVM's https proxy (a CONNECT tunnel on 127.0.0.1) and a loopback HTTPS server that routes by path.
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    private static StubServer instance;

    /** The state every route reads and changes; tests may read it and call its hooks. */
    public final Db db = new Db();
    private final Map<String, Route> routes = new HashMap<>();

    public interface Route {
        Reply handle(Req req) throws Exception;
    }

    /** Starts the stand-in once per JVM on the port of -Dhttps.proxyPort, and resets its state to the seed. */
    public static synchronized StubServer start() {
        try {
            if (instance == null) {
                StubServer s = new StubServer();
                s.listen(Integer.parseInt(System.getProperty("https.proxyPort", "18443")));
                Routes.registerAll(s);
                instance = s;
            }
            instance.db.reset();
            return instance;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public void route(String path, Route r) {
        routes.put(path, r);
    }

    private void listen(int proxyPort) throws Exception {
        String store = System.getProperty("javax.net.ssl.trustStore", "stubs/stub.p12");
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ctx));
        https.createContext("/", this::serve);
        https.start();
        final int httpsPort = https.getAddress().getPort();
        final ServerSocket proxy = new ServerSocket(proxyPort, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket c = proxy.accept();
                    new Thread(() -> tunnel(c, httpsPort)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stub-proxy");
        t.setDaemon(true);
        t.start();
    }

    /** Answers CONNECT with 200 and pipes the bytes to the loopback HTTPS server; nothing leaves loopback. */
    private static void tunnel(Socket c, int httpsPort) {
        try (Socket client = c; Socket up = new Socket(InetAddress.getLoopbackAddress(), httpsPort)) {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            int ch;
            while ((ch = in.read()) != -1) {
                head.append((char) ch);
                if (head.length() >= 4 && head.substring(head.length() - 4).equals("\r\n\r\n")) {
                    break;
                }
            }
            OutputStream out = client.getOutputStream();
            if (!head.toString().startsWith("CONNECT ")) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            Thread pump = new Thread(() -> {
                try {
                    in.transferTo(up.getOutputStream());
                } catch (IOException ignored) {
                }
            });
            pump.setDaemon(true);
            pump.start();
            up.getInputStream().transferTo(out);
        } catch (IOException ignored) {
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        Req req;
        synchronized (db) {
            req = new Req(ex, db);
            Route r = routes.get(req.path);
            try {
                if (r == null && req.path.matches(".*\\.\\w+$")) {
                    reply = null; // a static file (image, apk) that the stand-in does not hold
                } else if (r == null) {
                    System.err.println("stand-in: no route for " + req.path);
                    reply = Reply.fail("未知接口 " + req.path);
                } else {
                    reply = r.handle(req);
                }
            } catch (Req.LoginTimeout e) {
                reply = Reply.timeout();
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.fail("服务器错误");
            }
        }
        if (reply == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] body = reply.bytes();
        ex.getResponseHeaders().add("Content-Type", reply.contentType());
        // as a servlet server does: the answer that creates a session, and each one in a session, sets its cookie
        if (req.created != null || req.session != null) {
            ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + (req.created != null ? req.created : req.sid) + "; Path=/");
        }
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
