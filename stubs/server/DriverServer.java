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

    /**
     * Location upload (code 10): the driver's position becomes the one sent. A trip the driver holds that the app
     * doesn't name yet (empty trip_id) is offered (is_waiting_trip); on the trip it names, each point adds its distance
     * to the trip's total, the row's location_unique_id is confirmed, and the totals come back.
     */
    private static JSONObject location(JSONObject driver, JSONObject request) throws JSONException {
        double lat = Double.parseDouble(request.getString("latitude"));
        double lng = Double.parseDouble(request.getString("longitude"));
        driver.put("latitude", lat).put("longitude", lng).put("speed", request.optDouble("speed", 0));
        JSONObject reply = new JSONObject().put("success", true);
        JSONObject trip = driver.optJSONObject("trip");
        String tripId = request.optString("trip_id");
        reply.put("is_waiting_trip", trip != null && tripId.isEmpty() && !trip.has("status"));
        if (trip != null && trip.optString("trip_id").equals(tripId)) {
            JSONArray points = request.optJSONArray("location");
            for (int i = 0; points != null && i < points.length(); i++) {
                JSONArray point = points.getJSONArray(i);
                if (trip.has("last_latitude")) {
                    trip.put("total_distance", trip.optDouble("total_distance", 0) + distanceKm(trip.getDouble("last_latitude"),
                            trip.getDouble("last_longitude"), point.getDouble(0), point.getDouble(1)));
                } else {
                    trip.put("first_time", point.getLong(2));
                }
                trip.put("last_latitude", point.getDouble(0)).put("last_longitude", point.getDouble(1)).put("last_time", point.getLong(2));
            }
            reply.put("location_unique_id", request.optInt("location_unique_id"))
                    .put("total_distance", trip.optDouble("total_distance", 0))
                    .put("total_time", (int) ((trip.optLong("last_time") - trip.optLong("first_time")) / 60000));
        }
        return reply;
    }

    /**
     * Trip step (code 12): the driver answers the trip offered (no trip_id yet) with status 2 (accepted) or 0
     * (declined), then moves the trip the driver holds to 4 (arrived) and 6 (started). The trip keeps the status; the
     * answer to an accepted offer names the trip and its rider's contact.
     */
    private static JSONObject tripStep(JSONObject driver, JSONObject request) throws JSONException {
        JSONObject trip = driver.optJSONObject("trip");
        int status = request.getInt("status");
        String tripId = request.optString("trip_id");
        boolean offer = trip != null && tripId.isEmpty() && !trip.has("status") && (status == 2 || status == 0);
        boolean step = trip != null && trip.optString("trip_id").equals(tripId) && trip.optInt("status") < status && status <= 6;
        if (!offer && !step) {
            return new JSONObject().put("success", false).put("message", "No such trip step.");
        }
        trip.put("status", status);
        JSONObject reply = new JSONObject().put("success", true).put("status", status);
        if (status == 2) {
            reply.put("trip_id", trip.getString("trip_id")).put("contact_prefix", trip.optString("contact_prefix"))
                    .put("contact_number", trip.optString("contact_number"));
        }
        return reply;
    }

    /**
     * End of trip (code 18): the trip the driver holds, once started, ends where the driver is with the fare paid; the
     * answer gives the fare and the distance its path covered (code 10).
     */
    private static JSONObject endTrip(JSONObject driver, JSONObject request) throws JSONException {
        JSONObject trip = driver.optJSONObject("trip");
        if (trip == null || !trip.optString("trip_id").equals(request.optString("trip_id")) || trip.optInt("status") != 6) {
            return new JSONObject().put("success", false).put("message", "No trip to end.");
        }
        trip.put("status", 7).put("amount", request.getDouble("amount"))
                .put("end_latitude", Double.parseDouble(request.getString("latitude")))
                .put("end_longitude", Double.parseDouble(request.getString("longitude")));
        return new JSONObject().put("success", true).put("trip_id", trip.getString("trip_id"))
                .put("amount", trip.getDouble("amount")).put("total_distance", trip.optDouble("total_distance", 0));
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    /**
     * Weekly earnings (code 49): the driver's trips (earnings in drivers.json) whose day lies from start_date to
     * end_date, summed for the week and per day; the driver keeps the total less the admin and service fees.
     */
    private static JSONObject weeklyEarnings(JSONObject driver, JSONObject request) throws JSONException {
        String start = request.optString("start_date"), end = request.optString("end_date");
        JSONArray trips = driver.optJSONArray("earnings");
        java.util.TreeMap<String, Double> days = new java.util.TreeMap<>();
        double total = 0, adminFees = 0, serviceFees = 0, credit = 0, paid = 0;
        int count = 0;
        for (int i = 0; trips != null && i < trips.length(); i++) {
            JSONObject trip = trips.getJSONObject(i);
            String day = trip.getString("time").substring(0, 10);
            if (day.compareTo(start) < 0 || day.compareTo(end) > 0) {
                continue;
            }
            double kept = trip.getDouble("total") - trip.optDouble("admin_fees", 0) - trip.optDouble("service_fees", 0);
            days.merge(day, kept, Double::sum);
            total += trip.getDouble("total");
            adminFees += trip.optDouble("admin_fees", 0);
            serviceFees += trip.optDouble("service_fees", 0);
            credit += trip.optDouble("credit", 0);
            paid += trip.optDouble("admin_paid", 0);
            count++;
        }
        JSONArray daily = new JSONArray();
        for (Map.Entry<String, Double> day : days.entrySet()) {
            daily.put(new JSONObject().put("date_server_timezone", day.getKey() + " 00:00:00").put("grand_total", day.getValue()));
        }
        double kept = total - adminFees - serviceFees;
        return new JSONObject().put("success", count > 0).put("daily_earning", daily).put("weekly_earning", new JSONObject()
                .put("city_currency", driver.optString("city_currency")).put("city_exchange_rate", driver.optInt("city_exchange_rate", 1))
                .put("total", total).put("total_trip", count).put("total_admin_fees", adminFees).put("provider_service_fees", serviceFees)
                .put("sum_of_credit", credit).put("grand_total", kept).put("admin_paid", paid).put("remaining_amount_to_paid", kept - paid));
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
            case 10:
                return location(driver, request);
            case 76: {
                // Battery report: kept on the driver and on the trip it names, when that is the trip the driver holds.
                driver.put("battery_level", request.optInt("batterylevel"));
                JSONObject trip = driver.optJSONObject("trip");
                boolean known = trip != null && trip.optString("trip_id").equals(request.optString("trip_id"));
                if (known) {
                    trip.put("battery_level", request.optInt("batterylevel"));
                }
                return new JSONObject().put("success", known);
            }
            case 49:
                return weeklyEarnings(driver, request);
            case 12:
                return tripStep(driver, request);
            case 18:
                return endTrip(driver, request);
            default:
                throw new UnsupportedOperationException("No answer for request code " + code);
        }
    }
}
