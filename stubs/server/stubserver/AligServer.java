/*
 * Stand-in for the app's web server, which can't be had here. A small working replacement: it
 * serves the API the app calls (README, ../shared/GAPS.md) on the seed data in seed.json beside
 * it, issues and checks connection ids and auth codes, and keeps what the app submits in memory,
 * computing the checks and reports from it. Not the real server.
 *
 * Start by hand: mvn -B -ntp -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.AligServer
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class AligServer {
    public static final int PORT = 8765;
    private static final String SUCCESS = "Success";
    private static final String COLUMNS = "abcdefg";

    private final JsonObject seed;
    private final HttpServer server;
    private final Set<String> connections = new HashSet<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** student id -> date -> "Present" or "Absent" */
    private final Map<String, Map<String, String>> attendance = new HashMap<>();
    /** report type -> "student|year" (interest, community) or "student|month|year" -> a..g */
    private final Map<String, Map<String, JsonObject>> reports = new HashMap<>();
    /** report type -> student id -> the student's latest report */
    private final Map<String, Map<String, JsonObject>> latest = new HashMap<>();

    public AligServer(int port) throws IOException {
        try (InputStream in = Files.newInputStream(Paths.get("stubs/server/stubserver/seed.json"))) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        AligServer server = new AligServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        server.start();
        System.out.println("Server stand-in listening on http://localhost:" + server.server.getAddress().getPort() + "/");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            answer = answer(exchange.getRequestURI().getPath().substring(1), form(body));
        } catch (RuntimeException e) {
            answer = fail("Bad request: " + e.getMessage());
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private synchronized JsonObject answer(String path, Map<String, String> p) {
        if (path.equals("getConnection")) {
            if (!seed.get("api_key").getAsString().equals(p.get("api_key"))) return fail("Invalid api key");
            String id = UUID.randomUUID().toString();
            connections.add(id);
            return ok("Connection created", new JsonPrimitive(id));
        }
        if (!connections.contains(p.get("connection_id"))) return fail("Invalid connection id");
        if (path.equals("login")) return login(p);
        JsonObject teacher = sessions.get(p.get("auth_code"));
        if (teacher == null) return fail("Invalid auth code, please login again");
        if (path.equals("logout")) {
            sessions.remove(p.get("auth_code"));
            return ok("Logout successfully", null);
        }
        String prefix = teacher.get("alig_type").getAsString() + "Api/";
        if (!path.startsWith(prefix)) return fail("Unknown call " + path);
        String call = path.substring(prefix.length());
        if (call.equals("getClasses")) return classes(teacher, p.get("school_id"));
        if (call.equals("getMasterList")) return masterList(p.get("master_list_name"));
        if (call.equals("submitAttendance")) return submitAttendance(teacher, JsonParser.parseString(p.get("attendance_data")).getAsJsonArray());
        if (call.equals("submitReport")) return submitReport(teacher, p.get("report_type"), JsonParser.parseString(p.get("report_data")).getAsJsonArray());
        JsonObject cls = teacherClass(teacher, p.get("mapping_id"));
        if (cls == null) return fail("Class not found");
        String mapping = cls.get("mapping_id").getAsString();
        switch (call) {
            case "getSchoolStudents":
                JsonArray students = new JsonArray();
                for (JsonObject s : students(mapping).values()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", s.get("id").getAsString());
                    row.addProperty("beneficiary_name", s.get("beneficiary_name").getAsString());
                    students.add(row);
                }
                return students.size() > 0 ? ok("Student list", students) : fail("No student found");
            case "checkAttendance":
                for (String id : students(mapping).keySet()) {
                    if (attendance.getOrDefault(id, Map.of()).containsKey(LocalDate.now().toString())) {
                        return fail("Attendance already taken today");
                    }
                }
                return ok("Attendance open", null);
            case "getAttendanceReport":
                return attendanceReport(mapping, p.get("from_date"), p.get("to_date"));
            case "checkCommunityIntrestReport":
                return reported(p.get("report_type"), mapping, p.get("year"))
                        ? fail("Report already submitted this year") : ok("Report open", null);
            case "checkAssessment":
                return reported("assessment", mapping, p.get("month") + "|" + p.get("year"))
                        ? fail("Assessment already submitted for this month") : ok("Assessment open", null);
            case "getCommunityIntrestReport":
                return markedReport(mapping, p.get("report_type"), p.get("interest_community_column"));
            case "getAssessmentReport":
                return assessmentReport(mapping, p.get("month") + "|" + p.get("year"));
            default:
                return fail("Unknown call " + path);
        }
    }

    private JsonObject login(Map<String, String> p) {
        for (JsonElement e : seed.getAsJsonArray("teachers")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("mobile").getAsString().equals(p.get("mobile")) && t.get("password").getAsString().equals(p.get("password"))) {
                String authCode = UUID.randomUUID().toString();
                sessions.put(authCode, t);
                JsonObject data = new JsonObject();
                for (String key : new String[]{"alig_type", "mobile", "name", "email", "id", "gender", "role_id", "created_at"}) {
                    data.add(key, t.get(key));
                }
                data.addProperty("auth_code", authCode);
                JsonArray map = new JsonArray();
                for (JsonElement id : t.getAsJsonArray("schools")) map.add(find("schools", "id", id.getAsString()));
                data.add("teacher_school_map", map);
                return ok("Login successfully", data);
            }
        }
        return fail("Invalid mobile number or password");
    }

    private JsonObject classes(JsonObject teacher, String schoolId) {
        if (!teacher.getAsJsonArray("schools").contains(new JsonPrimitive(schoolId))) return fail("School not linked to this teacher");
        String nameKey = teacher.get("alig_type").getAsString().equals("school") ? "class_name" : "batch_name";
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("classes")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("school_id").getAsString().equals(schoolId)) {
                JsonObject row = new JsonObject();
                row.add("mapping_id", c.get("mapping_id"));
                row.add(nameKey, c.get("name"));
                list.add(row);
            }
        }
        return list.size() > 0 ? ok("Class list", list) : fail("No class found");
    }

    private JsonObject masterList(String name) {
        JsonArray titles = seed.getAsJsonObject("master_lists").getAsJsonArray(name);
        if (titles == null) return fail("Unknown master list");
        JsonArray list = new JsonArray();
        for (int i = 0; i < titles.size(); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(i + 1));
            row.add("title", titles.get(i));
            list.add(row);
        }
        return ok("Master list", list);
    }

    private JsonObject submitAttendance(JsonObject teacher, JsonArray data) {
        String today = LocalDate.now().toString();
        for (JsonElement e : data) {
            String id = e.getAsJsonObject().get("student_id").getAsString();
            if (teacherStudent(teacher, id) == null) return fail("Student " + id + " not found");
            if (attendance.getOrDefault(id, Map.of()).containsKey(today)) return fail("Attendance already taken today");
        }
        for (JsonElement e : data) {
            JsonObject row = e.getAsJsonObject();
            attendance.computeIfAbsent(row.get("student_id").getAsString(), k -> new HashMap<>())
                    .put(today, row.get("student_attendance").getAsString());
        }
        return ok("Attendance submitted successfully", null);
    }

    private JsonObject attendanceReport(String mapping, String from, String to) {
        JsonArray list = new JsonArray();
        for (JsonObject s : students(mapping).values()) {
            int total = 0, present = 0;
            for (Map.Entry<String, String> day : attendance.getOrDefault(s.get("id").getAsString(), Map.of()).entrySet()) {
                boolean inRange = (from == null || from.isEmpty() || day.getKey().compareTo(from) >= 0)
                        && (to == null || to.isEmpty() || day.getKey().compareTo(to) <= 0);
                if (inRange) {
                    total++;
                    if (day.getValue().equalsIgnoreCase("Present")) present++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("total_days", String.valueOf(total));
            row.add("student_id", s.get("id"));
            row.add("student_name", s.get("beneficiary_name"));
            row.addProperty("no_of_days_present", String.valueOf(present));
            row.addProperty("no_of_days_absent", String.valueOf(total - present));
            list.add(row);
        }
        return list.size() > 0 ? ok("Attendance report", list) : fail("No student found");
    }

    /** Interest and community reports are kept per year, assessments per month and year. */
    private static String period(String type, JsonObject row) {
        String year = row.get("year").getAsString();
        return type.equals("assessment") ? row.get("month").getAsString() + "|" + year : year;
    }

    private JsonObject submitReport(JsonObject teacher, String type, JsonArray data) {
        if (!seed.getAsJsonObject("master_lists").has(type)) return fail("Unknown report type");
        Map<String, JsonObject> stored = reports.computeIfAbsent(type, k -> new HashMap<>());
        for (JsonElement e : data) {
            JsonObject row = e.getAsJsonObject();
            String id = row.get("student_id").getAsString();
            if (teacherStudent(teacher, id) == null) return fail("Student " + id + " not found");
            if (stored.containsKey(id + "|" + period(type, row))) return fail("Report already submitted");
        }
        for (JsonElement e : data) {
            JsonObject row = e.getAsJsonObject();
            String id = row.get("student_id").getAsString();
            stored.put(id + "|" + period(type, row), row);
            latest.computeIfAbsent(type, k -> new HashMap<>()).put(id, row);
        }
        return ok("Report submitted successfully", null);
    }

    private boolean reported(String type, String mapping, String period) {
        for (String id : students(mapping).keySet()) {
            if (reports.getOrDefault(type, Map.of()).containsKey(id + "|" + period)) return true;
        }
        return false;
    }

    private JsonObject markedReport(String mapping, String type, String column) {
        if (column == null || column.length() != 1 || COLUMNS.indexOf(column) < 0) return fail("Unknown column");
        JsonArray list = new JsonArray();
        for (JsonObject s : students(mapping).values()) {
            JsonObject row = latest.getOrDefault(type, Map.of()).get(s.get("id").getAsString());
            if (row != null && row.has(column) && row.get(column).getAsString().equals("1")) {
                JsonObject out = new JsonObject();
                out.add("student_id", s.get("id"));
                out.add("student_name", s.get("beneficiary_name"));
                list.add(out);
            }
        }
        return list.size() > 0 ? ok("Report", list) : fail("No student found");
    }

    private JsonObject assessmentReport(String mapping, String period) {
        JsonArray list = new JsonArray();
        for (JsonObject s : students(mapping).values()) {
            JsonObject row = reports.getOrDefault("assessment", Map.of()).get(s.get("id").getAsString() + "|" + period);
            if (row != null) {
                JsonObject out = new JsonObject();
                out.add("student_name", s.get("beneficiary_name"));
                for (char c : COLUMNS.toCharArray()) {
                    String key = String.valueOf(c);
                    out.addProperty(key, row.has(key) ? row.get(key).getAsString() : "0");
                }
                list.add(out);
            }
        }
        return list.size() > 0 ? ok("Assessment report", list) : fail("Assessments not submitted yet");
    }

    private JsonObject teacherClass(JsonObject teacher, String mapping) {
        JsonObject cls = find("classes", "mapping_id", mapping);
        if (cls == null || !teacher.getAsJsonArray("schools").contains(cls.get("school_id"))) return null;
        return cls;
    }

    private JsonObject teacherStudent(JsonObject teacher, String id) {
        JsonObject student = find("students", "id", id);
        return student == null ? null : teacherClass(teacher, student.get("mapping_id").getAsString());
    }

    private Map<String, JsonObject> students(String mapping) {
        Map<String, JsonObject> list = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("students")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("mapping_id").getAsString().equals(mapping)) list.put(s.get("id").getAsString(), s);
        }
        return list;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement e : seed.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", SUCCESS);
        o.addProperty("Message", message);
        if (data != null) o.add("Data", data);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", "Failed");
        o.addProperty("Message", message);
        return o;
    }
}
