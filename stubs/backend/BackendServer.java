// Stand-in for the app's own backend server, which can't be had: a small HTTP server on 127.0.0.1
// that answers the paths the app calls, in the envelope the app reads
// ({"success": bool, "message": text, "data": ...}), from records loaded from a JSON file.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Records come from the JSON file given at start: {"collections": {name: [record, ...]},
 * "failures": {path: message}}. A query route filters a collection by the fields the request
 * carries (nested "xxxQO" objects filter the record's "xxx"; "xxxLike": true matches by contains;
 * "orderByXxx": "desc"/"asc" sorts) and answers one record, a list or a page (pageNo, pageSize)
 * by the request's resultType or the route's default. A command route stores its body in a
 * collection (merging into the record with the same id), so a later query sees it. Files under
 * the data file's folder "files/" are served at /files/, and so are images stored by POST /upload.
 */
public class BackendServer {

    public static final String UNIQUE = "unique", LIST = "list", PAGE = "pagination";

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** path -> {collection, kind}; kind is a query shape (UNIQUE, LIST, PAGE) or "command". */
    public static final Map<String, String[]> ROUTES = new HashMap<>();

    static {
        // launch
        query("/config/query", "config", UNIQUE);
        query("/user/query", "user", UNIQUE);
        command("/user/face/register", "user");
        // learning
        query("/learning/query", "learning", PAGE);
        query("/learning/applyRecord/query", "learningApplyRecord", PAGE);
        query("/agency/scoreType/query", "agencyScoreType", UNIQUE);
        // membership
        query("/member/committee/applyRecord/query", "memberCommitteeApply", PAGE);
        // home
        query("/advertising/query", "advertising", PAGE);
        query("/news/query", "news", PAGE);
        command("/advertising/read/create", "advertisingReadRecord");
        // exam apply; examApply() below turns the application's state
        query("/examapply/detail", "examApplies", UNIQUE);
        query("/examapply/role/list", "examApplyRoles", LIST);
        command("/examapply/submit", "examApplies");
        command("/examapply/cancel", "examApplyCancels");
        query("/examapply/payorder/create", "examPayOrders", UNIQUE);
        // OA
        query("/oa/officialCar/query", "oaOfficialCar", LIST);
        query("/oa/useTimeline/query", "oaUseTimeline", LIST);
        query("/oa/confRoom/query", "oaConfRoom", LIST);
        query("/oa/safetyPatrol/item/query", "oaSafetyPatrolItem", LIST);
        // doctor certification
        query("/certification/authField/query", "authField", LIST);
        query("/organization/query", "organization", UNIQUE);
        query("/hospital/administrativeOffice/query", "administrativeOffice", LIST);
        query("/doctorMajorType/query", "doctorMajorType", LIST);
        query("/medicalWorker/profession/query", "medicalWorkerProfession", LIST);
        query("/title/query", "title", LIST);
        query("/commonMap/query", "commonMap", LIST);
        command("/medicalWorker/authApply/submit", "medicalWorkerAuthApply");
        query("/medicalWorker/authApply/query", "medicalWorkerAuthApply", LIST);
        // doctor search: a medical worker's "administrativeOfficeIds" hold its office and that office's parent
        query("/medicalWorker/query", "medicalWorker", LIST);
        // app center
        query("/application/query", "application", PAGE);
        // conference live video
        query("/conference/query", "conference", UNIQUE);
        query("/conference/live/status/query", "conference", UNIQUE);
        query("/conference/expert/query", "conferenceExpert", LIST);
        query("/conference/room/query", "conferenceRoom", LIST);
        query("/conference/auto/sign/in", "conferenceSignIn", UNIQUE);
        command("/conference/sign/in", "conferenceSignIn");
        command("/conference/face/sign/in", "conferenceSignIn");
        command("/conference/watch/time", "conferenceWatchTime");
        // conference work (detail, voting)
        query("/conference/work/detail", "workConference", UNIQUE);
        query("/conference/work/vote/detail", "workConfVote", UNIQUE);
        command("/conference/work/vote/submit", "workConfVoteSubmit");
        // election details: a submit stores its choice in the election
        query("/vote/election/detail", "voteElection", UNIQUE);
        command("/vote/election/submit", "voteElection");
    }

    public static void query(String path, String collection, String shape) {
        ROUTES.put(path, new String[]{collection, shape});
    }

    public static void command(String path, String collection) {
        ROUTES.put(path, new String[]{collection, "command"});
    }

    public final Map<String, JsonArray> collections = new HashMap<>();
    public final Map<String, String> failures = new HashMap<>();
    public final File filesDir;
    public final File uploadDir = Files.createTempDirectory("backend-uploads").toFile();
    public final HttpServer server;
    public final AtomicInteger ids = new AtomicInteger(1000);

    public BackendServer(File dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            if (root.has("collections")) {
                for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("collections").entrySet()) {
                    collections.put(e.getKey(), e.getValue().getAsJsonArray());
                }
            }
            if (root.has("failures")) {
                for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("failures").entrySet()) {
                    failures.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        filesDir = new File(dataFile.getAbsoluteFile().getParentFile(), "files");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL the app is pointed at, ending with '/'. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized JsonArray collection(String name) {
        return collections.computeIfAbsent(name, k -> new JsonArray());
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        try {
            if (path.startsWith("/files/")) {
                String name = new File(path.substring(7)).getName();
                File file = new File(filesDir, name).isFile() ? new File(filesDir, name) : new File(uploadDir, name);
                if (file.isFile()) {
                    send(exchange, 200, Files.readAllBytes(file.toPath()), "application/octet-stream");
                } else {
                    send(exchange, 404, new byte[0], "text/plain");
                }
                return;
            }
            JsonElement data;
            if (failures.containsKey(path)) {
                reply(exchange, false, failures.get(path), JsonNull.INSTANCE);
                return;
            } else if (path.equals("/upload")) {
                data = upload(body);
            } else {
                String[] route = ROUTES.get(path);
                if (route == null) {
                    reply(exchange, false, "接口不存在: " + path, JsonNull.INSTANCE);
                    return;
                }
                JsonObject request = request(exchange, body);
                data = route[1].equals("command") ? store(route[0], request) : query(route[0], route[1], request);
                if (path.startsWith("/examapply/")) {
                    data = examApply(path, data);
                }
                if (path.startsWith("/conference/") && route[1].equals("command")) {
                    updateConference(path, request);
                }
            }
            reply(exchange, true, "成功", data);
        } catch (RuntimeException e) {
            reply(exchange, false, "请求数据有误: " + e.getMessage(), JsonNull.INSTANCE);
        }
    }

    public JsonObject request(HttpExchange exchange, byte[] body) throws IOException {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject request = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : (query == null ? text : query).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                request.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return request;
    }

    public synchronized JsonElement query(String collection, String shape, JsonObject request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : collection(collection)) {
            if (matches(e.getAsJsonObject(), request)) {
                found.add(e.getAsJsonObject());
            }
        }
        for (String key : request.keySet()) {
            if (key.startsWith("orderBy") && key.length() > 7 && request.get(key).isJsonPrimitive()) {
                String field = Character.toLowerCase(key.charAt(7)) + key.substring(8);
                int sign = "desc".equalsIgnoreCase(request.get(key).getAsString()) ? -1 : 1;
                found.sort((a, b) -> sign * compare(a.get(field), b.get(field)));
            }
        }
        String type = request.has("resultType") ? request.get("resultType").getAsString() : shape;
        if (UNIQUE.equals(type)) {
            return found.isEmpty() ? JsonNull.INSTANCE : found.get(0);
        }
        int pageNo = request.has("pageNo") ? request.get("pageNo").getAsInt() : 1;
        int pageSize = request.has("pageSize") ? request.get("pageSize").getAsInt() : found.size();
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (pageNo - 1) * pageSize); i < found.size() && i < pageNo * pageSize; i++) {
            list.add(found.get(i));
        }
        if (!PAGE.equals(type)) {
            return list;
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalCount", found.size());
        page.add("list", list);
        return page;
    }

    public static boolean matches(JsonObject record, JsonObject request) {
        for (Map.Entry<String, JsonElement> e : request.entrySet()) {
            String key = e.getKey();
            JsonElement value = e.getValue();
            if (value.isJsonNull() || key.equals("resultType") || key.equals("pageNo") || key.equals("pageSize")
                    || key.startsWith("orderBy") || key.endsWith("Like")) {
                continue;
            }
            String field = key.endsWith("QO") ? key.substring(0, key.length() - 2) : key;
            JsonElement own = record.get(field);
            if (own == null || own.isJsonNull()) {
                continue;
            }
            boolean like = request.has(key + "Like") && request.get(key + "Like").getAsBoolean();
            if (!matchesValue(own, value, like)) {
                return false;
            }
        }
        return true;
    }

    public static boolean matchesValue(JsonElement own, JsonElement value, boolean like) {
        if (own.isJsonArray()) {
            for (JsonElement item : own.getAsJsonArray()) {
                if (matchesValue(item, value, like)) {
                    return true;
                }
            }
            return false;
        }
        if (value.isJsonObject()) {
            return own.isJsonObject() && matches(own.getAsJsonObject(), value.getAsJsonObject());
        }
        if (value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                if (matchesValue(own, item, false)) {
                    return true;
                }
            }
            return value.getAsJsonArray().size() == 0;
        }
        if (!own.isJsonPrimitive()) {
            return false;
        }
        String text = own.getAsString();
        return like ? text.contains(value.getAsString()) : text.equals(value.getAsString());
    }

    public static int compare(JsonElement a, JsonElement b) {
        if (a == null || a.isJsonNull() || b == null || b.isJsonNull()) {
            return (a == null || a.isJsonNull() ? 0 : 1) - (b == null || b.isJsonNull() ? 0 : 1);
        }
        JsonPrimitive x = a.getAsJsonPrimitive(), y = b.getAsJsonPrimitive();
        return x.isNumber() && y.isNumber() ? Double.compare(x.getAsDouble(), y.getAsDouble())
                : x.getAsString().compareTo(y.getAsString());
    }

    /** Stores a command: merged into the record with the same id, else added with a new id. */
    public synchronized JsonObject store(String collection, JsonObject command) {
        JsonArray records = collection(collection);
        if (command.has("id") && !command.get("id").isJsonNull()) {
            for (JsonElement e : records) {
                JsonObject record = e.getAsJsonObject();
                if (command.get("id").equals(record.get("id"))) {
                    for (Map.Entry<String, JsonElement> field : command.entrySet()) {
                        record.add(field.getKey(), field.getValue());
                    }
                    return record;
                }
            }
        } else {
            command.addProperty("id", String.valueOf(ids.incrementAndGet()));
        }
        if (!command.has("createDate")) {
            command.addProperty("createDate", System.currentTimeMillis());
        }
        records.add(command);
        return command;
    }

    /**
     * Exam apply: a user without an application is answered the open exam's record (its id and
     * flags, no user data), the empty form; a new application takes its exam's fee and, if one is
     * due, gets its pay order. A submitted application carries its uploaded head image; one whose
     * exam needs no fee can then be cancelled (one that needs a fee stays open until paid) and the
     * answer tells whether it was free; a cancel makes
     * the applications of its exam editable again and drops their tickets.
     */
    public synchronized JsonElement examApply(String path, JsonElement data) {
        if (path.equals("/examapply/detail") && data.isJsonNull()) {
            return query("exams", UNIQUE, new JsonObject());
        }
        if (path.equals("/examapply/submit")) {
            JsonObject record = data.getAsJsonObject();
            JsonObject byExam = new JsonObject();
            byExam.add("examId", record.get("examId"));
            JsonElement exam = query("exams", UNIQUE, byExam);
            if (!record.has("needPay") && exam.isJsonObject()) {
                record.add("needPay", exam.getAsJsonObject().get("needPay"));
                if (record.get("needPay").getAsBoolean()) {
                    JsonObject order = exam.getAsJsonObject().deepCopy();
                    order.add("productId", record.get("id"));
                    order.addProperty("businessOrderId", "EX" + record.get("id").getAsString());
                    collection("examPayOrders").add(order);
                }
            }
            boolean free = !(record.has("needPay") && record.get("needPay").getAsBoolean());
            record.addProperty("cancelable", free);
            record.addProperty("editable", !free);
            for (JsonElement image : collection("image")) {
                if (image.getAsJsonObject().get("id").equals(record.get("imageId"))) {
                    record.add("image", image);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("free", free);
            answer.add("recordId", record.get("id"));
            return answer;
        }
        if (path.equals("/examapply/cancel")) {
            for (JsonElement e : collection("examApplies")) {
                JsonObject record = e.getAsJsonObject();
                if (record.has("examId") && record.get("examId").getAsString().equals(data.getAsJsonObject().get("examId").getAsString())) {
                    record.addProperty("cancelable", false);
                    record.addProperty("editable", true);
                    record.remove("ticketCode");
                    record.remove("ticketCodeUrl");
                }
            }
        }
        return data;
    }

    /**
     * conference live video: a sign-in marks the conference signed with its photo; a watch-time
     * report credits it once the time reaches the conference's demand.
     */
    public synchronized void updateConference(String path, JsonObject command) {
        for (JsonElement e : collection("conference")) {
            JsonObject conference = e.getAsJsonObject();
            if (!conference.get("id").equals(command.get("conferenceId"))) {
                continue;
            }
            if (path.endsWith("/watch/time")) {
                JsonObject baseInfo = conference.getAsJsonObject("baseInfo");
                int demand = baseInfo.has("demandWatchTime") ? baseInfo.get("demandWatchTime").getAsInt() : 0;
                conference.addProperty("watchTime", command.get("liveWatchTime").getAsInt() >= demand);
            } else {
                conference.addProperty("signIn", true);
                JsonObject byId = new JsonObject();
                byId.add("id", command.get("imageId"));
                JsonElement image = command.has("imageId") ? query("image", UNIQUE, byId) : JsonNull.INSTANCE;
                if (!image.isJsonNull()) {
                    conference.add("signInImage", image);
                }
            }
        }
    }

    /** Keeps the uploaded image bytes in a temporary folder and answers its Image record. */
    public JsonObject upload(byte[] bytes) throws IOException {
        String id = String.valueOf(ids.incrementAndGet());
        Files.write(new File(uploadDir, "upload_" + id + ".jpg").toPath(), bytes);
        JsonObject specImageMap = new JsonObject();
        specImageMap.addProperty("default", url() + "files/upload_" + id + ".jpg");
        JsonObject image = new JsonObject();
        image.addProperty("id", id);
        image.add("specImageMap", specImageMap);
        return store("image", image);
    }

    public void reply(HttpExchange exchange, boolean success, String message, JsonElement data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", success);
        envelope.addProperty("message", message);
        envelope.add("data", data);
        // "{server}/" in a record stands for this server's address, e.g. an image under files/.
        send(exchange, 200, GSON.toJson(envelope).replace("{server}/", url()).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    public static void send(HttpExchange exchange, int code, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** java backend.BackendServer [data.json] [port] */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(new File(args.length > 0 ? args[0] : "stubs/backend/data.json"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8360);
        System.out.println("backend stand-in at " + server.url());
    }
}
