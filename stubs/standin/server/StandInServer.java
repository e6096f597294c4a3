/*
 * Stand-in for the app's backend (the HTTP API the app posts its actions to), written from the app's code for this
 * project: the real service can't be had here, so this small local server answers the actions from an in-memory state.
 *
 * Transport as the app uses it (http/API.java, http/HTTPCallback.java, the OkGo stand-in): POST to
 * <Config.API_HOST><action> = http://127.0.0.1:<port>/api/<action>, form-urlencoded, or multipart/form-data when
 * files are sent; the action is also in the form field "action". Every answer is HTTP 200 with the JSON envelope
 * {"code","message","data"} in raw UTF-8. Images and other files are served from the same root
 * (Config.IMAGE_PATH + path), and /web/<name> pages are plain HTML.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The server: {@link #start(int)} listens on 127.0.0.1 (port 0 = any free port), {@link #port()}, {@link #state()}
 * (the in-memory model, for tests to look into), {@link #stop()}. Actions are looked up by the form field "action",
 * else by the last path segment.
 */
public final class StandInServer {

    /** Page titles of the /web pages the app opens (MerchantsInActivity); other names get a generic title. */
    private static final Map<String, String> PAGE_TITLES = new HashMap<>();

    static {
        PAGE_TITLES.put("register", "用户协议");
        PAGE_TITLES.put("agree", "用户协议");
        PAGE_TITLES.put("guide", "使用指南");
        PAGE_TITLES.put("vip", "星级服务协议");
        PAGE_TITLES.put("writeletter", "写信服务协议");
        PAGE_TITLES.put("fuwu", "个人动态服务协议");
        PAGE_TITLES.put("about", "关于我们");
    }

    private final State state = new State();
    private final Map<String, Action> actions = new LinkedHashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private StandInServer(int port) throws IOException {
        AccountActions.install(actions, state);
        HomeActions.install(actions, state);
        ProfileActions.install(actions, state);
        MessageActions.install(actions, state);
        DynamicActions.install(actions, state);
        // after the other installs: it wraps add_blacklist / remove_blacklist installed before it
        SettingsActions.install(actions, state);
        // last: it wraps fill_invite_code and diamond_check_in installed before it
        AccountMoneyActions.install(actions, state);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "standin-server");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.createContext("/api/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleApi(exchange);
            }
        });
        server.createContext("/web/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleWeb(exchange);
            }
        });
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleFile(exchange);
            }
        });
    }

    /** Starts a server with an empty state on 127.0.0.1:port (0 = any free port) and returns it running. */
    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not listen on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app should use as Config.IMAGE_PATH (system property "app.server"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public State state() {
        return state;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Runs the server for manual use: port from the first argument (default 8765); blocks until killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        StandInServer s = start(port);
        System.out.println("stand-in server listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ /api/

    private void handleApi(HttpExchange exchange) throws IOException {
        try {
            Request request = readRequest(exchange);
            String name = request.action();
            Reply reply;
            Action action = actions.get(name);
            if (action == null) {
                System.err.println("stand-in server: no action \"" + name + "\"");
                reply = Reply.error("接口未实现：" + name);
            } else {
                synchronized (state) {
                    try {
                        reply = action.run(request);
                    } catch (ActionException e) {
                        reply = e.reply();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        reply = Reply.error("服务器内部错误");
                    }
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", reply.toJson().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private Request readRequest(HttpExchange exchange) throws IOException {
        Map<String, List<String>> params = Request.newParams();
        Map<String, List<Request.Part>> files = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, params);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0) {
            String lower = contentType == null ? "" : contentType.toLowerCase();
            if (lower.startsWith("multipart/")) {
                String boundary = Multipart.boundary(contentType);
                if (boundary != null) {
                    Multipart.parse(body, boundary, params, files);
                }
            } else {
                parseForm(new String(body, StandardCharsets.ISO_8859_1), params);
            }
        }
        return new Request(exchange.getRequestURI().getPath(), params, files, baseUrl(exchange));
    }

    /** application/x-www-form-urlencoded (UTF-8 after percent-decoding). */
    private static void parseForm(String text, Map<String, List<String>> params) throws UnsupportedEncodingException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            Request.add(params, URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    // ------------------------------------------------------------------ /web/ and files

    private void handleWeb(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String rest = path.substring("/web/".length());
            String name = rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest;
            String title = PAGE_TITLES.get(name);
            if (title == null) {
                title = name.isEmpty() ? "页面" : name;
            }
            String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                    + "<title>" + escape(title) + "</title></head>\n<body><h1>" + escape(title) + "</h1>\n"
                    + "<p>This page (" + escape(path) + ") is served by the local server stand-in.</p></body></html>\n";
            send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void handleFile(HttpExchange exchange) throws IOException {
        try {
            State.StoredFile file = state.file(exchange.getRequestURI().getPath());
            if (file == null) {
                send(exchange, 404, "text/plain; charset=utf-8", "not found\n".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, file.contentType != null ? file.contentType : "application/octet-stream", file.data);
            }
        } finally {
            exchange.close();
        }
    }

    // ------------------------------------------------------------------ helpers

    private String baseUrl(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host != null && !host.isEmpty() ? "http://" + host : baseUrl();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.flush();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
