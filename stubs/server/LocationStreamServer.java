/*
 * Stand-in for the tracking server's location stream (location.Location/updateLocation), which can't be had here: a
 * gRPC server on a free loopback port that LocationService's channel reaches when the driver.grpc setting points at
 * it. Each RequestMarshaller that carries a location goes to the backend stand-in (DriverServer), whose drivers it is
 * checked against and whose state it updates as code 10 does; the answer is a LocationResponse whose body holds what
 * that update computed. A message without a location (the keep-alive sent on a trip) is answered with keep_alive. A
 * driver or token the backend doesn't know ends the stream with UNAUTHENTICATED.
 */
package server;

import app.location.LocationGrpc;
import app.location.LocationResponse;
import app.location.PathPoint;
import app.location.RequestBody;
import app.location.RequestMarshaller;
import com.renlaro.driver.UpdateLocationResBody;

import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class LocationStreamServer {
    private final DriverServer backend;
    private final Server grpc;

    public LocationStreamServer(DriverServer backend) {
        this.backend = backend;
        grpc = NettyServerBuilder.forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), InsecureServerCredentials.create())
                .addService(ServerServiceDefinition.builder("location.Location")
                        .addMethod(LocationGrpc.getUpdateLocationMethod(), ServerCalls.asyncBidiStreamingCall(this::updateLocation))
                        .build())
                .build();
    }

    public void start() throws IOException {
        grpc.start();
    }

    public void stop() {
        grpc.shutdownNow();
    }

    /** The host:port for the app's driver.grpc setting. */
    public String address() {
        return "127.0.0.1:" + grpc.getPort();
    }

    private StreamObserver<RequestMarshaller> updateLocation(StreamObserver<LocationResponse> responses) {
        return new StreamObserver<RequestMarshaller>() {
            @Override
            public void onNext(RequestMarshaller message) {
                if (!message.hasLocation()) {
                    responses.onNext(LocationResponse.newBuilder().setKeepAlive(true).build());
                    return;
                }
                try {
                    JSONObject reply = backend.streamedLocation(request(message.getLocation()));
                    if (reply == null) {
                        responses.onError(Status.UNAUTHENTICATED.withDescription("unknown driver or token").asRuntimeException());
                        return;
                    }
                    responses.onNext(LocationResponse.newBuilder().setBody(UpdateLocationResBody.newBuilder()
                            .setIsWaitingTrip(reply.optBoolean("is_waiting_trip"))
                            .setLocationUniqueId(reply.optInt("location_unique_id"))
                            .setTotalDistance(reply.optDouble("total_distance", 0))
                            .setTotalTime(reply.optDouble("total_time", 0)).build()).build());
                } catch (JSONException e) {
                    responses.onError(Status.INVALID_ARGUMENT.withCause(e).asRuntimeException());
                }
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onCompleted() {
                responses.onCompleted();
            }
        };
    }

    /** The streamed location in the form of a code-10 request. */
    private static JSONObject request(RequestBody body) throws JSONException {
        JSONArray points = new JSONArray();
        for (PathPoint point : body.getPointsList()) {
            // A point sent without its time is taken at the time it arrives.
            long time = point.getTime() != 0 ? point.getTime() : System.currentTimeMillis();
            points.put(new JSONArray().put(point.getLatitude()).put(point.getLongitude()).put(time));
        }
        return new JSONObject().put("provider_id", body.getProviderId()).put("token", body.getToken())
                .put("latitude", String.valueOf(body.getPosition().getLatitude()))
                .put("longitude", String.valueOf(body.getPosition().getLongitude()))
                .put("speed", body.getSpeed()).put("trip_id", body.getTripId())
                .put("location_unique_id", body.getLocationUniqueId()).put("location", points);
    }
}
