/*
 * Creates the local SDP offer, registers it with the server, then hands the server's answer to
 * EndpointConnectingState. createOffer swaps in a temporary peer connection listener that puts
 * back the previous listener on the first local-description or error callback. The local
 * description is sent as a create request while the endpoint has no id, or as an update request
 * once it has one. The response handler stores the returned endpoint id and moves on, whereas a
 * failed offer or an unexpected response moves to EndpointDisconnectedState without invoking the
 * disconnected handler.
 */
package com.sendbird.calls.internal.room.endpoint.state;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.command.RoomRequest;
import com.sendbird.calls.internal.command.room.CreateEndpointRequest;
import com.sendbird.calls.internal.command.room.CreateEndpointResponse;
import com.sendbird.calls.internal.command.room.UpdateEndpointRequest;
import com.sendbird.calls.internal.command.room.UpdateEndpointResponse;
import com.sendbird.calls.internal.pc.PeerConnectionClient;
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent;
import com.sendbird.calls.internal.util.Logger;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.Pair;

import org.webrtc.SessionDescription;

public final class EndpointOfferingState implements EndpointState {

    private final EndpointStateContext context;
    private final String stateName;

    public EndpointOfferingState(EndpointStateContext context) {
        this.context = context;
        stateName = "EndpointOfferingState";
    }

    @Override
    public void connect() {
        EndpointState.DefaultImpls.connect(this);
    }

    @Override
    public String getStateName() {
        return stateName;
    }

    @Override
    public void onCreate() {
        EndpointState.DefaultImpls.onCreate(this);
        createOffer();
    }

    @Override
    public void close(boolean shouldDeleteEndpoint) {
        context.setCurrentState$calls_release(new EndpointClosingState(context, shouldDeleteEndpoint));
    }

    private final void createOffer() {
        PeerConnectionClient pcc = context.getEndpoint().getPeerConnectionClient$calls_release();
        PeerConnectionClientEvent savedListener = pcc.getPeerConnectionClientEvent$calls_release();
        // Capturing savedListener lets both callbacks restore the listener that was active before
        // offering, so the states that follow see it again.
        pcc.setPeerConnectionClientEvent$calls_release(new PeerConnectionClientEvent() {

            @Override
            public void onLocalDescription(boolean isOffer, SessionDescription sdp) {
                Logger.v("[" + getStateName() + "] onLocalDescription()");
                pcc.setPeerConnectionClientEvent$calls_release(savedListener);

                // isOffer is not checked; whatever description arrives is sent to the server.
                String description = sdp.description;
                sendEndpointRequest(description);
            }

            @Override
            public void onPeerConnectionError(String description) {
                Logger.v("[" + getStateName() + "] onPeerConnectionError(description: " + description + ')');
                pcc.setPeerConnectionClientEvent$calls_release(savedListener);
                Logger.e("[" + getStateName() + "] connection failed");
                // Queued through context.execute; mask 2 forces the handler flag to false, so a
                // failed offer does not invoke the endpoint's disconnected callback.
                context.execute$calls_release(() -> context.setCurrentState$calls_release(new EndpointDisconnectedState(context, false, 2, null)));
            }
        });
        pcc.createOffer$calls_release();
    }

    private final void sendEndpointRequest(String localDescription) {
        // The id is read at send time, so an endpoint that already has one sends an update rather
        // than a second create.
        RoomRequest request = getEndpointRequest(context.getEndpoint().getEndpointId$calls_release(), localDescription);

        // Adapts the command callback to a two-argument Kotlin function; the untyped invoke casts
        // both arguments, delegates to the typed overload and returns Unit.
        final class EndpointResponseHandler extends Lambda implements Function2 {
            EndpointResponseHandler() {
                super(2);
            }

            @Override
            public Object invoke(Object commandArg, Object exceptionArg) {
                invoke((Command) commandArg, (SendBirdException) exceptionArg);
                return Unit.INSTANCE;
            }

            public final void invoke(Command command, SendBirdException exception) {
                Pair pair;
                // Both response types carry the same id and answer fields, so they are reduced to
                // one pair and handled alike.
                if (command instanceof CreateEndpointResponse) {
                    CreateEndpointResponse response = ((CreateEndpointResponse) command);
                    pair = new Pair(response.getEndpointId$calls_release(), response.getAnswerSdp$calls_release());
                } else if (command instanceof UpdateEndpointResponse) {
                    UpdateEndpointResponse response = ((UpdateEndpointResponse) command);
                    pair = new Pair(response.getEndpointId$calls_release(), response.getAnswerSdp$calls_release());
                } else {
                    // Any other command, including a null one, ends here; the exception argument
                    // is never inspected.
                    Logger.e("[" + getStateName() + "] connection failed");
                    context.execute$calls_release(() -> context.setCurrentState$calls_release(new EndpointDisconnectedState(context, false, 2, null)));
                    return;
                }

                String endpointId = (String) pair.getFirst();
                String answerSdp = (String) pair.getSecond();
                // The id is stored before the transition so connecting, closing and later offers
                // can use it.
                context.getEndpoint().setEndpointId$calls_release(endpointId);
                // Unlike the failure path, this transition is applied directly inside the response
                // callback rather than through context.execute.
                context.setCurrentState$calls_release(new EndpointConnectingState(context, answerSdp));
            }
        }
        context.getRoomContext().getCommandSender().send(request, new EndpointResponseHandler());
    }

    private final RoomRequest getEndpointRequest(String endpointId, String localDescription) {
        // A null or zero-length id builds a CreateEndpointRequest that also carries the audio and
        // video directions; any other id builds an UpdateEndpointRequest with just the id and SDP.
        return endpointId == null || endpointId.length() == 0 ?
                new CreateEndpointRequest(context.getRoomContext().getRoomId(), context.getRoomContext().getLocalParticipant().getParticipantId(), localDescription, context.getEndpoint().getAudioDirection$calls_release(), context.getEndpoint().getVideoDirection$calls_release()) :
                new UpdateEndpointRequest(context.getRoomContext().getRoomId(), context.getRoomContext().getLocalParticipant().getParticipantId(), endpointId, localDescription);
    }
}
