/*
 * Stand-in for the vehicle API server that the app calls (https://api.apiclub.in/api/v1/), for runs
 * and tests on this machine. A small HTTP server on 127.0.0.1 that answers the four POST endpoints
 * of ApiClass/VehicleSearch by looking the posted number up in a data file (stubs/api/data.json).
 * Start it alone with: java apistub.ApiServer PORT [DATA_FILE] (see README).
 */
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {

    public static void main(String[] args) throws IOException {
        // args[0] must be a port number; with only that argument, the data file falls back to the
        // default path.
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/api/data.json"));
        // Reads the port back from the bound address, so a port of 0 prints the free port that was
        // picked.
        System.out.println("API stand-in at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on the given port (0: any free one) with the records of dataFile. */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        // The data file is read once at start, so later edits are not seen; its top level must be
        // a JSON object.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        // Bound to loopback only; a backlog of 0 leaves the queue length to the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // One context on "/" catches every path and any method, so a GET with an empty body is
        // answered too.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The endpoint is the last path segment: "/api/v1/vehicle_info" gives "vehicle_info",
            // while a trailing slash gives "", which falls through to 404.
            JsonObject reply = answer(data, path.substring(path.lastIndexOf('/') + 1), form(exchange));
            byte[] body = (reply != null ? reply : reply(404, "error", new JsonPrimitive("Record not found"))).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The HTTP status depends only on whether reply is null, so dl_info's error reply goes
            // out as HTTP 200 with code 404 in its body.
            exchange.sendResponseHeaders(reply != null ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /**
     * The reply to one endpoint, or null when the number is unknown (an HTTP 404). A number whose
     * record is null in the data file gets a success reply without a response object.
     */
    static JsonObject answer(JsonObject data, String endpoint, Map<String, String> form) {
        switch (endpoint) {
            case "vehicle_info":
                return success(find(data, "vehicles", form.get("vehicleId")));
            case "fast_tag_info":
                return success(find(data, "fastags", form.get("vehicleId")));
            case "challan_info": {
                String vehicleId = form.get("vehicleId");
                // Challans are answered only for a vehicle in the vehicles table; otherwise the
                // reply is a 404 even if the challans table has an entry.
                if (find(data, "vehicles", vehicleId) == null) {
                    return null;
                }
                JsonObject response = new JsonObject();
                response.addProperty("vehicleId", vehicleId);
                JsonElement challans = find(data, "challans", vehicleId);
                // With no entry, vehicleId X gets a challanDetails text "No Challan Found for X"
                // instead of a challans field.
                if (challans == null) {
                    response.addProperty("challanDetails", "No Challan Found for " + vehicleId);
                } else {
                    response.add("challans", challans);
                }
                return success(response);
            }
            case "dl_info": {
                // Licences are keyed by the dl_no field, not by vehicleId.
                JsonElement licence = find(data, "licences", form.get("dl_no"));
                if (licence != null) {
                    return success(licence);
                }
                // The API answers an unknown licence with an error reply, not an HTTP error.
                JsonObject response = new JsonObject();
                response.addProperty("response", "Licence not found");
                return reply(404, "error", response);
            }
            default:
                // An unknown endpoint is handled like an unknown number and becomes the "Record
                // not found" 404.
                return null;
        }
    }

    private static JsonElement find(JsonObject data, String table, String number) {
        // A missing form field gives null and so a 404. Each table looked up must exist in the
        // data file, because its result is used without a check. Lookup is an exact,
        // case-sensitive key match.
        return number == null ? null : data.getAsJsonObject(table).get(number);
    }

    private static JsonObject success(JsonElement response) {
        // A null is passed on so that start turns it into the 404 reply.
        return response == null ? null : reply(200, "success", response);
    }

    private static JsonObject reply(int code, String status, JsonElement response) {
        // JsonObject keeps insertion order, so every reply serialises as code, status, response.
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("status", status);
        reply.add("response", response);
        return reply;
    }

    /** The url-encoded form fields of a POST body. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // An empty body splits into one empty pair, which has no '=', so the map stays empty.
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            // Pairs without '=' or with an empty name, such as "x" or "=x", are skipped. If a name
            // repeats, the last value wins, and URLDecoder turns '+' into a space.
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return fields;
    }
}
