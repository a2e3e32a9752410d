// Stand-in for the office's attendance server, which cannot be had here: service.php's JSON-RPC
// objects, the multipart upload webservice/importfile, the uploaded files and the news feed (rss),
// over its own data file (stubs/server-data.json, or the file named by -Dstub.data). It listens on
// 127.0.0.1, port 443, for https only (certificate from target/stub.p12), and keeps
// sessions, permits and uploads while it runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    private static final Locale ID = new Locale("id", "ID");
    private static final String BASE = "https://attendance.example/";
    private static final String[] TIPE = {"", "IJIN", "Ijin Tidak Absen Masuk", "Ijin Tidak Absen Pulang"};
    private static final String[] JENIS = {"", "DL - Dinas Luar", "S - Sakit", "PDK - Pendidikan", "", "", "C - Cuti"};

    private static StubServer running;

    private final JsonObject data;
    private final Map<String, String> sessions = new HashMap<>();
    private final List<JsonObject> permits = new ArrayList<>();
    private final List<JsonObject> uploads = new ArrayList<>();
    private final List<byte[]> files = new ArrayList<>();

    StubServer(JsonObject data) {
        this.data = data;
        for (Map.Entry<String, JsonElement> session : data.getAsJsonObject("sessions").entrySet()) {
            sessions.put(session.getKey(), session.getValue().getAsString());
        }
        for (JsonElement permit : data.getAsJsonArray("izin")) {
            permits.add(permit.getAsJsonObject());
        }
    }

    public static void main(String[] args) throws Exception {
        start();
    }

    /** Starts the server once in this JVM; a later call finds it running. */
    public static synchronized void start() throws Exception {
        if (running != null) {
            return;
        }
        StubServer server = new StubServer(
                new JsonParser().parse(new String(Files.readAllBytes(Paths.get(dataPath())), StandardCharsets.UTF_8))
                        .getAsJsonObject());
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", server::handle);
        https.start();
        running = server;
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub.p12"))) {
            keyStore.load(in, "simoker".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "simoker".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if (path.equals("/rss")) {
                send(exchange, 200, "application/rss+xml", rss().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/foto.png")) {
                send(exchange, 200, "image/png", Files.readAllBytes(Paths.get(dataPath()).resolveSibling("foto.png")));
            } else if (path.startsWith("/files/") && Integer.parseInt(path.split("/")[2]) < files.size()) {
                send(exchange, 200, "image/*", files.get(Integer.parseInt(path.split("/")[2])));
            } else if (path.equals("/service.php/webservice/importfile")) {
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                reply(exchange, importFile(multipart(body, type.substring(type.indexOf("boundary=") + 9))));
            } else if (path.equals("/service.php")) {
                JsonObject request;
                try {
                    request = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (RuntimeException e) {
                    reply(exchange, error(-32700, "Parse error"));
                    return;
                }
                reply(exchange, call(request.get("object").getAsString(), request.getAsJsonObject("param")));
            } else {
                send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    JsonObject call(String object, JsonObject param) {
        if (object.equals("login")) {
            return login(text(param, "nip"), text(param, "password"));
        }
        JsonObject employee = employee(sessions.get(text(param, "api_key")));
        if (employee == null) {
            return error(-32604, "Invalid Request");
        }
        switch (object) {
            case "logout":
                sessions.remove(text(param, "api_key"));
                return result(message("logout successfull"));
            case "berita":
                return result(flashNews(text(employee, "dept")));
            case "izin":
                return result(izin(text(employee, "nip")));
            case "getlokasiabsen":
                JsonObject lokasi = new JsonObject();
                lokasi.add("default", data.get("lokasi"));
                return result(lokasi);
            case "absensi":
                return absensi(employee, text(param, "tanggal"));
            case "list_file":
                JsonArray list = new JsonArray();
                for (JsonObject upload : uploads) {
                    if (text(upload, "Nip").equals(text(employee, "nip"))
                            && text(upload, "Type").equals(text(param, "data_type"))) {
                        list.add(upload);
                    }
                }
                return result(list);
            case "add_ijin":
                return addIjin(employee, param);
            case "profil":
                return result(employee.get("profil"));
            default:
                return error(-32601, "Method not found");
        }
    }

    private JsonObject login(String nip, String password) {
        if (nip.isEmpty() || password.isEmpty()) {
            return error(-32602, "NIP dan password harus diisi");
        }
        JsonObject employee = employee(nip);
        if (employee == null || !text(employee, "password").equals(password)) {
            return error(-32001, "NIP atau password salah");
        }
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, nip);
        JsonObject login = new JsonObject();
        login.addProperty("api_key", key);
        for (String field : new String[]{"nama", "nip", "dept", "rule"}) {
            login.add(field, employee.get(field));
        }
        return result(login);
    }

    /** The newest news of the employee's unit, or null when the unit has none. */
    private JsonElement flashNews(String dept) {
        JsonObject newest = null;
        for (JsonElement item : data.getAsJsonArray("berita")) {
            JsonObject news = item.getAsJsonObject();
            if (text(news, "dept").equals(dept)
                    && (newest == null || text(news, "tanggal").compareTo(text(newest, "tanggal")) > 0)) {
                newest = news;
            }
        }
        if (newest == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject flash = new JsonObject();
        flash.add("getJudul", newest.get("judul"));
        flash.add("getDeskripsi", newest.get("deskripsi"));
        flash.add("getTanggal", newest.get("tanggal"));
        return flash;
    }

    private JsonObject izin(String nip) {
        JsonArray list = new JsonArray();
        for (JsonObject permit : permits) {
            if (text(permit, "nip").equals(nip)) {
                list.add(permit.getAsJsonObject("data"));
            }
        }
        JsonObject izin = new JsonObject();
        if (list.size() > 0) {
            izin.add("izin", list);
        }
        return izin;
    }

    private JsonObject absensi(JsonObject employee, String tanggal) {
        Date date;
        try {
            SimpleDateFormat format = new SimpleDateFormat("d-M-yyyy", ID);
            format.setLenient(false);
            date = format.parse(tanggal);
        } catch (ParseException e) {
            return error(-32602, "Format tanggal salah");
        }
        String day = new SimpleDateFormat("yyyy-MM-dd", ID).format(date);
        JsonObject absensi = new JsonObject();
        absensi.add("NIP", employee.get("nip"));
        absensi.add("NAMA", employee.get("nama"));
        absensi.add("SKPD", employee.get("skpd"));
        absensi.add("GOLONGAN", employee.get("golongan"));
        absensi.addProperty("hari", new SimpleDateFormat("EEEE", ID).format(date));
        absensi.addProperty("tanggal", new SimpleDateFormat("dd-MM-yyyy", ID).format(date));
        for (JsonElement item : data.getAsJsonArray("absensi")) {
            JsonObject record = item.getAsJsonObject();
            if (text(record, "nip").equals(text(employee, "nip")) && text(record, "tanggal").equals(day)) {
                JsonObject jam = new JsonObject();
                jam.add("masuk", record.get("masuk"));
                jam.add("pulang", record.get("pulang"));
                absensi.add("jam", jam);
            }
        }
        return result(absensi);
    }

    private JsonObject addIjin(JsonObject employee, JsonObject param) {
        String start = text(param, "tanggal_ijin");
        String end = text(param, "tanggal_ijin2");
        if (start.isEmpty()) {
            return error(-32602, "Tanggal ijin harus diisi");
        }
        JsonObject izin = new JsonObject();
        izin.addProperty("getNama", text(employee, "nama"));
        izin.addProperty("getDepartemen", text(employee, "skpd"));
        izin.addProperty("getTipeIjin", label(TIPE, text(param, "tipe_ijin")));
        izin.addProperty("getTanggalIjin", end.isEmpty() || end.equals(start) ? start : start + " s/d " + end);
        izin.addProperty("getJenisIjin", label(JENIS, text(param, "jenis_ijin")));
        izin.addProperty("getApproval", "Menunggu persetujuan");
        izin.addProperty("getKeterangan", text(param, "keterangan"));
        izin.addProperty("getCatatan", "");
        JsonObject permit = new JsonObject();
        permit.addProperty("id", permits.size() + 1);
        permit.add("nip", employee.get("nip"));
        permit.add("data", izin);
        permits.add(permit);
        JsonObject id = new JsonObject();
        id.addProperty("id", permits.size());
        return result(id);
    }

    private JsonObject importFile(Map<String, Object> form) {
        JsonObject employee = employee(sessions.get(String.valueOf(form.get("api_key"))));
        if (employee == null) {
            return error(-32604, "Invalid Request");
        }
        if (!(form.get("file") instanceof byte[])) {
            return error(-32602, "File harus diisi");
        }
        String type = String.valueOf(form.get("type"));
        if (type.equals("ijin")) {
            int id = Integer.parseInt(String.valueOf(form.get("id")));
            if (id < 1 || id > permits.size() || !text(permits.get(id - 1), "nip").equals(text(employee, "nip"))) {
                return error(-32602, "Ijin tidak ditemukan");
            }
        }
        files.add((byte[]) form.get("file"));
        JsonObject upload = new JsonObject();
        upload.addProperty("Id", files.size());
        upload.add("Nip", employee.get("nip"));
        upload.addProperty("Type", type);
        upload.addProperty("File", BASE + "files/" + (files.size() - 1) + "/" + form.get("filename"));
        upload.addProperty("CreatedAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", ID).format(new Date()));
        uploads.add(upload);
        return result(message("Upload berhasil"));
    }

    /** The news as RSS 2.0, newest first; pubDate ends in "dd MMM yyyy HH:mm WIB". */
    private String rss() {
        List<JsonObject> news = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray("berita")) {
            news.add(item.getAsJsonObject());
        }
        news.sort((a, b) -> text(b, "tanggal").compareTo(text(a, "tanggal")));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>"
                + "<title>Berita BKD</title><link>" + BASE + "</link><description>Berita</description>\n");
        for (JsonObject item : news) {
            String pubDate;
            try {
                pubDate = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm 'WIB'", ID)
                        .format(new SimpleDateFormat("yyyy-MM-dd HH:mm", ID).parse(text(item, "tanggal")));
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
            xml.append("<item><title>").append(escape(text(item, "judul"))).append("</title><description>")
                    .append(escape(text(item, "deskripsi"))).append("</description><pubDate>").append(pubDate)
                    .append("</pubDate></item>\n");
        }
        return xml.append("</channel></rss>\n").toString();
    }

    /** The fields of a multipart/form-data body: text values as strings, the file part as bytes. */
    static Map<String, Object> multipart(byte[] body, String boundary) {
        Map<String, Object> form = new HashMap<>();
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                form.put("filename", headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                form.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                form.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private JsonObject employee(String nip) {
        for (JsonElement item : data.getAsJsonArray("pegawai")) {
            if (nip != null && text(item.getAsJsonObject(), "nip").equals(nip)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static String dataPath() {
        return System.getProperty("stub.data", "stubs/server-data.json");
    }

    private static String label(String[] labels, String code) {
        try {
            return labels[Integer.parseInt(code)];
        } catch (RuntimeException e) {
            return code;
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject message(String message) {
        JsonObject object = new JsonObject();
        object.addProperty("message", message);
        return object;
    }

    private static JsonObject result(JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("jsonrpc", 2);
        reply.add("result", result);
        return reply;
    }

    private static JsonObject error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("jsonrpc", 2);
        JsonObject error = message(message);
        error.addProperty("code", code);
        reply.add("error", error);
        return reply;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, JsonObject reply) throws IOException {
        send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
