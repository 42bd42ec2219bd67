// Part of the backend stand-in: starts the HTTP server on loopback and dispatches each request.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's backend, served from memory. Every client of the app (the Retrofit Apis, the shopping,
 * article and task libraries, the lockers, OSS uploads) talks to the one base URL, each under its
 * own first path segment. The start-up catalogue comes from the file named by the system property
 * "backend.data" (default stubs/server/catalogue.json).
 */
public class Backend {

    /** A non-JSON answer (images, stored objects). */
    public static class Raw {
        final int status;
        final String type;
        final byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        /** A plain-text answer, for clients that read the body as a String. */
        public static Raw text(String s) {
            return new Raw(200, "text/plain;charset=UTF-8", s.getBytes(StandardCharsets.UTF_8));
        }

        public Raw header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final Router router = new Router();
    private final Store store;
    private final String baseUrl;
    private final OssFront oss;
    private volatile String failing;
    private volatile int failingStatus;

    private Backend(int port) throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        store.load(System.getProperty("backend.data", "stubs/server/catalogue.json"));
        Accounts.routes(router);
        Home.routes(router);
        Orders.routes(router);
        Mall.routes(router);
        Articles.routes(router);
        Uploads.routes(router);
        Demo.routes(router);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        oss = new OssFront(loopback, server.getAddress().getPort());
    }

    public static Backend start(int port) {
        try {
            Backend b = new Backend(port);
            log("listening at " + b.baseUrl);
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start on port " + port, e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Where the app's OSS SDK uploads to (the setting "oss.endpoint"): the same backend, see OssFront. */
    public String ossUrl() {
        return "http://127.0.0.1:" + oss.port();
    }

    public void stop() {
        oss.stop();
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to a number (what a real user reads on the phone), or null. */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    /**
     * The provider side's next step for an order, which no app plays here: the merchant, worker
     * or courier moves a service order on (accept, arrive, work, finish, deliver), a shop ships a
     * mall shop order. Returns false when the order waits for its user (or is over).
     */
    public boolean advanceOrder(String orderId) {
        synchronized (store) {
            Map<String, Object> o = store.find("orders", orderId);
            if (o != null) {
                return Orders.advance(store, o);
            }
            Map<String, Object> so = store.find("shopOrders", orderId);
            return so != null && Mall.ship(store, so);
        }
    }

    /**
     * The merchant of a wash order adds a fee when fetching the garments (see Orders.addFee).
     * Returns false when the order is not at that step.
     */
    public boolean addFee(String orderId, long fen, String remark) {
        synchronized (store) {
            Map<String, Object> o = store.find("orders", orderId);
            return o != null && Orders.addFee(store, o, fen, remark);
        }
    }

    public Store store() {
        return store;
    }

    /**
     * Answers each request whose method and path begin as given (e.g. "PUT /order/v1/shoppingCarts/")
     * with this error status, as a failing backend does, or with status 0 drops them unanswered, as
     * a lost network does; null answers them as before.
     */
    public void failing(String request, int status) {
        failingStatus = status;
        failing = request;
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private void handle(HttpExchange ex) {
        int status = 500;
        try {
            Req req = new Req(ex, store, baseUrl);
            if (failing != null && (req.method + " " + req.path).startsWith(failing)) {
                if (failingStatus == 0) {
                    log(req.method + " " + req.path + " -> dropped");
                    return;
                }
                // the OSS SDK reads an error only in the object store's XML form
                if (String.valueOf(req.header("Authorization")).startsWith("OSS ")) {
                    status = send(ex, new Raw(failingStatus, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                            + "<Error><Code>InternalError</Code><Message>服务器异常</Message></Error>").getBytes(StandardCharsets.UTF_8)));
                    log(req.method + " " + req.path + " -> " + status);
                    return;
                }
                throw new ApiError(failingStatus, "服务器异常");
            }
            Router.Match m = router.find(req.method, req.path);
            Object result;
            if (m == null) {
                throw new ApiError(router.knows(req.path) ? 405 : 404, "没有这个接口: " + req.method + " " + req.path);
            }
            req.vars = m.vars;
            synchronized (store) {
                result = m.handler.handle(req);
            }
            status = send(ex, result);
            if (!(result instanceof Raw) || ((Raw) result).type.startsWith("text/")) {
                log(req.method + " " + req.path + " -> " + status);
            }
        } catch (ApiError e) {
            status = e.status;
            log(ex.getRequestMethod() + " " + Req.path(ex) + " -> " + e.status + " " + e.getMessage());
            sendError(ex, e.status, e.getMessage());
        } catch (Throwable e) {
            log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> 500 " + e);
            e.printStackTrace(System.out);
            sendError(ex, 500, "服务器异常: " + e);
        } finally {
            ex.close();
        }
    }

    private static int send(HttpExchange ex, Object result) throws IOException {
        if (result instanceof Raw) {
            Raw raw = (Raw) result;
            ex.getResponseHeaders().set("Content-Type", raw.type);
            for (Map.Entry<String, String> h : raw.headers.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            write(ex, raw.status, raw.bytes);
            return raw.status;
        }
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        write(ex, 200, Json.GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
        return 200;
    }

    private static void sendError(HttpExchange ex, int status, String message) {
        try {
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            String body = Json.GSON.toJson(Json.o("status", status, "error", message, "message", message));
            write(ex, status, body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // the client has gone
        }
    }

    private static void write(HttpExchange ex, int status, byte[] bytes) throws IOException {
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** For manual runs: java -cp ... server.Backend [port]. */
    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        log("base URL " + b.baseUrl() + " (Ctrl-C to stop)");
        Thread.currentThread().join();
    }
}
