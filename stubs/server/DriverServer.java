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
    private final java.util.Random random = new java.util.Random();
    private final JSONObject support;
    private final JSONArray campaigns;
    private final JSONArray agents;
    private final JSONObject promoVouchers;
    private final JSONArray countries;
    private final JSONArray charities;
    private int requests;

    public DriverServer(Path data) throws IOException, JSONException {
        JSONObject all = new JSONObject(new String(Files.readAllBytes(data), StandardCharsets.UTF_8));
        support = all.optJSONObject("support");
        campaigns = all.optJSONArray("campaigns");
        agents = all.optJSONArray("agents");
        promoVouchers = all.optJSONObject("promo_vouchers");
        countries = all.optJSONArray("countries");
        charities = all.optJSONArray("charities");
        JSONArray list = all.getJSONArray("drivers");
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

    /**
     * A rider's trip request for this driver (the rider's app isn't here): the driver holds a new trip with the rider's
     * contact, which the next upload (code 10) offers. A driver who holds an unanswered offer or a trip not ended
     * gets none; the answer is the trip, or null. The trip it replaces (declined, missed or ended) goes to the driver's
     * offers, which code 85 counts.
     */
    public synchronized JSONObject offer(String providerId, String contactPrefix, String contactNumber) throws JSONException {
        JSONObject driver = drivers.get(providerId);
        JSONObject held = driver == null ? null : heldTrip(driver);
        if (driver == null || held != null && (!held.has("status") || held.getInt("status") >= 2 && held.getInt("status") < 7)) {
            return null;
        }
        if (held != null) {
            driver.append("offers", offerRecord(held));
        }
        JSONObject trip = new JSONObject().put("trip_id", "T" + providerId + "-" + (++requests)).put("time", time(System.currentTimeMillis()))
                .put("contact_prefix", contactPrefix).put("contact_number", contactNumber);
        driver.put("trip", trip);
        return trip;
    }

    /**
     * The trip the driver holds. An offer left unanswered longer than the acceptance window (the driver's
     * waiting_time_to_accept_request, else 30 s) since the upload that offered it is missed: status 0.
     */
    private static JSONObject heldTrip(JSONObject driver) throws JSONException {
        JSONObject trip = driver.optJSONObject("trip");
        if (trip != null && !trip.has("status") && trip.has("offered_at")
                && System.currentTimeMillis() - trip.getLong("offered_at") > 1000L * driver.optInt("waiting_time_to_accept_request", 30)) {
            trip.put("status", 0);
        }
        return trip;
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
     * doesn't name yet (empty trip_id) is offered (is_waiting_trip); on the trip it names, once started (status 6),
     * each point adds its distance to the trip's total (a request without points is the point), the row's
     * location_unique_id is confirmed, and the totals come back.
     */
    private static JSONObject location(JSONObject driver, JSONObject request) throws JSONException {
        double lat = Double.parseDouble(request.getString("latitude"));
        double lng = Double.parseDouble(request.getString("longitude"));
        driver.put("latitude", lat).put("longitude", lng).put("speed", request.optDouble("speed", 0));
        JSONObject reply = new JSONObject().put("success", true);
        JSONObject trip = heldTrip(driver);
        String tripId = request.optString("trip_id");
        reply.put("is_waiting_trip", trip != null && tripId.isEmpty() && !trip.has("status"));
        if (reply.getBoolean("is_waiting_trip") && !trip.has("offered_at")) {
            trip.put("offered_at", System.currentTimeMillis());
        }
        if (trip != null && trip.optString("trip_id").equals(tripId)) {
            JSONArray points = request.optJSONArray("location");
            if (points == null && trip.optInt("status") == 6) {
                // On the trip the app posts its position without the list: the position is the next point.
                points = new JSONArray().put(new JSONArray().put(lat).put(lng).put(System.currentTimeMillis()));
            }
            for (int i = 0; points != null && trip.optInt("status") == 6 && i < points.length(); i++) {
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
     * A position on the location stream (LocationStreamServer), in code 10's request form: the same check of the
     * driver and token and the same update and answer as code 10; null for a driver or token the server doesn't know.
     */
    synchronized JSONObject streamedLocation(JSONObject request) throws JSONException {
        JSONObject driver = drivers.get(request.optString("provider_id"));
        if (driver == null || !driver.getString("token").equals(request.optString("token"))) {
            return null;
        }
        return location(driver, request);
    }

    /**
     * Trip step (code 12): the driver answers the trip offered (no trip_id yet) with status 2 (accepted) or 0
     * (declined), then moves the trip the driver holds to 4 (arrived) and 6 (started; its path starts at the driver's
     * last position). The trip keeps the status; the answer to an accepted offer names the trip and its rider's contact.
     */
    private static JSONObject tripStep(JSONObject driver, JSONObject request) throws JSONException {
        JSONObject trip = heldTrip(driver);
        int status = request.getInt("status");
        String tripId = request.optString("trip_id");
        boolean offer = trip != null && tripId.isEmpty() && !trip.has("status") && (status == 2 || status == 0);
        boolean step = trip != null && trip.optString("trip_id").equals(tripId) && trip.optInt("status") < status && status <= 6;
        if (!offer && !step) {
            return new JSONObject().put("success", false).put("message", "No such trip step.");
        }
        trip.put("status", status);
        if (status == 6 && driver.has("latitude")) {
            long now = System.currentTimeMillis();
            trip.put("last_latitude", driver.getDouble("latitude")).put("last_longitude", driver.getDouble("longitude"))
                    .put("first_time", now).put("last_time", now);
        }
        JSONObject reply = new JSONObject().put("success", true).put("status", status);
        if (status == 2) {
            reply.put("trip_id", trip.getString("trip_id")).put("contact_prefix", trip.optString("contact_prefix"))
                    .put("contact_number", trip.optString("contact_number"));
        }
        return reply;
    }

    /**
     * End of trip (code 18): the trip the driver holds, once started, ends where the driver is with the fare paid and
     * joins the driver's earnings on the day it started (its fare, minutes and distance); the answer gives the fare and
     * the distance its path covered (code 10).
     */
    private static JSONObject endTrip(JSONObject driver, JSONObject request) throws JSONException {
        JSONObject trip = driver.optJSONObject("trip");
        if (trip == null || !trip.optString("trip_id").equals(request.optString("trip_id")) || trip.optInt("status") != 6) {
            return new JSONObject().put("success", false).put("message", "No trip to end.");
        }
        trip.put("status", 7).put("amount", request.getDouble("amount"))
                .put("end_latitude", Double.parseDouble(request.getString("latitude")))
                .put("end_longitude", Double.parseDouble(request.getString("longitude")));
        long now = System.currentTimeMillis(), start = trip.optLong("first_time", now);
        driver.append("earnings", new JSONObject().put("trip_id", trip.getString("trip_id")).put("time", time(start))
                .put("total", trip.getDouble("amount")).put("minutes", (now - start) / 60000).put("distance", trip.optDouble("total_distance", 0)));
        return new JSONObject().put("success", true).put("trip_id", trip.getString("trip_id"))
                .put("amount", trip.getDouble("amount")).put("total_distance", trip.optDouble("total_distance", 0));
    }

    /** A time as the data file keeps it (2026-12-01 08:15:00), in this machine's time zone. */
    private static String time(long millis) {
        return java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), java.time.ZoneId.systemDefault())
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A trip answered or missed as the driver's offers keep it: when it was offered (now, if it has no time) and its result. */
    private static JSONObject offerRecord(JSONObject trip) throws JSONException {
        int status = trip.getInt("status");
        return new JSONObject().put("time", trip.has("time") ? trip.getString("time") : time(System.currentTimeMillis()))
                .put("result", status == 0 ? "rejected" : status == 7 ? "completed" : "accepted");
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
                .put("city_currency", driver.optString("city_currency")).put("city_exchange_rate", driver.optDouble("city_exchange_rate", 1))
                .put("total", total).put("total_trip", count).put("total_admin_fees", adminFees).put("provider_service_fees", serviceFees)
                .put("sum_of_credit", credit).put("grand_total", kept).put("admin_paid", paid).put("remaining_amount_to_paid", kept - paid));
    }

    /**
     * Account details (code 27, the profile and wallet screens): the driver's record (rating, completed trips, since
     * when) and wallet (wallet in drivers.json): balance, limits, what may be transferred or withdrawn.
     */
    private static JSONObject account(JSONObject driver) throws JSONException {
        JSONArray trips = driver.optJSONArray("earnings");
        JSONObject reply = new JSONObject().put("success", true).put("provider", new JSONObject().put("rate", driver.optString("rate", "0"))
                .put("completed_request", String.valueOf(trips == null ? 0 : trips.length())).put("created_at", driver.optString("created_at")));
        JSONObject w = driver.optJSONObject("wallet");
        if (w == null) {
            return reply;
        }
        double balance = w.getDouble("balance"), withdrawable = Math.max(0, Math.min(balance, w.optDouble("withdrawable", 0)));
        return reply.put("type_details", new JSONObject()
                .put("povider_wallet_on_off", true).put("povider_transfer_wallet", true)
                .put("wallet_ballance", balance).put("min_wallet_recharge", w.optInt("min_recharge"))
                .put("warning_limit", w.optInt("warning_limit")).put("closing_limit", w.optInt("closing_limit"))
                .put("driver_transferable_points", w.optInt("min_transfer")).put("driver_withdrawable_amount", (int) withdrawable)
                .put("can_withdraw", withdrawable > 0).put("is_partial_payment", balance < 0)
                .put("cashout_terms", w.optString("cashout_terms")).put("cashout_fee", w.optString("cashout_fee", "0")));
    }

    /**
     * Wallet summary (code 803): commission (admin and service fees), discounts (credit) and VAT of the driver's trips
     * from start_date to end_date.
     */
    private static JSONObject walletSummary(JSONObject driver, JSONObject request) throws JSONException {
        String start = request.optString("start_date"), end = request.optString("end_date");
        JSONArray trips = driver.optJSONArray("earnings");
        double commission = 0, discounts = 0, vat = 0;
        int count = 0;
        for (int i = 0; trips != null && i < trips.length(); i++) {
            JSONObject trip = trips.getJSONObject(i);
            String day = trip.getString("time").substring(0, 10);
            if (day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                commission += trip.optDouble("admin_fees", 0) + trip.optDouble("service_fees", 0);
                discounts += trip.optDouble("credit", 0);
                vat += trip.optDouble("vat", 0);
                count++;
            }
        }
        return new JSONObject().put("success", count > 0).put("wallet_summry",
                new JSONObject().put("comission", commission).put("discounts", discounts).put("vat", vat));
    }

    /**
     * Recharge (code 73): the amount, at least min_recharge, comes off the value of the voucher whose PIN is sent (the
     * wallet's vouchers) and is added to the balance.
     */
    private static JSONObject recharge(JSONObject driver, JSONObject request) throws JSONException {
        JSONObject w = driver.optJSONObject("wallet");
        JSONObject vouchers = w == null ? new JSONObject() : w.optJSONObject("vouchers");
        double amount = parseAmount(request.optString("amount"));
        double value = vouchers == null ? -1 : vouchers.optDouble(request.optString("pin"), -1);
        String state = value < 0 ? "The PIN is not valid." : amount < Math.max(w.optInt("min_recharge"), 0.01)
                ? "The least recharge is " + w.optInt("min_recharge") + "." : amount > value ? "The voucher holds " + value + "." : null;
        if (state != null) {
            return new JSONObject().put("success", false).put("state", state);
        }
        vouchers.put(request.getString("pin"), value - amount);
        w.put("balance", w.getDouble("balance") + amount);
        return new JSONObject().put("success", true).put("state", "Recharged " + amount + "; the balance is " + w.getDouble("balance") + ".");
    }

    /** Transfer (code 339): the amount moves from the driver's balance to the driver whose contact is phone. */
    private JSONObject transfer(JSONObject driver, JSONObject request) throws JSONException {
        JSONObject w = driver.optJSONObject("wallet"), to = walletHolder(driver, request.optString("phone"));
        double amount = parseAmount(request.optString("amount"));
        if (w == null || to == null || amount <= 0 || amount < w.optInt("min_transfer") || amount > w.getDouble("balance")) {
            return new JSONObject().put("success", false).put("error_code", to == null ? "404" : "400");
        }
        w.put("balance", w.getDouble("balance") - amount);
        JSONObject tw = to.getJSONObject("wallet");
        tw.put("balance", tw.getDouble("balance") + amount);
        return new JSONObject().put("success", true).put("state", "Sent " + amount + " to " + to.optString("first_name") + " "
                + to.optString("last_name") + "; your balance is " + w.getDouble("balance") + ".");
    }

    /**
     * Withdrawal (code 804): the withdrawable part of the balance, less the cashout fee, goes to the number sent as
     * phone (empty: the driver's own contact); it leaves the balance and is kept on the driver (withdrawals).
     */
    private static JSONObject withdraw(JSONObject driver, JSONObject request) throws JSONException {
        JSONObject w = driver.optJSONObject("wallet");
        double withdrawable = w == null ? 0 : Math.max(0, Math.min(w.getDouble("balance"), w.optDouble("withdrawable", 0)));
        double fee = w == null ? 0 : Double.parseDouble(w.optString("cashout_fee", "0"));
        String phone = request.optString("phone").isEmpty() ? driver.optString("contact") : request.optString("phone");
        if (withdrawable <= fee) {
            return new JSONObject().put("success", false).put("state", "Nothing to withdraw: " + money(withdrawable)
                    + " does not cover the fee of " + money(fee) + ".");
        }
        w.put("balance", w.getDouble("balance") - withdrawable).put("withdrawable", 0);
        driver.append("withdrawals", new JSONObject().put("phone", phone).put("amount", withdrawable - fee));
        return new JSONObject().put("success", true).put("state", "Withdrawn " + money(withdrawable) + ": " + money(withdrawable - fee)
                + " sent to " + phone + " after the fee of " + money(fee) + ".");
    }

    private static double parseAmount(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Lottery wheel (code 789): the configured prizes (lottery in drivers.json), while the driver has spins left. */
    private static JSONObject lotteryOptions(JSONObject driver) throws JSONException {
        JSONObject lottery = driver.optJSONObject("lottery");
        boolean open = lottery != null && lottery.optInt("spins") > 0;
        return new JSONObject().put("success", open).put("options", open ? lottery.getJSONArray("prizes") : new JSONArray());
    }

    /**
     * Lottery spin (code 344): one spin used, a prize picked at random from the configured ones; miles won are added
     * to the driver's miles, the prize is kept in won.
     */
    private JSONObject spin(JSONObject driver) throws JSONException {
        JSONObject lottery = driver.optJSONObject("lottery");
        if (lottery == null || lottery.optInt("spins") <= 0 || lottery.getJSONArray("prizes").length() == 0) {
            return new JSONObject().put("success", false).put("error_code", "0").put("lottery_value", "0")
                    .put("message", "No spin left.");
        }
        JSONArray prizes = lottery.getJSONArray("prizes");
        JSONObject prize = prizes.getJSONObject(random.nextInt(prizes.length()));
        lottery.put("spins", lottery.getInt("spins") - 1).append("won", prize);
        if (!"Food".equals(prize.optString("value_type"))) {
            driver.put("miles", driver.optInt("miles") + prize.optInt("value"));
        }
        return new JSONObject().put("success", true).put("error_code", "0").put("lottery_value", prize.optString("value"))
                .put("type", prize.optString("value_type")).put("picture", prize.optString("picture"))
                .put("trips_to_unlock_miles", lottery.optInt("trips_to_unlock_miles"));
    }

    /**
     * Profile score (code 797): the shares of the driver's requests (requests in drivers.json) completed and cancelled
     * by rider or driver; the driver's cancellations against the allowed share give the level.
     */
    private static JSONObject profileScore(JSONObject driver) throws JSONException {
        JSONObject r = driver.optJSONObject("requests");
        if (r == null) {
            return new JSONObject().put("success", false);
        }
        int completed = r.optInt("completed"), byRider = r.optInt("user_cancelled"), byDriver = r.optInt("provider_cancelled");
        int total = Math.max(1, completed + byRider + byDriver), allowed = r.optInt("allowed_cancellation");
        int driverShare = Math.round(100f * byDriver / total);
        String level = completed + byRider + byDriver < r.optInt("base_trips") ? "" : driverShare > allowed ? "Suspended!"
                : driverShare * 2 > allowed ? "Warning!" : "Critical!";
        return new JSONObject().put("success", true)
                .put("suspension_info", new JSONObject().put("allowed_cancellation", allowed).put("base_trips", r.optInt("base_trips")))
                .put("profile_score", new JSONObject().put("provider_score", Math.round(100f * completed / total))
                        .put("user_cancelled", Math.round(100f * byRider / total)).put("provider_cancelled", driverShare)
                        .put("provider_cancellation_level", level));
    }

    /** Notice (code 798): the driver's first notice not yet read; the screen keeps its id under the key "". */
    private static JSONObject notice(JSONObject driver) throws JSONException {
        JSONArray notices = driver.optJSONArray("notices");
        for (int i = 0; notices != null && i < notices.length(); i++) {
            JSONObject n = notices.getJSONObject(i);
            if (!n.optBoolean("read")) {
                return new JSONObject().put("success", true).put("notices", new JSONObject().put("description", n.optString("description"))
                        .put("image", n.optString("image")).put("can_skip", n.optInt("can_skip")).put("", n.getString("notice_id")));
            }
        }
        return new JSONObject().put("success", false);
    }

    /** Notice read (code 799): the notice named by notice_id is marked read. */
    private static JSONObject noticeRead(JSONObject driver, JSONObject request) throws JSONException {
        JSONArray notices = driver.optJSONArray("notices");
        for (int i = 0; notices != null && i < notices.length(); i++) {
            if (notices.getJSONObject(i).optString("notice_id").equals(request.optString("notice_id"))) {
                notices.getJSONObject(i).put("read", true);
                return new JSONObject().put("success", true);
            }
        }
        return new JSONObject().put("success", false);
    }

    /**
     * Referral (code 90): the driver's referral terms (referral in drivers.json); each invited driver who has made
     * target_trips trips earned the bonus (referral_credit), each other one is pending.
     */
    private static JSONObject referral(JSONObject driver) throws JSONException {
        JSONObject ref = driver.optJSONObject("referral");
        if (ref == null) {
            return new JSONObject().put("success", false);
        }
        JSONArray invited = ref.optJSONArray("invited");
        int target = ref.optInt("target_trips"), reached = 0, pending = 0;
        for (int i = 0; invited != null && i < invited.length(); i++) {
            if (invited.getJSONObject(i).optInt("trips") >= target) {
                reached++;
            } else {
                pending++;
            }
        }
        double bonus = ref.optDouble("bonus", 0);
        return new JSONObject().put("success", true).put("app_link", ref.optString("app_link") + "?ref=" + driver.getString("provider_id"))
                .put("user_miles_on_registration", ref.optInt("registration_miles")).put("is_referral", bonus > 0)
                .put("bonus_to_userreferral", bonus).put("target_trips", target).put("target_trips_value", ref.optDouble("target_trips_value", 0))
                .put("is_provider_weekly_miles", ref.optBoolean("weekly_miles")).put("referral_credit", bonus * reached)
                .put("pending_referral_point", (int) (bonus * pending));
    }

    /** Mile vouchers (code 1004): the driver's vouchers not yet redeemed. */
    private static JSONObject vouchers(JSONObject driver) throws JSONException {
        JSONArray list = driver.optJSONArray("mile_vouchers");
        return new JSONObject().put("success", list != null && list.length() > 0).put("data", list == null ? new JSONArray() : list);
    }

    /** Voucher redeem (code 91): the driver's voucher with that PIN, under three attempts, adds its miles and is used up. */
    private static JSONObject redeem(JSONObject driver, JSONObject request) throws JSONException {
        JSONArray list = driver.optJSONArray("mile_vouchers");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject v = list.getJSONObject(i);
            if (v.optString("voucherPin").equals(request.optString("voucherPin"))) {
                if (v.optInt("total_attempt") >= 3) {
                    return new JSONObject().put("success", false);
                }
                driver.put("miles", driver.optInt("miles") + v.optInt("batchValue"));
                list.remove(i);
                return new JSONObject().put("success", true).put("miles", driver.getInt("miles"));
            }
        }
        return new JSONObject().put("success", false);
    }

    /**
     * Trip summary (code 85): the driver's offers of that date (offers in drivers.json and the trips the run replaced,
     * and the trip held now once answered or missed):
     * received, accepted (completed or cancelled), their ratios, and the minutes online that day.
     */
    private static JSONObject tripSummary(JSONObject driver, JSONObject request) throws JSONException {
        String date = request.optString("date");
        JSONArray offers = new JSONArray(driver.optJSONArray("offers") == null ? "[]" : driver.getJSONArray("offers").toString());
        JSONObject trip = heldTrip(driver);
        if (trip != null && trip.has("status")) {
            offers.put(offerRecord(trip));
        }
        Map<String, Integer> n = new HashMap<>();
        for (int i = 0; i < offers.length(); i++) {
            if (offers.getJSONObject(i).getString("time").startsWith(date)) {
                n.merge(offers.getJSONObject(i).getString("result"), 1, Integer::sum);
                n.merge("received", 1, Integer::sum);
            }
        }
        int received = n.getOrDefault("received", 0), completed = n.getOrDefault("completed", 0), cancelled = n.getOrDefault("cancelled", 0);
        int accepted = completed + cancelled + n.getOrDefault("accepted", 0);
        JSONObject online = driver.optJSONObject("online_minutes");
        return new JSONObject().put("success", received > 0).put("provider_trip_detail", new JSONObject().put("received", received)
                .put("accepted", accepted).put("completed", completed).put("cancelled", cancelled).put("rejected", n.getOrDefault("rejected", 0))
                .put("acception_ratio", received == 0 ? 0 : 100.0 * accepted / received)
                .put("completed_ratio", accepted == 0 ? 0 : 100.0 * completed / accepted)
                .put("cancellation_ratio", accepted == 0 ? 0 : 100.0 * cancelled / accepted)
                .put("total_online_time", online == null ? 0 : online.optInt(date)));
    }

    /** Support issue (code 84): a titled issue is kept on the driver (issues); the answer names its number. */
    private static JSONObject supportIssue(JSONObject driver, JSONObject request) throws JSONException {
        String title = request.optString("issue_title").trim(), text = request.optString("issue_text").trim();
        if (title.isEmpty() || text.isEmpty()) {
            return new JSONObject().put("success", false).put("message", "An issue needs a title and a text.");
        }
        driver.append("issues", new JSONObject().put("title", title).put("text", text));
        return new JSONObject().put("success", true).put("message", "Issue " + driver.getJSONArray("issues").length() + " received: " + title);
    }

    /**
     * Referral code (code 29): unless skipped, the code names another driver (their referral_code), who gets this
     * driver among their invited; the driver keeps who referred them.
     */
    private JSONObject referralCode(JSONObject driver, JSONObject request) throws JSONException {
        if (request.optInt("is_skip") == 1) {
            return new JSONObject().put("success", true).put("is_referral", 0).put("message", "No referral code.");
        }
        for (JSONObject other : drivers.values()) {
            String code = request.optString("referral_code").trim();
            if (other != driver && !driver.has("referred_by") && other.optString("referral_code").equalsIgnoreCase(code)) {
                driver.put("referred_by", other.getString("provider_id"));
                JSONObject ref = other.optJSONObject("referral");
                if (ref != null) {
                    ref.append("invited", new JSONObject().put("provider_id", driver.getString("provider_id")).put("trips", 0));
                }
                return new JSONObject().put("success", true).put("is_referral", 1)
                        .put("message", "You were invited by " + other.optString("first_name") + ".");
            }
        }
        return new JSONObject().put("success", false).put("error_code", driver.has("referred_by") ? "409" : "404");
    }

    private static boolean contains(JSONArray list, String value) throws JSONException {
        for (int i = 0; list != null && i < list.length(); i++) {
            if (list.getString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String money(double value) {
        return new java.text.DecimalFormat("0.##", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US)).format(value);
    }

    /**
     * Bank account load (code 42): the screen names the driver as bank_holder_id (holder type 11) and sends no token;
     * the answer is the account saved on that driver (codes 40 and 41), or success:false when none is.
     */
    private static JSONObject bankAccount(JSONObject driver) throws JSONException {
        JSONObject account = driver == null ? null : driver.optJSONObject("bank_account");
        return account == null ? new JSONObject().put("success", false).put("error_code", "404")
                : new JSONObject().put("success", true).put("data", account);
    }

    private static final String[] BANK_FIELDS = {"bank_account_holder_name", "bank_account_number", "bank_name", "bank_branch",
            "bank_unique_code", "bank_swift_code", "bank_beneficiary_address"};

    /**
     * Bank account save (code 40 adds, 41 updates): with the driver's password, the details sent are stored on the
     * driver (bank_account, with an id) and a later load returns them; 40 when one is stored, or 41 when none is, fails.
     */
    private static JSONObject saveBankAccount(JSONObject driver, JSONObject request, boolean update) throws JSONException {
        JSONObject old = driver.optJSONObject("bank_account");
        if (!request.optString("password").equals(driver.optString("password"))) {
            return new JSONObject().put("success", false).put("error_code", "401");
        }
        if (update != (old != null)) {
            return new JSONObject().put("success", false).put("error_code", update ? "404" : "409");
        }
        JSONObject account = new JSONObject().put("id", update ? old.getString("id") : "ba-" + driver.getString("provider_id"));
        for (String field : BANK_FIELDS) {
            String value = request.optString(field).trim();
            if (value.isEmpty() && !field.equals("bank_swift_code") && !field.equals("bank_unique_code")) {
                return new JSONObject().put("success", false).put("error_code", "422");
            }
            account.put(field, value);
        }
        driver.put("bank_account", account);
        String number = account.getString("bank_account_number");
        return new JSONObject().put("success", true).put("message", (update ? "Bank account updated: " : "Bank account added: ")
                + account.getString("bank_name") + " ending " + number.substring(Math.max(0, number.length() - 4)) + ".");
    }

    /**
     * Service types (code 334): the driver's vehicle's types (services in drivers.json); a switchable one shows on
     * when the driver has it on (active_services), the vehicle's own type (service_type_id) is always on.
     */
    private static JSONObject services(JSONObject driver) throws JSONException {
        JSONArray types = driver.optJSONArray("services");
        JSONArray active = driver.optJSONArray("active_services");
        JSONArray out = new JSONArray();
        for (int i = 0; types != null && i < types.length(); i++) {
            JSONObject type = types.getJSONObject(i);
            String id = type.getString("service_type_id");
            boolean on = contains(active, id);
            out.put(new JSONObject().put("name", type.getString("name")).put("service_type_id", id)
                    .put("toggleable", !id.equals(driver.optString("service_type_id")))
                    .put("selected_type_id", driver.optString("service_type_id")).put("active_type_id", on ? id : "")
                    .put("category", type.optInt("category")));
        }
        return new JSONObject().put("success", out.length() > 0).put("services", out);
    }

    /** Service switch (code 335): a type of the driver's vehicle, other than its own, is switched on or off. */
    private static JSONObject switchService(JSONObject driver, JSONObject request) throws JSONException {
        String id = request.optString("service_type_id");
        JSONArray types = driver.optJSONArray("services");
        boolean known = false;
        for (int i = 0; types != null && i < types.length(); i++) {
            known |= types.getJSONObject(i).optString("service_type_id").equals(id);
        }
        if (!known || id.equals(driver.optString("service_type_id"))) {
            return new JSONObject().put("success", false).put("error_code", known ? "403" : "404");
        }
        JSONArray active = driver.optJSONArray("active_services");
        JSONArray ids = new JSONArray();
        for (int i = 0; active != null && i < active.length(); i++) {
            if (!active.getString(i).equals(id)) {
                ids.put(active.getString(i));
            }
        }
        if (request.optBoolean("is_active")) {
            ids.put(id);
        }
        driver.put("active_services", ids);
        return new JSONObject().put("success", true).put("is_active", contains(ids, id));
    }

    /**
     * Campaigns (code 795): the city's campaigns (campaigns in drivers.json) the driver has not accepted yet, each with
     * its id under the key the screen reads it by (""), and the driver's miles as points_amount.
     */
    private JSONObject campaignList(JSONObject driver) throws JSONException {
        JSONArray accepted = driver.optJSONArray("accepted_campaigns");
        JSONArray out = new JSONArray();
        for (int i = 0; campaigns != null && i < campaigns.length(); i++) {
            JSONObject c = campaigns.getJSONObject(i);
            if (!contains(accepted, c.getString("id"))) {
                out.put(new JSONObject().put("type", c.getInt("type")).put("description", c.getString("description"))
                        .put("trips", c.getInt("trips")).put("completion_rate", c.getInt("completion_rate"))
                        .put("cancellation_rate", c.getInt("cancellation_rate")).put("value", c.get("value"))
                        .put("", c.getString("id")));
            }
        }
        return new JSONObject().put("success", out.length() > 0).put("points_amount", String.valueOf(driver.optInt("miles")))
                .put("campaigns", out);
    }

    /** Campaign accept (code 800): the campaign with that id is kept on the driver (accepted_campaigns); the answer gives its terms. */
    private JSONObject acceptCampaign(JSONObject driver, JSONObject request) throws JSONException {
        for (int i = 0; campaigns != null && i < campaigns.length(); i++) {
            JSONObject c = campaigns.getJSONObject(i);
            if (c.getString("id").equals(request.optString("campaign_id"))) {
                JSONArray accepted = driver.optJSONArray("accepted_campaigns");
                if (!contains(accepted, c.getString("id"))) {
                    driver.append("accepted_campaigns", c.getString("id"));
                }
                return new JSONObject().put("success", true).put("terms", c.getString("terms"));
            }
        }
        return new JSONObject().put("success", false).put("error_code", "404");
    }

    /**
     * Promo voucher scan (code 791): an unused voucher of the city (promo_vouchers in drivers.json) adds its value to
     * the driver's balance and is used up; state says what happened.
     */
    private JSONObject scanVoucher(JSONObject driver, JSONObject request) throws JSONException {
        JSONObject voucher = promoVouchers == null ? null : promoVouchers.optJSONObject(request.optString("promo_voucher_id").trim());
        if (voucher == null) {
            return new JSONObject().put("success", false).put("state", "This voucher is not valid.");
        }
        if (voucher.has("used_by")) {
            return new JSONObject().put("success", false).put("state", "This voucher was already used.");
        }
        voucher.put("used_by", driver.getString("provider_id"));
        JSONObject wallet = driver.optJSONObject("wallet");
        if (wallet == null) {
            driver.put("wallet", wallet = new JSONObject());
        }
        wallet.put("balance", wallet.optDouble("balance", 0) + voucher.getDouble("value"));
        return new JSONObject().put("success", true).put("state", "Voucher accepted: " + driver.optString("city_currency")
                + money(voucher.getDouble("value")) + " added, balance " + driver.optString("city_currency")
                + money(wallet.getDouble("balance")) + ".");
    }

    /**
     * Recharge agents (code 199): the agents (agents in drivers.json), nearest first from the driver's last position
     * (code 10); with a position, each remark gives the distance.
     */
    private JSONObject agentList(JSONObject driver) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; agents != null && i < agents.length(); i++) {
            list.add(agents.getJSONObject(i));
        }
        boolean placed = driver.has("latitude");
        if (placed) {
            list.sort(java.util.Comparator.comparingDouble(a -> distanceKm(driver.optDouble("latitude"), driver.optDouble("longitude"),
                    a.optDouble("latitude"), a.optDouble("longitude"))));
        }
        JSONArray out = new JSONArray();
        for (JSONObject a : list) {
            String remark = a.getString("remark");
            if (placed) {
                remark += String.format(java.util.Locale.US, " (%.1f km)", distanceKm(driver.optDouble("latitude"),
                        driver.optDouble("longitude"), a.optDouble("latitude"), a.optDouble("longitude")));
            }
            out.put(new JSONObject().put("agent_phone", a.getString("phone")).put("agent_address", a.getString("address")).put("agent_remark", remark));
        }
        return new JSONObject().put("success", out.length() > 0).put("data", out);
    }

    /**
     * Daily earnings (code 48): the driver's trips (earnings in drivers.json) on that date, summed under the keys the
     * screen reads (the fare, fees, discounts and payments, minutes and distance), and one receipt per trip, which
     * names its trip under the key the screen reads it by ("").
     */
    private static JSONObject dailyEarnings(JSONObject driver, JSONObject request) throws JSONException {
        String[] keys = {"total", "admin_fees", "service_fees", "credit", "promo_payment", "referral_payment", "points_amount",
                "first_ride_discount_value", "discount_percentage", "wallet_payment", "corporate_amount", "minutes", "distance"};
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        String currency = driver.optString("city_currency");
        JSONArray trips = driver.optJSONArray("earnings"), receipts = new JSONArray();
        JSONObject earning = new JSONObject();
        for (String key : keys) {
            earning.put(key, 0.0);
        }
        for (int i = 0; trips != null && i < trips.length(); i++) {
            JSONObject trip = trips.getJSONObject(i);
            if (!trip.getString("time").startsWith(request.optString("date"))) {
                continue;
            }
            for (String key : keys) {
                earning.put(key, earning.getDouble(key) + trip.optDouble(key, 0));
            }
            receipts.put(new JSONObject().put("", trip.optString("trip_id")).put("destination_address", trip.optString("destination"))
                    .put("total", trip.getDouble("total")).put("discount_percentage", trip.optDouble("discount_percentage", 0))
                    .put("remaining_payment", 0).put("wallet_payment", trip.optDouble("wallet_payment", 0))
                    .put("corporate_amount", trip.optDouble("corporate_amount", 0)).put("currency", currency).put("city_currency", currency)
                    .put("unit", 1).put("user_create_time", trip.getString("time")).put("provider_trip_end_time",
                            java.time.LocalDateTime.parse(trip.getString("time"), format).plusMinutes(trip.optLong("minutes")).format(format)));
        }
        earning.put("city_currency", currency).put("city_exchange_rate", driver.optDouble("city_exchange_rate", 1)).put("unit", 1)
                .put("is_provider_credit_paid", 0).put("total_trip", receipts.length()).put("total_time", earning.getDouble("minutes"))
                .put("total_distance", earning.getDouble("distance")).put("total_admin_fees", earning.getDouble("admin_fees"))
                .put("provider_service_fees", earning.getDouble("service_fees")).put("sum_of_credit", earning.getDouble("credit"))
                .put("grand_total", earning.getDouble("total") - earning.getDouble("admin_fees") - earning.getDouble("service_fees"));
        return new JSONObject().put("success", receipts.length() > 0).put("earning", earning).put("trips", receipts);
    }

    /**
     * Campaign (code 796): the campaign with that id (campaigns in drivers.json), its id under the key the screen reads
     * it by (""), and the driver's trips against it: those completed, and the completed and cancelled shares of the
     * trips the driver accepted (offers in drivers.json).
     */
    private JSONObject campaign(JSONObject driver, JSONObject request) throws JSONException {
        for (int i = 0; campaigns != null && i < campaigns.length(); i++) {
            JSONObject c = campaigns.getJSONObject(i);
            if (!c.getString("id").equals(request.optString("campaign_id"))) {
                continue;
            }
            JSONArray offers = driver.optJSONArray("offers");
            int completed = 0, cancelled = 0;
            for (int j = 0; offers != null && j < offers.length(); j++) {
                String result = offers.getJSONObject(j).optString("result");
                completed += result.equals("completed") ? 1 : 0;
                cancelled += result.equals("cancelled") ? 1 : 0;
            }
            int accepted = Math.max(1, completed + cancelled);
            return new JSONObject().put("success", true).put("campaigns", new JSONObject().put("", c.getString("id"))
                    .put("type", c.getInt("type")).put("description", c.getString("description")).put("trips", c.getInt("trips"))
                    .put("completion_rate", c.getInt("completion_rate")).put("value", c.get("value")))
                    .put("trips_analysis", new JSONObject().put("total_completed_trips", completed)
                            .put("completed_ratio", Math.round(100f * completed / accepted))
                            .put("cancellation_ratio", Math.round(100f * cancelled / accepted)));
        }
        return new JSONObject().put("success", false).put("error_code", "404");
    }

    /** Transfer recipient (code 343): the name of the other driver whose contact is phone, under the key the screen reads it by (""). */
    private JSONObject recipient(JSONObject driver, JSONObject request) throws JSONException {
        JSONObject to = walletHolder(driver, request.optString("phone"));
        return to == null ? new JSONObject().put("success", false).put("error_code", "404")
                : new JSONObject().put("success", true).put("", to.optString("first_name") + " " + to.optString("last_name"));
    }

    /** Charities (code 196): the charities in drivers.json, each name under the key the screen reads it by (""). */
    private JSONObject charityList() throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; charities != null && i < charities.length(); i++) {
            JSONObject c = charities.getJSONObject(i);
            out.put(new JSONObject().put("", c.getString("name")).put("phone", c.getString("phone")).put("logo", c.optString("logo")));
        }
        return new JSONObject().put("success", out.length() > 0).put("charity_list", out);
    }

    /**
     * Donation (code 197): points_amount points, no more than the driver's balance holds, move from the balance to the
     * charity whose phone is sent (its points); the driver keeps the donation (donations).
     */
    private JSONObject donate(JSONObject driver, JSONObject request) throws JSONException {
        JSONObject w = driver.optJSONObject("wallet"), charity = null;
        for (int i = 0; charities != null && i < charities.length(); i++) {
            if (charities.getJSONObject(i).getString("phone").equals(request.optString("phone"))) {
                charity = charities.getJSONObject(i);
            }
        }
        double points = parseAmount(request.optString("points_amount"));
        if (w == null || charity == null || points <= 0 || points > w.getDouble("balance")) {
            return new JSONObject().put("success", false).put("error_code", charity == null ? "404" : "400");
        }
        w.put("balance", w.getDouble("balance") - points);
        charity.put("points", charity.optDouble("points", 0) + points);
        driver.append("donations", new JSONObject().put("phone", charity.getString("phone")).put("points", points));
        return new JSONObject().put("success", true).put("error_code", "200");
    }

    /** The other driver with a wallet whose contact is phone, or null. */
    private JSONObject walletHolder(JSONObject driver, String phone) {
        for (JSONObject other : drivers.values()) {
            if (other != driver && other.optString("contact").equals(phone) && other.has("wallet")) {
                return other;
            }
        }
        return null;
    }

    synchronized JSONObject answer(int code, JSONObject request) throws JSONException {
        received.add(code);
        if (code == 42) {
            return bankAccount(request.optInt("bank_holder_type") == 11 ? drivers.get(request.optString("bank_holder_id")) : null);
        }
        if (code == 37) {
            // Mobile number lengths (a GET without a session): the countries in drivers.json.
            return new JSONObject().put("success", countries != null).put("countries", countries == null ? new JSONArray() : countries);
        }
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
            case 27:
                return account(driver);
            case 803:
                return walletSummary(driver, request);
            case 73:
                return recharge(driver, request);
            case 339:
                return transfer(driver, request);
            case 804:
                return withdraw(driver, request);
            case 789:
                return lotteryOptions(driver);
            case 344:
                return spin(driver);
            case 797:
                return profileScore(driver);
            case 798:
                return notice(driver);
            case 799:
                return noticeRead(driver, request);
            case 90:
                return referral(driver);
            case 1004:
                return vouchers(driver);
            case 91:
                return redeem(driver, request);
            case 85:
                return tripSummary(driver, request);
            case 97:
                // Support contacts: the city's support channels (support in drivers.json).
                return new JSONObject().put("success", support != null).put("data", support);
            case 84:
                return supportIssue(driver, request);
            case 29:
                return referralCode(driver, request);
            case 40:
            case 41:
                return saveBankAccount(driver, request, code == 41);
            case 334:
                return services(driver);
            case 335:
                return switchService(driver, request);
            case 795:
                return campaignList(driver);
            case 800:
                return acceptCampaign(driver, request);
            case 791:
                return scanVoucher(driver, request);
            case 199:
                return agentList(driver);
            case 48:
                return dailyEarnings(driver, request);
            case 796:
                return campaign(driver, request);
            case 343:
                return recipient(driver, request);
            case 196:
                return charityList();
            case 197:
                return donate(driver, request);
            default:
                throw new UnsupportedOperationException("No answer for request code " + code);
        }
    }
}
