// Stand-in (stubs/): a replacement for the app's backend, which can't be had; its API is in the class comment.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on the loopback
 * interface (JDK com.sun.net.httpserver) that serves the user's data from the JSON files of a
 * data directory (default {@code stubs/data}, see its README) and keeps in memory what the app
 * sends. Answers are JSON, computed from the files and from what was sent.
 * <pre>
 * GET  /config                    config of the app stage (config.json)
 * GET  /config/{eventId}          config of an event's stage (config-{eventId}.json)
 * GET  /events                    the user's events, without the ones checked out
 * POST /events/{eventId}/checkout the user leaves the event: it is no longer in /events;
 *                                 answers the event id (404 when it is not one of the user's)
 * GET  /attendees                 the attendees
 * GET  /attendees/me              the user's attendee: the one with the user's badge
 * GET  /profile, /badge, /hub-settings, /personal-schedules   the user's profile, badge,
 *                                 the hub's settings, the user's personal schedules
 * GET  /notifications             the user's notifications, newest (greatest id) first
 * GET  /chat?limit=&amp;from=&amp;to=     chat messages, newest first, ids between from and to (each
 *                                 excluded, each optional), at most limit
 * GET  /polls?session={id}        the quick polls of a session (all without session)
 * GET  /briefcases                the user's briefcase entries (briefcases.json, then as merged)
 * POST /briefcases                body: a list of entries, merged by id (the later timestamp
 *                                 wins: bookmarks, notes, read and clear marks); answers the
 *                                 merged list
 * POST /analytics/{collection}    body: one analytics event (an object); kept with its
 *                                 collection, answered back
 * GET  /analytics                 the analytics events received, each with its "collection"
 * </pre>
 * Run it alone with {@link #main} (arguments: data directory, port; default 8080); tests start
 * it in-process on a free port with {@link #start}.
 */
public class BackendStubServer {

    private final ObjectMapper mapper = new ObjectMapper();
    private final File dataDir;
    private final Map<String, JsonNode> briefcases = new LinkedHashMap<>();
    private final Set<String> checkedOut = new HashSet<>();
    private final ArrayNode analytics = mapper.createArrayNode();
    private HttpServer server;

    public BackendStubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        merge(read("briefcases.json"));
    }

    public static void main(String[] args) throws IOException {
        BackendStubServer server = start(new File(args.length > 0 ? args[0] : "stubs/data"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Backend stand-in at " + server.url());
    }

    /**
     * Starts a server of the data directory on the loopback port (0: a free one).
     */
    public static BackendStubServer start(File dataDir, int port) throws IOException {
        BackendStubServer stub = new BackendStubServer(dataDir);
        stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonNode answer;
        try {
            synchronized (this) {
                answer = answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath().substring(1).split("/"),
                        query(exchange.getRequestURI().getRawQuery()),
                        exchange.getRequestMethod().equals("POST") ? mapper.readTree(exchange.getRequestBody()) : null);
            }
            if (answer == null) {
                status = 404;
                answer = mapper.createObjectNode().put("error", "not found");
            }
        } catch (IOException | RuntimeException e) {
            status = 400;
            answer = mapper.createObjectNode().put("error", String.valueOf(e.getMessage()));
        }
        byte[] body = mapper.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The answer to a request, or null for none (404).
     */
    private JsonNode answer(String method, String[] path, Map<String, String> query, JsonNode body) throws IOException {
        String id = path.length > 1 ? path[1] : null;
        String route = method + " " + path[0] + (id != null ? "/{}" : "") + (path.length > 2 ? "/" + path[2] : "");
        switch (route) {
            case "GET config":
            case "GET profile":
            case "GET badge":
            case "GET hub-settings":
            case "GET personal-schedules":
            case "GET attendees":
                return read(path[0] + ".json");
            case "GET config/{}":
                File config = new File(dataDir, "config-" + id + ".json");
                return config.isFile() ? mapper.readTree(config) : null;
            case "GET events":
                return filter(read("events.json"), event -> !checkedOut.contains(event.path("id").asText()));
            case "POST events/{}/checkout":
                boolean known = filter(read("events.json"), event -> event.path("id").asText().equals(id)).size() > 0;
                return known && checkedOut.add(id) ? mapper.getNodeFactory().textNode(id) : null;
            case "GET attendees/{}":
                String badge = read("badge.json").path("id").asText();
                ArrayNode mine = filter(read("attendees.json"), a -> a.path("badge").path("id").asText().equals(badge));
                return "me".equals(id) && mine.size() > 0 ? mine.get(0) : null;
            case "GET notifications":
                return newestFirst(read("notifications.json"), Integer.MAX_VALUE);
            case "GET chat":
                return newestFirst(filter(read("chat.json"), m -> between(m.path("id").asText(), query.get("from"), query.get("to"))),
                        query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : Integer.MAX_VALUE);
            case "GET polls":
                ObjectNode polls = (ObjectNode) read("polls.json");
                String session = query.get("session");
                polls.set("polls", filter(polls.path("polls"), p -> session == null || session.equals(p.path("session").asText())));
                return polls;
            case "POST briefcases":
                merge(body);
                return mapper.valueToTree(briefcases.values());
            case "GET briefcases":
                return mapper.valueToTree(briefcases.values());
            case "POST analytics/{}":
                analytics.add(((ObjectNode) body.deepCopy()).put("collection", id));
                return body;
            case "GET analytics":
                return analytics;
            default:
                return null;
        }
    }

    private JsonNode read(String file) throws IOException {
        return mapper.readTree(new File(dataDir, file));
    }

    /**
     * Keeps each entry whose id is new or whose timestamp is not older than the kept one's.
     */
    private void merge(JsonNode entries) {
        for (JsonNode entry : entries) {
            JsonNode kept = briefcases.get(entry.path("id").asText());
            if (kept == null || kept.path("timestamp").asLong() <= entry.path("timestamp").asLong()) {
                briefcases.put(entry.path("id").asText(), entry);
            }
        }
    }

    private ArrayNode filter(JsonNode list, Predicate<JsonNode> keep) {
        ArrayNode result = mapper.createArrayNode();
        for (JsonNode node : list) {
            if (keep.test(node)) {
                result.add(node);
            }
        }
        return result;
    }

    private ArrayNode newestFirst(JsonNode list, int limit) {
        List<JsonNode> nodes = new ArrayList<>();
        list.forEach(nodes::add);
        nodes.sort(Comparator.comparing((JsonNode node) -> node.path("id").asText()).reversed());
        return mapper.createArrayNode().addAll(nodes.subList(0, Math.min(limit, nodes.size())));
    }

    private static boolean between(String id, String from, String to) {
        return (from == null || from.compareTo(id) < 0) && (to == null || id.compareTo(to) < 0);
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}
