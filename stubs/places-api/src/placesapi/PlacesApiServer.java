// Stand-in for the places web API server, used by the tests and the start: answers search, POI, suggest and image requests over HTTPS from a small data set.
package placesapi;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.security.KeyStore;
import java.text.Normalizer;
import java.util.*;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PlacesApiServer {
    private static final String BASE = "https://places.example";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Comparator<JsonObject> BY_PRIORITY =
            Comparator.comparingDouble((JsonObject p) -> -p.get("priority").getAsDouble()).thenComparingInt(PlacesApiServer::id);
    private static PlacesApiServer instance;

    // Robolectric loads this class once per sandbox: the JVM's system properties (a JDK map shared by
    // every class loader) hold the one running server's request log, so that each copy sees it.
    /** Each request as "METHOD rawPath?rawQuery", plus "?"+body for POST. */
    public final List<String> requests = shared("places.api.requests");
    /** Parallel to {@link #requests}: the "Host" and "User-Agent" headers (null when absent). */
    public final List<Map<String, String>> headers = shared("places.api.headers");

    private final Map<Integer, JsonObject> pois = new LinkedHashMap<>();
    private final Map<String, JsonObject> topics = new LinkedHashMap<>(); // by slug, in data order
    private HttpsServer server;

    @SuppressWarnings("unchecked")
    private static <T> List<T> shared(String key) {
        return (List<T>) System.getProperties().computeIfAbsent(key, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    public static synchronized PlacesApiServer start() {
        if (instance == null) instance = new PlacesApiServer();
        return instance;
    }

    private PlacesApiServer() {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        loadData();
        // Another sandbox's copy already serves the port.
        if (System.getProperties().putIfAbsent("places.api.server", Boolean.TRUE) != null) return;
        String keystore = System.getProperty("places.keystore");
        if (keystore == null) throw new IllegalStateException("system property places.keystore is not set");
        try {
            int port = Integer.parseInt(System.getProperty("places.port", "443"));
            char[] password = System.getProperty("places.keystore.password", "changeit").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystore)) { ks.load(in, password); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("places.address", "127.0.0.1")), port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "places-api");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/", this::handle);
            // Started from a daemon thread so that the dispatcher thread inherits daemon status.
            Thread starter = new Thread(server::start, "places-api-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (Exception e) {
            throw new IllegalStateException("cannot start the places API server", e);
        }
    }

    private void loadData() {
        try (InputStream in = PlacesApiServer.class.getResourceAsStream("/places-api/pois.json")) {
            if (in == null) throw new IllegalStateException("classpath resource /places-api/pois.json not found");
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
            for (JsonElement t : root.getAsJsonArray("topics")) topics.put(str(t.getAsJsonObject(), "slug"), t.getAsJsonObject());
            for (JsonElement e : root.getAsJsonArray("pois")) {
                JsonObject p = e.getAsJsonObject();
                if (id(p) <= 0 || pois.put(id(p), p) != null) throw new IllegalStateException("bad or duplicate POI id " + id(p));
                for (String slug : slugs(p))
                    if (!topics.containsKey(slug)) throw new IllegalStateException("POI " + id(p) + ": unknown topic " + slug);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- HTTP plumbing ----

    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        HttpError(int status, String message) { super(message); this.status = status; }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getRawPath(), query = ex.getRequestURI().getRawQuery();
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            Map<String, String> h = new LinkedHashMap<>();
            h.put("Host", ex.getRequestHeaders().getFirst("Host"));
            h.put("User-Agent", ex.getRequestHeaders().getFirst("User-Agent"));
            synchronized (requests) {
                requests.add(method + " " + path + (query == null ? "" : "?" + query) + ("POST".equals(method) ? "?" + body : ""));
                headers.add(Collections.unmodifiableMap(h));
            }
            try {
                if (method.equals("GET") && path.equals("/api/v2/poi/search/")) sendJson(ex, 200, search(params(query)));
                else if (method.equals("GET") && path.equals("/api/v2/poi/")) sendJson(ex, 200, poiById(params(query)));
                else if (method.equals("POST") && path.equals("/api/v2/poi/suggest/")) sendJson(ex, 200, suggest(params(body)));
                else if (method.equals("GET") && path.startsWith("/media/") && path.endsWith(".png")) sendImage(ex, path.substring(7, path.length() - 4));
                else throw new HttpError(404, "no such endpoint: " + method + " " + path);
            } catch (HttpError e) {
                JsonObject err = new JsonObject();
                err.addProperty("status", e.status);
                err.addProperty("detail", e.getMessage());
                sendJson(ex, e.status, err);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        try {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (pair.isEmpty()) continue;
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        } catch (IllegalArgumentException e) {
            throw new HttpError(400, "malformed parameters: " + raw);
        }
        return map;
    }

    private static double dbl(Map<String, String> p, String key) {
        String v = p.getOrDefault(key, "").trim();
        try {
            double d = v.isEmpty() ? 0 : Double.parseDouble(v);
            if (!Double.isFinite(d)) throw new NumberFormatException();
            return d;
        } catch (NumberFormatException e) {
            throw new HttpError(400, "bad number for " + key + ": " + v);
        }
    }

    private static int integer(Map<String, String> p, String key) {
        String v = p.getOrDefault(key, "").trim();
        try {
            return v.isEmpty() ? 0 : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new HttpError(400, "bad integer for " + key + ": " + v);
        }
    }

    // ---- endpoints ----

    private JsonObject search(Map<String, String> p) {
        double cx = dbl(p, "cx"), cy = dbl(p, "cy"), sx = Math.abs(dbl(p, "sx")), sy = Math.abs(dbl(p, "sy"));
        int selectedId = Math.max(0, integer(p, "id")), limit = integer(p, "limit"), page = integer(p, "page");
        dbl(p, "dpr");
        if (limit <= 0) limit = 10;
        if (page <= 0) page = 1;
        JsonObject selected = null;
        if (selectedId > 0) {
            selected = pois.get(selectedId);
            if (selected == null) throw new HttpError(404, "no POI with id " + selectedId);
        }
        // Without a span the search is "around": around the selected POI, else the centre, nearest first.
        boolean around = sx == 0 && sy == 0;
        if (around && selected != null) { cx = lat(selected); cy = lon(selected); }
        double aroundLat = cx, aroundLon = cy;
        Set<String> categories = categories(p.getOrDefault("q", ""));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject poi : pois.values())
            if (poi != selected && (around || inBox(poi, cx, cy, sx, sy))
                    && (categories.isEmpty() || slugs(poi).stream().anyMatch(categories::contains))) found.add(poi);
        found.sort(around ? Comparator.comparingDouble(poi -> distance(poi, aroundLat, aroundLon)) : BY_PRIORITY);
        if (selected != null) found.add(0, selected);

        int total = found.size(), totalPage = (total + limit - 1) / limit;
        long offset = (long) (page - 1) * limit;
        List<JsonObject> shown = found.subList((int) Math.min(offset, total), (int) Math.min(offset + limit, total));

        JsonObject r = new JsonObject();
        r.addProperty("cur_page", page);
        r.addProperty("offset", offset);
        JsonArray pages = new JsonArray();
        for (int i = 1; i <= totalPage; i++) pages.add(i);
        r.add("pages", pages);
        r.addProperty("total_found", total);
        r.addProperty("total_page", totalPage);
        r.addProperty("prev_page", Math.max(1, page - 1));
        r.addProperty("next_page", Math.max(1, Math.min(totalPage, page + 1)));
        for (String suffix : new String[] {"", "_mobile"}) {
            r.addProperty("lower_boundary" + suffix, shown.isEmpty() ? 0 : offset + 1);
            r.addProperty("upper_boundary" + suffix, offset + shown.size());
        }
        r.addProperty("selected_id", selectedId);
        r.addProperty("selected_name", selected == null ? "" : str(selected, "title"));
        r.addProperty("selected_lat", selected == null ? 0 : lat(selected));
        r.addProperty("selected_lon", selected == null ? 0 : lon(selected));
        r.addProperty("sorted", around ? "distance" : "priority");
        JsonArray markers = new JsonArray();
        for (JsonObject poi : shown) markers.add(poiJson(poi, false, selectedId, categories));
        r.add("markers", markers);
        Map<String, Integer> countries = new TreeMap<>();
        Set<String> present = new LinkedHashSet<>();
        for (JsonObject poi : found) {
            countries.merge(str(poi, "country"), 1, Integer::sum);
            present.addAll(slugs(poi));
        }
        JsonObject countryFacets = new JsonObject();
        countries.forEach((code, n) -> countryFacets.addProperty(code, String.valueOf(n)));
        r.add("country_facets", countryFacets);
        r.add("type_facets", new JsonObject());
        r.add("country_filters", new JsonObject());
        JsonObject categoryFilters = new JsonObject();
        for (String slug : categories)
            if (topics.containsKey(slug)) categoryFilters.addProperty(slug, str(topics.get(slug), "name"));
        r.add("category_filters", categoryFilters);
        JsonArray topicList = new JsonArray();
        for (String slug : topics.keySet()) if (present.contains(slug)) topicList.add(topicJson(slug, categories));
        r.add("topics", topicList);
        r.add("type_filters", new JsonObject());
        r.add("bounding_region", boundingRegion(shown));
        r.addProperty("is_map_locator", false);
        r.add("geojson", selected != null && selected.has("geojson") ? selected.get("geojson").deepCopy() : JsonNull.INSTANCE);

        JsonObject response = new JsonObject();
        response.addProperty("total", total);
        response.add("results", r);
        return response;
    }

    private JsonObject poiById(Map<String, String> p) {
        int id = integer(p, "id");
        if (id <= 0) throw new HttpError(400, "missing or invalid id");
        JsonObject poi = pois.get(id);
        if (poi == null) throw new HttpError(404, "no POI with id " + id);
        return poiJson(poi, true, 0, Set.of());
    }

    private JsonObject suggest(Map<String, String> p) {
        // A test may name a query (system property places.api.late) whose suggestions answer a second late.
        if (p.getOrDefault("query", "").equals(System.getProperty("places.api.late"))) {
            try { Thread.sleep(1000); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        String q = p.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        int offset = Math.max(0, integer(p, "offset"));
        List<JsonObject> matches = new ArrayList<>();
        if (!q.isEmpty())
            for (JsonObject poi : pois.values())
                if (contains(str(poi, "title"), q) || contains(str(poi, "subtitle"), q)) matches.add(poi);
        matches.sort(BY_PRIORITY);
        JsonArray results = new JsonArray();
        for (JsonObject poi : matches.subList(Math.min(offset, matches.size()), Math.min(offset + 10, matches.size()))) {
            double[] extent = extent(poi); // minLat, maxLat, minLon, maxLon
            JsonObject s = new JsonObject();
            s.addProperty("id", id(poi));
            s.addProperty("suggest", str(poi, "title"));
            s.addProperty("description", str(poi, "subtitle"));
            s.addProperty("image_url", BASE + "/media/poi-" + id(poi) + ".png");
            s.addProperty("image_url_2x", BASE + "/media/poi-" + id(poi) + "@2x.png");
            s.addProperty("lon", lon(poi));
            s.addProperty("lat", lat(poi));
            s.addProperty("span_lon", round(Math.max(0.05, extent[3] - extent[2])));
            s.addProperty("span_lat", round(Math.max(0.05, extent[1] - extent[0])));
            results.add(s);
        }
        Set<String> slugs = new LinkedHashSet<>();
        for (JsonObject poi : matches) slugs.addAll(slugs(poi));
        JsonArray topicList = new JsonArray();
        if (!q.isEmpty())
            for (String slug : topics.keySet())
                if (slugs.contains(slug) || contains(slug, q) || contains(str(topics.get(slug), "name"), q))
                    topicList.add(topicJson(slug, Set.of()));
        JsonObject response = new JsonObject();
        response.add("results", results);
        response.add("topics", topicList);
        response.addProperty("total", matches.size());
        return response;
    }

    private static void sendImage(HttpExchange ex, String name) throws IOException {
        if (!name.matches("[A-Za-z0-9._@-]+")) throw new HttpError(404, "bad image name: " + name);
        String base = name;
        int scale = 1, size = 64;
        if (base.matches(".*@[1-4]x")) {
            scale = base.charAt(base.length() - 2) - '0';
            base = base.substring(0, base.length() - 3);
        }
        if (base.endsWith("-thumb")) { size = 48; base = base.substring(0, base.length() - 6); }
        else if (base.endsWith("-original")) { size = 256; base = base.substring(0, base.length() - 9); }
        BufferedImage img = new BufferedImage(size * scale, size * scale, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color((base.hashCode() * 0x9E3779B9) >>> 8)); // same colour for all variants of one image
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    // ---- JSON building and data helpers ----

    private JsonObject poiJson(JsonObject poi, boolean full, int selectedId, Set<String> categories) {
        int id = id(poi);
        String url = BASE + "/p/" + id + "-" + slugify(str(poi, "title"));
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", str(poi, "title"));
        o.addProperty("subtitle", str(poi, "subtitle"));
        o.addProperty("content", full ? str(poi, "content") : "");
        o.addProperty("image_url", BASE + "/media/poi-" + id + ".png");
        o.addProperty("image_url_2x", BASE + "/media/poi-" + id + "@2x.png");
        o.addProperty("thumb_url", BASE + "/media/poi-" + id + "-thumb.png");
        o.addProperty("absolute_url", url);
        o.addProperty("size", poi.get("size").getAsInt());
        o.add("icon", JsonNull.INSTANCE);
        o.addProperty("url", url);
        o.add("coord", poi.get("coord").deepCopy());
        o.addProperty("priority", poi.get("priority").getAsDouble());
        o.addProperty("is_selected", id == selectedId);
        o.add("popularity", new JsonArray());
        o.addProperty("country", str(poi, "country"));
        o.add("distance", JsonNull.INSTANCE);
        o.add("cluster_count", JsonNull.INSTANCE);
        o.addProperty("fetched", false);
        o.add("attributes", full ? poi.getAsJsonArray("attributes").deepCopy() : new JsonArray());
        JsonArray gallery = new JsonArray();
        if (full) {
            for (JsonElement e : poi.getAsJsonArray("gallery")) {
                String n = e.getAsString();
                JsonObject g = new JsonObject();
                g.addProperty("name", n);
                g.addProperty("url", BASE + "/media/" + n + ".png");
                g.addProperty("url_2x", BASE + "/media/" + n + "@2x.png");
                g.addProperty("url_4x", BASE + "/media/" + n + "@4x.png");
                g.addProperty("original_url", BASE + "/media/" + n + "-original.png");
                g.addProperty("link", url);
                gallery.add(g);
            }
        }
        o.add("gallery_urls", gallery);
        JsonArray topicList = new JsonArray();
        for (String slug : slugs(poi)) topicList.add(topicJson(slug, categories));
        o.add("topics", topicList);
        return o;
    }

    private JsonObject topicJson(String slug, Set<String> categories) {
        JsonObject t = topics.get(slug).deepCopy();
        t.addProperty("is_selected", categories.contains(slug));
        return t;
    }

    private static JsonObject boundingRegion(List<JsonObject> shown) {
        double minLat = 0, maxLat = 0, minLon = 0, maxLon = 0;
        for (int i = 0; i < shown.size(); i++) {
            double la = lat(shown.get(i)), lo = lon(shown.get(i));
            minLat = i == 0 ? la : Math.min(minLat, la);
            maxLat = i == 0 ? la : Math.max(maxLat, la);
            minLon = i == 0 ? lo : Math.min(minLon, lo);
            maxLon = i == 0 ? lo : Math.max(maxLon, lo);
        }
        JsonObject b = new JsonObject();
        b.addProperty("centerLatitude", round((minLat + maxLat) / 2));
        b.addProperty("centerLongitude", round((minLon + maxLon) / 2));
        b.addProperty("spanLatitude", round(maxLat - minLat));
        b.addProperty("spanLongitude", round(maxLon - minLon));
        return b;
    }

    /** {minLat, maxLat, minLon, maxLon} of the POI's geojson, or of its coordinate when it has none. */
    private static double[] extent(JsonObject poi) {
        double[] e = {lat(poi), lat(poi), lon(poi), lon(poi)};
        if (!poi.has("geojson")) return e;
        e = new double[] {90, -90, 180, -180};
        for (JsonElement polygon : poi.getAsJsonObject("geojson").getAsJsonArray("coordinates"))
            for (JsonElement ring : polygon.getAsJsonArray())
                for (JsonElement position : ring.getAsJsonArray()) {
                    double lo = position.getAsJsonArray().get(0).getAsDouble(), la = position.getAsJsonArray().get(1).getAsDouble();
                    e = new double[] {Math.min(e[0], la), Math.max(e[1], la), Math.min(e[2], lo), Math.max(e[3], lo)};
                }
        return e;
    }

    private static Set<String> categories(String q) {
        q = q.trim();
        Set<String> slugs = new LinkedHashSet<>();
        if (q.isEmpty()) return slugs;
        if (!q.startsWith("category:")) throw new HttpError(400, "unsupported q (expected empty or category:slug,...): " + q);
        for (String s : q.substring("category:".length()).split(",")) if (!s.isBlank()) slugs.add(s.trim());
        return slugs;
    }

    /** Great-circle distance in kilometres. */
    private static double distance(JsonObject poi, double latitude, double longitude) {
        double p1 = Math.toRadians(latitude), p2 = Math.toRadians(lat(poi));
        double dp = p2 - p1, dl = Math.toRadians(lon(poi) - longitude);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    private static boolean inBox(JsonObject poi, double cx, double cy, double sx, double sy) {
        double dLat = lat(poi) - cx, dLon = ((lon(poi) - cy) % 360 + 540) % 360 - 180; // dLon wrapped into [-180, 180)
        return Math.abs(dLat) <= sx / 2 + 1e-9 && (sy >= 360 || Math.abs(dLon) <= sy / 2 + 1e-9);
    }

    private static String slugify(String s) {
        String ascii = Normalizer.normalize(s.replace("œ", "oe").replace("Œ", "Oe").replace("ß", "ss"), Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "");
        return ascii.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    private static boolean contains(String text, String lowerQuery) {
        return text.toLowerCase(Locale.ROOT).contains(lowerQuery);
    }

    private static List<String> slugs(JsonObject poi) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : poi.getAsJsonArray("topics")) list.add(e.getAsString());
        return list;
    }

    private static double round(double d) { return Math.round(d * 1e6) / 1e6; } // hides floating-point noise

    private static int id(JsonObject poi) { return poi.get("id").getAsInt(); }
    private static String str(JsonObject o, String key) { return o.get(key).getAsString(); }
    private static double lat(JsonObject poi) { return poi.getAsJsonObject("coord").get("lat").getAsDouble(); }
    private static double lon(JsonObject poi) { return poi.getAsJsonObject("coord").get("lon").getAsDouble(); }
}
