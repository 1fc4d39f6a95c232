/*
 * Stand-in for the app's web service (AppService.ENDPOINT), which cannot be had here: a small HTTP
 * server with its five form-encoded POST methods. Users, their beneficiaries and the indicators come
 * from a data file (data.json beside this file, or one that a test or run names); uploaded answers and
 * tree counts are kept in memory for as long as it runs. Every reply is computed from the two.
 */
package servicestub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ServiceStub {
    public static final Path DEFAULT_DATA = Paths.get("stubs", "servicestub", "data.json");

    private final JsonObject data;
    private final HttpServer server;
    /** Answers by "benId/month/year/IndicatorID", in upload order. */
    private final Map<String, JsonObject> answers = new LinkedHashMap<>();
    /** Tree-count records by beneficiary, in upload order; a later one for the same month replaces. */
    private final Map<Integer, List<JsonObject>> counts = new HashMap<>();

    private ServiceStub(Path dataFile, int port) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/Service.asmx/", this::handle);
        server.start();
    }

    /** Serves the data file on the loopback address at that port until stop(). */
    public static ServiceStub start(Path dataFile, int port) throws IOException {
        return new ServiceStub(dataFile, port);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Path dataFile = args.length > 0 ? Paths.get(args[0]) : DEFAULT_DATA;
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        start(dataFile, port);
        System.out.println("service stand-in on port " + port + " with " + dataFile);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestURI().getPath().substring("/Service.asmx/".length());
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        int status = 200;
        String reply;
        try {
            switch (method) {
                case "LogInBagwaaniSakhi": reply = login(form.get("user"), form.get("pass")); break;
                case "GetBagwaaniSakhIndicatorList": reply = indicators(); break;
                case "PostBagwaaniSakhDataLakdiPhaldar": reply = postCounts(form); break;
                case "PostBagwaaniSakhData": reply = postAnswers(form.get("JsonData")); break;
                case "DownloadBagwaaniSakhData": reply = download(form); break;
                default: status = 404; reply = "No method " + method;
            }
        } catch (RuntimeException e) {
            // The two Post methods answer with a status text; the others have no reply but JSON.
            status = method.startsWith("Post") ? 200 : 400;
            reply = "Error: " + e.getMessage();
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.startsWith("{") ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private String login(String user, String pass) {
        JsonObject reply = new JsonObject();
        JsonArray beneficiaries = new JsonArray();
        JsonArray details = new JsonArray();
        JsonArray msg = new JsonArray();
        JsonObject found = null;
        for (JsonElement each : data.getAsJsonArray("users")) {
            JsonObject candidate = each.getAsJsonObject();
            if (candidate.get("id").getAsString().equals(user)) {
                found = candidate;
            }
        }
        if (found == null || !found.get("password").getAsString().equals(pass)) {
            JsonObject error = new JsonObject();
            error.addProperty("Error", found == null ? "User id not found" : "Wrong password");
            error.addProperty("StatusCode", 401);
            msg.add(error);
        } else {
            details.add(found.get("UserDetails"));
            for (JsonElement each : found.getAsJsonArray("Beneficiaries")) {
                JsonObject beneficiary = each.getAsJsonObject().deepCopy();
                List<JsonObject> stored = counts.get(beneficiary.get("BenID").getAsInt());
                if (stored != null) {
                    JsonObject latest = stored.get(0);
                    for (JsonObject record : stored) {
                        if (key(record) >= key(latest)) {
                            latest = record;
                        }
                    }
                    beneficiary.addProperty("LakdiCount", latest.get("lakdiCount").getAsString());
                    beneficiary.addProperty("PhaladarCount", latest.get("phaladarCount").getAsString());
                }
                beneficiaries.add(beneficiary);
            }
        }
        reply.add("Beneficiaries", beneficiaries);
        reply.add("UserDetails", details);
        reply.add("MSG", msg);
        return reply.toString();
    }

    private static int key(JsonObject record) {
        return record.get("year").getAsInt() * 100 + record.get("month").getAsInt();
    }

    private String indicators() {
        JsonObject reply = new JsonObject();
        reply.add("Indicator", data.get("indicators"));
        return reply.toString();
    }

    private String postCounts(Map<String, String> form) {
        LocalDate today = LocalDate.now();
        storeCount(beneficiary(form.get("BenId")), today.getMonthValue(), today.getYear(),
                Integer.parseInt(form.get("Lakdi")), Integer.parseInt(form.get("Phaladar")));
        return "Success";
    }

    /** The id of a beneficiary that some user of the data file has; refuses any other. */
    private int beneficiary(String benId) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            for (JsonElement each : user.getAsJsonObject().getAsJsonArray("Beneficiaries")) {
                if (each.getAsJsonObject().get("BenID").getAsString().equals(benId)) {
                    return Integer.parseInt(benId);
                }
            }
        }
        throw new IllegalArgumentException("unknown beneficiary " + benId);
    }

    private void storeCount(int benId, int month, int year, int lakdi, int phaladar) {
        JsonObject record = new JsonObject();
        record.addProperty("lakdiCount", lakdi);
        record.addProperty("month", month);
        record.addProperty("phaladarCount", phaladar);
        record.addProperty("year", year);
        List<JsonObject> stored = counts.computeIfAbsent(benId, id -> new ArrayList<>());
        stored.removeIf(old -> key(old) == key(record));
        stored.add(record);
    }

    private String postAnswers(String json) {
        JsonObject upload = JsonParser.parseString(json).getAsJsonObject();
        JsonArray given = upload.has("JsonBagwaniSakhi") ? upload.getAsJsonArray("JsonBagwaniSakhi") : new JsonArray();
        JsonArray trees = upload.has("JsonLakdiPhaldar") ? upload.getAsJsonArray("JsonLakdiPhaldar") : new JsonArray();
        Map<String, JsonObject> parsed = new LinkedHashMap<>();
        for (JsonElement each : given) {
            JsonObject answer = each.getAsJsonObject();
            JsonObject row = new JsonObject();
            beneficiary(answer.get("benId").getAsString());
            for (String field : new String[] {"IndicatorID", "benId", "month", "year"}) {
                row.addProperty(field, answer.get(field).getAsInt());
            }
            row.addProperty("answerValue", Integer.parseInt(answer.get("answerValue").getAsString().trim()));
            for (String field : new String[] {"appversion", "blockCode", "clusterCode", "createdBy", "createdDate", "districtCode", "villageCode"}) {
                row.addProperty(field, answer.get(field).isJsonNull() ? "" : answer.get(field).getAsString());
            }
            row.addProperty("isExported", true);
            parsed.put(row.get("benId") + "/" + row.get("month") + "/" + row.get("year") + "/" + row.get("IndicatorID"), row);
        }
        for (JsonElement each : trees) {
            JsonObject record = each.getAsJsonObject();
            storeCount(beneficiary(record.get("benId").getAsString()), record.get("month").getAsInt(), record.get("year").getAsInt(),
                    record.get("lakdiCount").getAsInt(), record.get("phaladarCount").getAsInt());
        }
        answers.putAll(parsed);
        return "Success";
    }

    private String download(Map<String, String> form) {
        int benId = Integer.parseInt(form.get("benId"));
        int month = Integer.parseInt(form.get("month"));
        int year = Integer.parseInt(form.get("year"));
        JsonArray given = new JsonArray();
        for (JsonObject answer : answers.values()) {
            if (answer.get("benId").getAsInt() == benId && answer.get("month").getAsInt() == month
                    && answer.get("year").getAsInt() == year) {
                given.add(answer);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("BagwaaniSakhiTrnsData", given);
        reply.add("LakdiPhaldarAns", new Gson().toJsonTree(counts.getOrDefault(benId, List.of())));
        return reply.toString();
    }
}
