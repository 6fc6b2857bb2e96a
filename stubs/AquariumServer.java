/*
 * Stand-in for the aquarium's web server, which can't be had here: it plays both hosts that the
 * app names (aquarium-host.example for the dashboard, sensor-calendar.example for the calendar)
 * and answers by path. JDK only.
 *
 *   java stubs/AquariumServer.java PORT DATAFILE
 *
 * Start the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT so that both hosts reach it.
 * PORT 0 takes a free port; the port in use is printed on the first line.
 *
 * DATAFILE holds the state, one record a line, fields split by commas (see aquarium.txt):
 *   reading,TIME,TEMP,LEVEL   led,0|1   salt,TIME,SALT   ph,TIME,PH   water,0|1|2
 *   caltemp,yyMMdd   calauto,yyMMdd   calchgw,yyMMdd
 * led and water keep only their last value. Changes live in memory until the server stops.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AquariumServer {
    // path, record kind, array name, then the field names of each element
    static final String[][] READS = {
        {"/getall.php", "reading", "result", "time", "temp", "level"},
        {"/jsonled.php", "led", "resled", "led"},
        {"/jsonsalt.php", "salt", "ressalt", "salttime", "salt"},
        {"/jsonph.php", "ph", "resph", "phtime", "ph"},
        {"/jsonwater.php", "water", "reswater", "chgw"},
        {"/caltemp.php", "caltemp", "restemp", "temptime"},
        {"/calauto.php", "calauto", "resauto", "autotime"},
        {"/calchgw.php", "calchgw", "reschgw", "chgwtime"},
    };

    static final Map<String, List<String[]>> records = new HashMap<>();

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(Path.of(args[1]))) {
            if (!line.isBlank()) {
                String[] fields = line.trim().split(",", -1);
                add(fields[0], Arrays.copyOfRange(fields, 1, fields.length));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", AquariumServer::handle);
        server.start();
        System.out.println(server.getAddress().getPort());
    }

    static void add(String kind, String... fields) {
        List<String[]> list = records.computeIfAbsent(kind, k -> new ArrayList<>());
        if (kind.equals("led") || kind.equals("water")) {
            list.clear();
        }
        list.add(fields);
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String reply = null;
        switch (path) {
            case "/salt.php": add("salt", now, query.get("salt")); reply = "OK"; break;
            case "/ph.php": add("ph", now, query.get("ph")); reply = "OK"; break;
            case "/led_get.php": add("led", query.get("led")); reply = "OK"; break;
            case "/chgw.php":
                add("water", query.get("chgw"));
                add("calchgw", new SimpleDateFormat("yyMMdd").format(new Date()));
                reply = "OK";
                break;
            default:
                for (String[] read : READS) {
                    if (read[0].equals(path)) {
                        reply = json(read);
                    }
                }
        }
        byte[] body = (reply == null ? "not found" : reply).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // {"NAME":[{"FIELD":"value",...},...]} from the records of one kind, oldest first
    static String json(String[] read) {
        StringBuilder sb = new StringBuilder("{\"" + read[2] + "\":[");
        List<String[]> list = records.getOrDefault(read[1], List.of());
        for (int i = 0; i < list.size(); i++) {
            sb.append(i == 0 ? "{" : ",{");
            for (int f = 3; f < read.length; f++) {
                String value = list.get(i)[f - 3];
                sb.append(f == 3 ? "" : ",").append('"').append(read[f]).append("\":\"")
                        .append(value.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            }
            sb.append('}');
        }
        return sb.append("]}").toString();
    }
}
