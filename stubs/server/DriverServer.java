/*
 * Stand-in for the app's backend, which can't be had here: a plain HTTP server on this machine that answers each
 * request by its request code (the path RemoteRequest uses when the driver.server setting points at it). It keeps
 * its state in memory, loaded from drivers.json beside it, and computes each answer from the request.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DriverServer {
    /** The error code of a request whose driver or token the server does not know (a string in the app). */
    static final String SESSION_EXPIRED = "413";

    private final HttpServer http;
    private final Map<String, JSONObject> drivers = new HashMap<>();
    private final List<Integer> received = new ArrayList<>();

    public DriverServer(Path data) throws IOException, JSONException {
        JSONArray list = new JSONObject(new String(Files.readAllBytes(data), StandardCharsets.UTF_8))
                .getJSONArray("drivers");
        for (int i = 0; i < list.length(); i++) {
            JSONObject driver = list.getJSONObject(i);
            drivers.put(driver.getString("provider_id"), driver);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The address for the app's driver.server setting. */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** How many requests with this code have arrived. */
    public synchronized int count(int requestCode) {
        int n = 0;
        for (int code : received) {
            if (code == requestCode) {
                n++;
            }
        }
        return n;
    }

    /** A driver's stored state. */
    public synchronized JSONObject driver(String providerId) {
        return drivers.get(providerId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        int status = 200;
        try (InputStream in = exchange.getRequestBody()) {
            int code = Integer.parseInt(exchange.getRequestURI().getPath().substring(1));
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            reply = answer(code, body.isEmpty() ? new JSONObject() : new JSONObject(body)).toString();
        } catch (NumberFormatException | JSONException e) {
            status = 400;
            reply = "";
        } catch (UnsupportedOperationException e) {
            status = 404;
            reply = "";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    synchronized JSONObject answer(int code, JSONObject request) throws JSONException {
        received.add(code);
        JSONObject driver = drivers.get(request.optString("provider_id"));
        if (driver == null || !driver.getString("token").equals(request.optString("token"))) {
            return new JSONObject().put("success", false).put("error_code", SESSION_EXPIRED);
        }
        switch (code) {
            case 33:
                // Status check: the driver's account state.
                return new JSONObject().put("success", true)
                        .put("is_approved", driver.optInt("is_approved"))
                        .put("is_active", driver.optInt("is_active"));
            case 9:
                // Information request: the message names what the server has on file for the driver.
                return new JSONObject().put("success", true).put("message",
                        "Your details are on file: " + driver.optString("first_name") + " "
                                + driver.optString("last_name") + ", " + driver.optString("contact") + ".");
            default:
                throw new UnsupportedOperationException("No answer for request code " + code);
        }
    }
}
