/*
 * Stand-in for the calls service (the server of the calls SDK), which can't be had here: a REST server and a WebSocket
 * server on this machine, which the settings sendbird.api.url and sendbird.ws.url point the SDK at. It keeps users
 * (those in calls.json beside it and each user who signs in), sessions, calls, call logs and rooms in memory, and
 * computes each answer from its state and the request. It also plays the remote party: a user with no session of its
 * own (the rider's phone) accepts, declines, ends and places calls when the host tells it to.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class CallsServer {
    private final String appId;
    /** The REST side: plain HTTP/1.1 (a GET's query may hold characters that stricter servers refuse). */
    private final ServerSocket http;
    private final WebSocketServer socketServer;
    private final CountDownLatch started = new CountDownLatch(1);
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Session token to user id; a user's new sign-in replaces the old token. */
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, WebSocket> sockets = new HashMap<>();
    /** Pushes for a signed-in user whose socket is closed: sent when it opens. */
    private final Map<String, List<JsonObject>> pending = new HashMap<>();
    private final Map<String, Call> calls = new LinkedHashMap<>();
    private final Map<String, List<String>> pushTokens = new HashMap<>();
    private final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    /** Pushes that go out after the answer to the request that caused them. */
    private final List<Object[]> outbox = new ArrayList<>();
    /** Ends the dials nobody answers once the ring time is over. */
    private final Timer ringTimer = new Timer(true);
    /** How long a dial rings: the SDK's default ringing timeout. */
    private static final long RING_MILLIS = 60_000;
    private int ids;

    private static final class Call {
        String id, caller, callee, endedBy, endResult;
        boolean video, accepted;
        long dialedAt, connectedAt, endedAt;
        JsonObject customItems = new JsonObject();
        JsonObject summary;
    }

    public CallsServer(String appId, Path data) throws IOException {
        this.appId = appId;
        JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : all.getAsJsonArray("users")) {
            String id = user.getAsJsonObject().get("user_id").getAsString();
            users.put(id, newUser(id, user.getAsJsonObject().get("nickname").getAsString()));
        }
        http = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        socketServer = new WebSocketServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {
            @Override
            public void onOpen(WebSocket socket, ClientHandshake handshake) {
                opened(socket, handshake.getResourceDescriptor());
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                received(socket, text);
            }

            @Override
            public void onClose(WebSocket socket, int code, String reason, boolean remote) {
                closed(socket);
            }

            @Override
            public void onError(WebSocket socket, Exception e) {
                System.out.println("calls server: socket error " + e);
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        socketServer.setReuseAddr(true);
    }

    public void start() throws InterruptedException {
        Thread accept = new Thread(() -> {
            while (!http.isClosed()) {
                try {
                    Socket connection = http.accept();
                    new Thread(() -> serve(connection)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        socketServer.start();
        started.await();
    }

    public void stop() throws InterruptedException {
        try {
            http.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ringTimer.cancel();
        socketServer.stop(1000);
    }

    /** The REST address (setting sendbird.api.url). */
    public String apiUrl() {
        return "http://127.0.0.1:" + http.getLocalPort();
    }

    /** The WebSocket address (setting sendbird.ws.url). */
    public String wsUrl() {
        return "ws://127.0.0.1:" + socketServer.getPort();
    }

    // ---- the remote party: a user without a session of its own, as its phone would act

    /** The played callee of the newest ringing call accepts it. */
    public synchronized String riderAccept() {
        Call call = ringing();
        if (call == null) {
            return "no call is ringing the rider";
        }
        call.accepted = true;
        JsonObject accept = callId(call);
        accept.add("constraints", constraints(call));
        accept.add("capabilities", new JsonArray());
        push(call.caller, message("CALL", "accept", null, accept));
        flush();
        return call.id + " accepted by " + call.callee;
    }

    /** The played callee of the newest ringing call declines it. */
    public synchronized String riderDecline() {
        Call call = ringing();
        if (call == null) {
            return "no call is ringing the rider";
        }
        end(call, call.callee, "decline", "declined");
        flush();
        return call.id + " declined by " + call.callee;
    }

    /** The played party of the newest ongoing call hangs up. */
    public synchronized String riderEnd() {
        for (Call call : newestFirst()) {
            if (call.endedAt == 0 && (played(call.caller) || played(call.callee))) {
                String rider = played(call.callee) ? call.callee : call.caller;
                String result = endResult(call, rider);
                end(call, rider, result.equals("completed") ? "end" : result.equals("canceled") ? "cancel" : "decline", result);
                flush();
                return call.id + " ended by " + rider + " (" + call.endResult + ")";
            }
        }
        return "the rider has no ongoing call";
    }

    /** The played user rider calls callee; the callee's phone rings at once or when its socket opens. */
    public synchronized String riderCall(String rider, String callee) {
        if (!users.containsKey(rider) || !played(rider)) {
            return "no rider " + rider + " to call from";
        }
        if (!users.containsKey(callee)) {
            return "no user " + callee + " to call";
        }
        Call call = newCall(rider, callee, false);
        flush();
        return call.id + ": " + rider + " calls " + callee + (sockets.containsKey(callee) ? "" : ", held until " + callee + "'s socket opens");
    }

    /** The logs of the calls a user took part in that have ended, newest first. */
    public synchronized JsonArray callLogs(String user) {
        JsonArray logs = new JsonArray();
        for (Call call : newestFirst()) {
            if (call.endedAt > 0 && (call.caller.equals(user) || call.callee.equals(user))) {
                logs.add(log(call, user));
            }
        }
        return logs;
    }

    private Call ringing() {
        for (Call call : newestFirst()) {
            if (call.endedAt == 0 && !call.accepted && played(call.callee)) {
                return call;
            }
        }
        return null;
    }

    private List<Call> newestFirst() {
        List<Call> list = new ArrayList<>(calls.values());
        java.util.Collections.reverse(list);
        return list;
    }

    /** A user with no session is one the server plays. */
    private boolean played(String user) {
        return !sessions.containsValue(user);
    }

    // ---- the socket

    private synchronized void opened(WebSocket socket, String resource) {
        Map<String, String> query = query(resource.contains("?") ? resource.substring(resource.indexOf('?') + 1) : "");
        String user = sessions.get(query.get("sbcall_session_token"));
        if (user == null || !appId.equals(query.get("sendbird_app_id"))) {
            socket.close(1008, "Invalid session.");
            return;
        }
        socket.setAttachment(user);
        sockets.put(user, socket);
        List<JsonObject> held = pending.remove(user);
        for (int i = 0; held != null && i < held.size(); i++) {
            // The pushes of a call that ended while they were held are dropped.
            JsonObject payload = held.get(i).getAsJsonObject("payload");
            Call call = payload.has("call_id") ? calls.get(payload.get("call_id").getAsString()) : null;
            if (call == null || call.endedAt == 0) {
                socket.send(held.get(i).toString());
            }
        }
    }

    private synchronized void received(WebSocket socket, String text) {
        String user = socket.getAttachment();
        JsonObject answer = command(user, JsonParser.parseString(text.trim()).getAsJsonObject());
        if (answer != null) {
            socket.send(answer.toString());
        }
        flush();
    }

    private synchronized void closed(WebSocket socket) {
        String user = socket.getAttachment();
        if (user != null && sockets.get(user) == socket) {
            sockets.remove(user);
        }
    }

    /** A push to a signed-in user: over its socket, or held until the socket opens. Played users take none. */
    private void push(String user, JsonObject message) {
        if (!played(user)) {
            outbox.add(new Object[] {user, message});
        }
    }

    private void flush() {
        for (Object[] out : outbox) {
            WebSocket socket = sockets.get((String) out[0]);
            if (socket != null && socket.isOpen()) {
                socket.send(out[1].toString());
            } else {
                pending.computeIfAbsent((String) out[0], k -> new ArrayList<>()).add((JsonObject) out[1]);
            }
        }
        outbox.clear();
    }

    // ---- direct-call commands (over the socket, or POST /v1/action/direct_call while it is closed)

    private JsonObject command(String user, JsonObject request) {
        String type = request.get("type").getAsString();
        String requestId = request.has("request_id") ? request.get("request_id").getAsString() : null;
        JsonObject payload = request.has("payload") && request.get("payload").isJsonObject() ? request.getAsJsonObject("payload") : new JsonObject();
        if (type.equals("dial")) {
            String callee = payload.get("callee_id").getAsString();
            if (!users.containsKey(callee)) {
                return error(requestId, 1400103, "The callee does not exist.");
            }
            if (callee.equals(user)) {
                return error(requestId, 1400104, "The caller can't dial itself.");
            }
            Call call = newCall(user, callee, payload.has("is_video_call") && payload.get("is_video_call").getAsBoolean());
            return message("CALL", "dial_ack", requestId, callInfo(call));
        }
        Call call = payload.has("call_id") ? calls.get(payload.get("call_id").getAsString()) : null;
        if (call == null || !(user.equals(call.caller) || user.equals(call.callee))) {
            return type.equals("dial_rcv") || type.equals("connected") ? null : error(requestId, 1400102, "The call does not exist.");
        }
        String other = user.equals(call.caller) ? call.callee : call.caller;
        switch (type) {
            case "accept":
                if (call.endedAt > 0 || !user.equals(call.callee)) {
                    return error(requestId, 1400101, "The call can't be accepted now.");
                }
                call.accepted = true;
                if (played(call.caller)) {
                    // The caller's phone sends its offer; its first offer carries no peer_connection_id.
                    JsonObject offer = callId(call);
                    offer.addProperty("sdp", compress(description(call.video ? new String[] {"audio", "video"} : new String[] {"audio"}, "sendrecv")));
                    push(user, message("SGNL", "offer", null, offer));
                } else {
                    JsonObject accept = callId(call);
                    accept.add("constraints", constraints(call));
                    accept.add("capabilities", new JsonArray());
                    push(other, message("CALL", "accept", null, accept));
                }
                return message("CALL", "accept_ack", requestId, callId(call));
            case "offer":
                if (played(other)) {
                    // Once the answer goes back, both phones have what they need to connect.
                    if (call.connectedAt == 0) {
                        call.connectedAt = System.currentTimeMillis();
                    }
                    // The remote phone answers with one media section for each of the offer's.
                    JsonObject answer = callId(call);
                    answer.addProperty("sdp", compress(answerTo(uncompress(payload.get("sdp").getAsString()))));
                    if (payload.has("peer_connection_id")) {
                        answer.add("peer_connection_id", payload.get("peer_connection_id"));
                    }
                    push(user, message("SGNL", "answer", null, answer));
                } else {
                    push(other, message("SGNL", "offer", null, payload));
                }
                return null;
            case "answer":
                if (call.connectedAt == 0) {
                    call.connectedAt = System.currentTimeMillis();
                }
                push(other, message("SGNL", type, null, payload));
                return null;
            case "candidate":
            case "remove_candidate":
            case "audio":
            case "video":
                push(other, message(request.get("cmd").getAsString(), type, null, payload));
                return null;
            case "connected":
                if (call.connectedAt == 0) {
                    call.connectedAt = System.currentTimeMillis();
                }
                return null;
            case "alive":
                return message("SGNL", "alive_ack", requestId, callId(call));
            case "dial_rcv":
                return null;
            default:
                String result = type.equals("end") ? endResult(call, user)
                        : type.equals("cancel") ? "canceled" : type.equals("decline") ? "declined" : type.equals("timeout") ? "timed_out"
                        : type.equals("unknown_end") ? "unknown" : type;
                if (call.endedAt == 0) {
                    end(call, user, type, result);
                }
                JsonObject ended = callId(call);
                ended.add("ended_call", log(call, user));
                return message("CALL", type + "_ack", requestId, ended);
        }
    }

    private Call newCall(String caller, String callee, boolean video) {
        Call call = new Call();
        call.id = "call-" + ++ids;
        call.caller = caller;
        call.callee = callee;
        call.video = video;
        call.dialedAt = System.currentTimeMillis();
        calls.put(call.id, call);
        JsonObject dial = callInfo(call);
        dial.add("constraints", constraints(call));
        dial.add("capabilities", new JsonArray());
        push(callee, message("CALL", "dial", null, dial));
        ringTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ringOut(call);
            }
        }, RING_MILLIS);
        return call;
    }

    /** A dial still unanswered when the ring time is over times out: the callee let it ring. */
    private synchronized void ringOut(Call call) {
        if (call.endedAt == 0 && !call.accepted) {
            end(call, call.callee, "timeout", "timed_out");
            flush();
        }
    }

    /** An end before the call connected is the caller's cancel or the callee's decline. */
    private static String endResult(Call call, String user) {
        return call.connectedAt > 0 ? "completed" : user.equals(call.caller) ? "canceled" : "declined";
    }

    /** Ends the call by user; the other party (both, on a timeout) hears the same command with its own log. */
    private void end(Call call, String user, String type, String result) {
        call.endedAt = System.currentTimeMillis();
        call.endedBy = user;
        call.endResult = result;
        for (String party : new String[] {call.caller, call.callee}) {
            if (!party.equals(user) || type.equals("timeout")) {
                JsonObject ended = callId(call);
                ended.add("ended_call", log(call, party));
                push(party, message("CALL", type, null, ended));
            }
        }
    }

    private JsonObject log(Call call, String user) {
        JsonObject log = callInfo(call);
        log.addProperty("started_at", call.connectedAt > 0 ? call.connectedAt : call.dialedAt);
        log.addProperty("ended_at", call.endedAt);
        log.addProperty("duration", call.connectedAt > 0 && call.endedAt > 0 ? call.endedAt - call.connectedAt : 0);
        log.addProperty("user_role", user.equals(call.caller) ? "dc_caller" : "dc_callee");
        log.addProperty("ended_by", call.endedBy);
        log.addProperty("end_result", call.endResult);
        JsonArray participants = new JsonArray();
        participants.add(log.get("caller"));
        participants.add(log.get("callee"));
        log.add("participants", participants);
        log.add("custom_items", call.customItems);
        if (call.summary != null) {
            log.add("summary", call.summary);
        }
        return log;
    }

    private JsonObject callInfo(Call call) {
        JsonObject info = callId(call);
        info.add("caller", role(call.caller, "dc_caller"));
        info.add("callee", role(call.callee, "dc_callee"));
        info.addProperty("is_video_call", call.video);
        return info;
    }

    private static JsonObject callId(Call call) {
        JsonObject object = new JsonObject();
        object.addProperty("call_id", call.id);
        return object;
    }

    private static JsonObject constraints(Call call) {
        JsonObject constraints = new JsonObject();
        constraints.addProperty("audio", true);
        constraints.addProperty("video", call.video);
        return constraints;
    }

    private JsonObject role(String user, String role) {
        JsonObject copy = users.get(user).deepCopy();
        copy.addProperty("role", role);
        return copy;
    }

    private JsonObject message(String cmd, String type, String requestId, JsonObject payload) {
        JsonObject message = new JsonObject();
        message.addProperty("cmd", cmd);
        message.addProperty("type", type);
        if (requestId != null) {
            message.addProperty("request_id", requestId);
        }
        message.addProperty("message_id", UUID.randomUUID().toString());
        message.add("payload", payload);
        return message;
    }

    private static JsonObject error(String requestId, int code, String text) {
        JsonObject error = new JsonObject();
        error.addProperty("error", true);
        error.addProperty("code", code);
        error.addProperty("message", text);
        if (requestId != null) {
            error.addProperty("request_id", requestId);
        }
        return error;
    }

    private static JsonObject newUser(String id, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", id);
        user.addProperty("nickname", nickname);
        user.addProperty("profile_url", "");
        user.add("metadata", new JsonObject());
        user.addProperty("is_active", true);
        return user;
    }

    // ---- session descriptions: the SDK sends them gzipped and in Base64

    private static String description(String[] kinds, String direction) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (int i = 0; i < kinds.length; i++) {
            sdp.append("m=").append(kinds[i]).append(" 9 UDP/TLS/RTP/SAVPF ").append(kinds[i].equals("video") ? "96" : "111")
                    .append("\r\na=mid:").append(i).append("\r\na=").append(direction).append("\r\n");
        }
        return sdp.toString();
    }

    /** An answer with the offer's media sections; what the offer only sends, the answer only receives. */
    private static String answerTo(String offer) {
        List<String> kinds = new ArrayList<>();
        String direction = "sendrecv";
        for (String line : offer.split("\r?\n")) {
            if (line.startsWith("m=")) {
                kinds.add(line.substring(2, line.indexOf(' ')));
            } else if (line.equals("a=sendonly")) {
                direction = "recvonly";
            } else if (line.equals("a=recvonly")) {
                direction = "sendonly";
            }
        }
        return description(kinds.toArray(new String[0]), direction);
    }

    private static String compress(String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    private static String uncompress(String text) {
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(text)))) {
            return new String(gzip.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            return text;
        }
    }

    // ---- REST

    /** Answers the requests of one connection, one after the other, while the client keeps it open. */
    private void serve(Socket connection) {
        try (Socket socket = connection) {
            BufferedInputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            String line;
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                String[] start = line.split(" ");
                Map<String, String> headers = new HashMap<>();
                while ((line = readLine(in)) != null && !line.isEmpty()) {
                    headers.put(line.substring(0, line.indexOf(':')).trim().toLowerCase(java.util.Locale.ROOT), line.substring(line.indexOf(':') + 1).trim());
                }
                byte[] content = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
                for (int read = 0; read < content.length; ) {
                    read += Math.max(0, in.read(content, read, content.length - read));
                }
                String body = new String(content, StandardCharsets.UTF_8).trim();
                JsonObject request = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
                String target = start[1];
                List<String> path = new ArrayList<>();
                for (String segment : (target.contains("?") ? target.substring(0, target.indexOf('?')) : target).split("/")) {
                    if (!segment.isEmpty()) {
                        path.add(URLDecoder.decode(segment, "UTF-8"));
                    }
                }
                JsonObject answer;
                synchronized (this) {
                    answer = answer(start[0], path.subList(1, path.size()), query(target.contains("?") ? target.substring(target.indexOf('?') + 1) : ""),
                            request, headers.get("sbcall-session-token"), headers.get("sbcall-client-id"));
                }
                byte[] reply = answer.toString().getBytes(StandardCharsets.UTF_8);
                out.write(((answer.has("error") ? "HTTP/1.1 400 Bad Request" : "HTTP/1.1 200 OK") + "\r\nContent-Type: application/json\r\nContent-Length: "
                        + reply.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(reply);
                out.flush();
                synchronized (this) {
                    flush();
                }
            }
        } catch (IOException e) {
            // The client closed the connection.
        }
    }

    private static String readLine(BufferedInputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return c == -1 && line.length() == 0 ? null : line.toString();
    }

    private JsonObject answer(String method, List<String> path, Map<String, String> query, JsonObject request, String token, String clientId) {
        String at = method + " " + String.join("/", path);
        if (path.size() == 3 && path.get(0).equals("users") && path.get(2).equals("login")) {
            return login(path.get(1), request);
        }
        String user = sessions.get(token);
        if (user == null) {
            return error(null, 400302, "The session token is not valid.");
        }
        if (at.equals("POST action/direct_call")) {
            JsonObject answer = command(user, request);
            return answer != null ? answer : new JsonObject();
        }
        if (at.equals("GET direct_calls/signals")) {
            JsonObject signals = new JsonObject();
            signals.add("signals", new JsonArray());
            return signals;
        }
        if (path.get(0).equals("sdk")) {
            return new JsonObject();
        }
        if (path.get(0).equals("users")) {
            if (!path.get(1).equals(user)) {
                return error(null, 401120, "Not allowed for another user.");
            }
            return userRequest(method, path, query, request);
        }
        if (path.get(0).equals("direct_calls") && path.size() == 3) {
            Call call = calls.get(path.get(1));
            if (call == null || !(user.equals(call.caller) || user.equals(call.callee))) {
                return error(null, 1400102, "The call does not exist.");
            }
            if (path.get(2).equals("summary")) {
                call.summary = request;
                return new JsonObject();
            }
            return customItems(method, call.customItems, request, null);
        }
        if (path.get(0).equals("rooms")) {
            return roomRequest(method, path, query, request, user, clientId);
        }
        return error(null, 400200, "No such resource: " + at + ".");
    }

    private JsonObject login(String user, JsonObject request) {
        if (!request.has("app_id") || !appId.equals(request.get("app_id").getAsString())) {
            return error(null, 400100, "No such application.");
        }
        users.putIfAbsent(user, newUser(user, user));
        // A second sign-in of the same user replaces the first.
        sessions.values().remove(user);
        String token = "session-" + user + "-" + ++ids;
        sessions.put(token, user);
        JsonObject answer = new JsonObject();
        answer.addProperty("session_token", token);
        answer.add("user", users.get(user));
        return answer;
    }

    /** Call logs and push tokens of the signed-in user. */
    private JsonObject userRequest(String method, List<String> path, Map<String, String> query, JsonObject request) {
        String user = path.get(1);
        if (path.get(2).equals("calls")) {
            JsonArray logs = callLogs(user);
            JsonArray page = new JsonArray();
            int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 10;
            for (int i = 0; i < logs.size() && i < limit; i++) {
                page.add(logs.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.add("calls", page);
            answer.addProperty("next", "");
            answer.addProperty("has_next", logs.size() > limit);
            return answer;
        }
        List<String> tokens = pushTokens.computeIfAbsent(user, k -> new ArrayList<>());
        if (method.equals("POST")) {
            if (request.has("is_unique") && request.get("is_unique").getAsBoolean()) {
                tokens.clear();
            }
            tokens.remove(request.get("token").getAsString());
            tokens.add(request.get("token").getAsString());
        } else if (path.size() > 4) {
            tokens.remove(path.get(4));
        } else {
            tokens.clear();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("token_count", tokens.size());
        return answer;
    }

    /** Upsert (PUT), delete (DELETE: the keys given, else all) or read the custom items; pushes go to listeners. */
    private static JsonObject customItems(String method, JsonObject items, JsonObject request, String[] changedKey) {
        JsonArray affected = new JsonArray();
        if (method.equals("PUT") && request.has("custom_items")) {
            for (Map.Entry<String, JsonElement> item : request.getAsJsonObject("custom_items").entrySet()) {
                items.add(item.getKey(), item.getValue());
                affected.add(item.getKey());
            }
        } else if (method.equals("DELETE")) {
            List<String> keys = new ArrayList<>(items.keySet());
            if (request.has("keys")) {
                keys.clear();
                for (JsonElement key : request.getAsJsonArray("keys")) {
                    keys.add(key.getAsString());
                }
            }
            for (String key : keys) {
                if (items.remove(key) != null) {
                    affected.add(key);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("custom_items", items.deepCopy());
        if (!method.equals("GET")) {
            answer.add(method.equals("PUT") ? "updated" : "deleted", affected);
            answer.addProperty("affected_at", System.currentTimeMillis());
            if (changedKey != null) {
                changedKey[0] = method.equals("PUT") ? "custom_items_update" : "custom_items_delete";
            }
        }
        return answer;
    }

    // ---- rooms

    private JsonObject roomRequest(String method, List<String> path, Map<String, String> query, JsonObject request, String user, String clientId) {
        if (path.size() == 1) {
            return method.equals("POST") ? createRoom(request, user) : listRooms(query);
        }
        JsonObject room = rooms.get(path.get(1));
        if (room == null) {
            return error(null, 400200, "The room does not exist.");
        }
        String part = path.size() > 2 ? path.get(2) : "";
        if (part.isEmpty()) {
            if (method.equals("DELETE")) {
                room.addProperty("state", "deleted");
                room.addProperty("deleted_by", user);
                JsonObject deleted = new JsonObject();
                deleted.addProperty("deleted_at", System.currentTimeMillis());
                deleted.addProperty("deleted_by", user);
                roomPush(room, "room_deleted", deleted, null);
            }
            return withRoom(new JsonObject(), room);
        }
        if (part.equals("custom_items")) {
            String[] type = new String[1];
            JsonObject answer = customItems(method, room.getAsJsonObject("custom_items"), request, type);
            if (type[0] != null) {
                roomPush(room, type[0], answer.deepCopy(), null);
            }
            return answer;
        }
        if (room.get("state").getAsString().equals("deleted")) {
            return error(null, 1400126, "The room is deleted.");
        }
        if (part.equals("invitation")) {
            return invitation(method, room, request, user);
        }
        if (path.size() == 3) {
            return enter(room, request, user, clientId);
        }
        JsonObject participant = participant(room, path.get(3));
        if (participant == null || participant.get("state").getAsString().equals("exited")
                || !participant.getAsJsonObject("user").get("user_id").getAsString().equals(user)) {
            return error(null, 1400121, "No such participant in the room.");
        }
        String action = path.size() > 4 ? path.get(path.size() - 1) : "";
        long now = System.currentTimeMillis();
        participant.addProperty("updated_at", now);
        if (path.size() == 4) {
            participant.addProperty("state", "exited");
            participant.addProperty("exit_at", now);
            participant.addProperty("duration", now - participant.get("entered_at").getAsLong());
            roomPush(room, "participant_exited", participantPayload(participant), participant);
            return new JsonObject();
        }
        if (action.equals("audio") || action.equals("video")) {
            participant.addProperty("is_" + action + "_on", request.get("on").getAsBoolean());
            roomPush(room, "participant_" + action + "_status_changed", participantPayload(participant), participant);
            JsonObject answer = new JsonObject();
            answer.add("me", participant);
            return answer;
        }
        if (action.equals("alive") || action.equals("attach") || method.equals("DELETE")) {
            return new JsonObject();
        }
        if (action.equals("connected")) {
            participant.addProperty("state", "connected");
            roomPush(room, "participant_connected", participantPayload(participant), participant);
            return new JsonObject();
        }
        // A new endpoint (POST) or a new offer on it (PUT): the answer has the offer's media sections.
        JsonObject answer = new JsonObject();
        answer.addProperty("endpoint_id", method.equals("POST") ? "endpoint-" + ++ids : path.get(5));
        String sdp = request.get("sdp").getAsString();
        String offer = uncompress(sdp);
        answer.addProperty("sdp", offer.equals(sdp) ? answerTo(offer) : compress(answerTo(offer)));
        return answer;
    }

    private JsonObject createRoom(JsonObject request, String user) {
        long now = System.currentTimeMillis();
        JsonObject room = new JsonObject();
        room.addProperty("room_id", "room-" + ++ids);
        room.addProperty("created_at", now);
        room.addProperty("updated_at", now);
        room.addProperty("created_by", user);
        room.addProperty("state", "open");
        room.addProperty("room_type", request.has("type") ? request.get("type").getAsString() : "small_room_for_video");
        room.add("participants", new JsonArray());
        room.add("custom_items", request.has("custom_items") ? request.getAsJsonObject("custom_items") : new JsonObject());
        rooms.put(room.get("room_id").getAsString(), room);
        return withRoom(new JsonObject(), room);
    }

    private JsonObject listRooms(Map<String, String> query) {
        JsonArray list = new JsonArray();
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 10;
        for (JsonObject room : rooms.values()) {
            if (list.size() < limit && (!query.containsKey("type") || query.get("type").equals(room.get("room_type").getAsString()))
                    && (!query.containsKey("state") || query.get("state").equals(room.get("state").getAsString()))) {
                list.add(view(room));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("rooms", list);
        answer.addProperty("next", "");
        return answer;
    }

    private JsonObject enter(JsonObject room, JsonObject request, String user, String clientId) {
        long now = System.currentTimeMillis();
        JsonObject participant = new JsonObject();
        participant.addProperty("participant_id", "participant-" + ++ids);
        participant.addProperty("entered_at", now);
        participant.addProperty("updated_at", now);
        participant.addProperty("client_id", clientId == null ? "" : clientId);
        participant.addProperty("state", "entered");
        participant.add("user", users.get(user));
        participant.addProperty("is_audio_on", !request.has("is_audio_on") || request.get("is_audio_on").getAsBoolean());
        participant.addProperty("is_video_on", request.has("is_video_on") && request.get("is_video_on").getAsBoolean());
        room.getAsJsonArray("participants").add(participant);
        roomPush(room, "participant_entered", participantPayload(participant), participant);
        JsonObject answer = withRoom(new JsonObject(), room);
        answer.add("me", participant);
        return answer;
    }

    /** Sent (POST: invitee_id), answered (PUT: action and inviter_id) or canceled (DELETE: invitee_id) invitations. */
    private JsonObject invitation(String method, JsonObject room, JsonObject request, String user) {
        String other = request.has("invitee_id") ? request.get("invitee_id").getAsString() : request.get("inviter_id").getAsString();
        if (!users.containsKey(other)) {
            return error(null, 400200, "No user " + other + ".");
        }
        boolean invitee = request.has("invitee_id");
        JsonObject answer = withRoom(new JsonObject(), room);
        answer.add("inviter", users.get(invitee ? user : other));
        answer.add("invitee", users.get(invitee ? other : user));
        String action = request.has("action") ? request.get("action").getAsString() : "";
        String type = method.equals("POST") ? "invitation_received" : method.equals("DELETE") ? "invitation_canceled"
                : action.equals("accept") ? "invitation_accepted" : action.equals("decline") ? "invitation_declined" : null;
        if (type != null) {
            JsonObject payload = answer.deepCopy();
            payload.addProperty("room_id", room.get("room_id").getAsString());
            push(other, roomMessage(type, payload));
        }
        return answer;
    }

    private static JsonObject participant(JsonObject room, String participantId) {
        for (JsonElement participant : room.getAsJsonArray("participants")) {
            if (participant.getAsJsonObject().get("participant_id").getAsString().equals(participantId)) {
                return participant.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject participantPayload(JsonObject participant) {
        JsonObject payload = new JsonObject();
        payload.add("participant", participant.deepCopy());
        return payload;
    }

    /** A push to every participant in the room but the one it is about. */
    private void roomPush(JsonObject room, String type, JsonObject payload, JsonObject about) {
        payload.addProperty("room_id", room.get("room_id").getAsString());
        for (JsonElement element : room.getAsJsonArray("participants")) {
            JsonObject participant = element.getAsJsonObject();
            String user = participant.getAsJsonObject("user").get("user_id").getAsString();
            if (participant != about && !participant.get("state").getAsString().equals("exited")
                    && (about == null || !user.equals(about.getAsJsonObject("user").get("user_id").getAsString()))) {
                push(user, roomMessage(type, payload));
            }
        }
    }

    private JsonObject roomMessage(String type, JsonObject payload) {
        JsonObject message = new JsonObject();
        message.addProperty("version", 1);
        message.addProperty("message_id", UUID.randomUUID().toString());
        message.addProperty("call_type", "room");
        message.addProperty("type", type);
        message.add("payload", payload);
        return message;
    }

    /** The room as the SDK reads it: its participants still inside as current_participants. */
    private static JsonObject view(JsonObject room) {
        JsonObject view = room.deepCopy();
        JsonArray current = new JsonArray();
        for (JsonElement participant : view.remove("participants").getAsJsonArray()) {
            if (!participant.getAsJsonObject().get("state").getAsString().equals("exited")) {
                current.add(participant);
            }
        }
        view.add("current_participants", current);
        return view;
    }

    private static JsonObject withRoom(JsonObject answer, JsonObject room) {
        answer.add("room", view(room));
        return answer;
    }

    /** A room as the server holds it, with the participants inside (null when there is no such room). */
    public synchronized JsonObject room(String roomId) {
        JsonObject room = rooms.get(roomId);
        return room == null ? null : view(room);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return query;
    }
}
