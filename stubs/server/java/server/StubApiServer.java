// Stand-in for the app's API server: answers the app's Retrofit paths (com.bralerix.request.ApiService)
// from the JSON files in stubs/server/data, and serves placeholder images and theme packs (zips made on the fly).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StubApiServer extends Dispatcher {
    private static final int PAGE_SIZE = 6;
    private final File data = new File("stubs/server/data");
    private final MockWebServer server = new MockWebServer();
    private volatile boolean failing;

    public StubApiServer() {
        server.setDispatcher(this);
    }

    public void start() throws IOException {
        server.start();
    }

    public void stop() {
        try {
            server.shutdown();
        } catch (IOException e) {
            // kept-alive client connections outlive MockWebServer's executor wait; the socket is closed by then
        }
    }

    /** Base URL with a trailing slash, for the app's "api_base_url" setting. */
    public String baseUrl() {
        return server.url("/").toString();
    }

    /** While set, every API call answers HTTP 500. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    public int requestCount() {
        return server.getRequestCount();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        try {
            if (path.startsWith("/files/images/")) {
                return binary(image(path.substring("/files/images/".length())), "image/png");
            }
            if (path.startsWith("/files/packs/") && path.endsWith(".zip")) {
                return binary(pack(), "application/zip");
            }
            if (failing) {
                return new MockResponse().setResponseCode(500).setBody("Server Error!");
            }
            switch (path) {
                case "/api/home/tabs":
                    return ok(json("home_tabs.json"));
                case "/api/themes/tab":
                    return ok(page(json("tab_themes.json").getAsJsonObject().get(url.queryParameter("key")),
                            url.queryParameter("page")));
                case "/api/themes/detail":
                    return ok(byKey(json("themes.json"), url.queryParameter("key")));
                case "/api/themes/list": {
                    JsonObject list = new JsonObject();
                    list.add("themeList", json("themes.json"));
                    return ok(list);
                }
                case "/api/fonts/cool":
                    return ok(json("cool_fonts.json"));
                case "/api/wallpapers/detail":
                    return ok(byKey(json("wallpapers.json"), url.queryParameter("key")));
                case "/api/wallpapers/list":
                    return ok(json("wallpapers.json"));
                default:
                    return new MockResponse().setResponseCode(404);
            }
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private JsonElement json(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{base}/", baseUrl()));
    }

    /** Pages start at 1; a page past the end is an empty list. */
    private static JsonElement page(JsonElement all, String page) {
        JsonArray out = new JsonArray();
        if (all == null || !all.isJsonArray()) {
            return out;
        }
        int start = (Math.max(1, page == null ? 1 : Integer.parseInt(page)) - 1) * PAGE_SIZE;
        JsonArray items = all.getAsJsonArray();
        for (int i = start; i < items.size() && i < start + PAGE_SIZE; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    private static JsonElement byKey(JsonElement all, String key) {
        for (JsonElement e : all.getAsJsonArray()) {
            if (e.getAsJsonObject().get("key").getAsString().equals(key)) {
                return e;
            }
        }
        return null;
    }

    private static MockResponse ok(JsonElement payload) {
        JsonObject result = new JsonObject();
        result.addProperty("errorCode", payload == null ? 404 : 0);
        result.addProperty("errorMsg", payload == null ? "not found" : "ok");
        result.add("data", payload);
        return new MockResponse().setHeader("Content-Type", "application/json")
                .setBody(new Gson().toJson(result));
    }

    private byte[] image(String name) throws IOException {
        File file = new File(data, "images/" + name);
        return Files.readAllBytes((file.exists() ? file : new File(data, "images/preview.png")).toPath());
    }

    /** A theme pack: the pack's preview and icon images in a zip. */
    private byte[] pack() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String entry : new String[]{"keyboard_preview.png", "icon.png"}) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(image(entry));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static MockResponse binary(byte[] body, String type) {
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(body));
    }
}
