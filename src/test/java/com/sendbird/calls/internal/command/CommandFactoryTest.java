package com.sendbird.calls.internal.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sendbird.calls.internal.command.directcall.AcceptPushCommand;
import com.sendbird.calls.internal.command.directcall.DialPushCommand;
import com.sendbird.calls.internal.command.directcall.EndPushCommand;
import com.sendbird.calls.internal.command.directcall.OfferPushCommand;

import org.junit.Test;

public class CommandFactoryTest {
    // The envelope as the SDK writes a request (DirectCallRequest.toJson), with a message id and a sequence number.
    private static Command parse(String cmd, String type, JsonObject payload) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("version", 1);
        envelope.addProperty("cmd", cmd);
        envelope.addProperty("type", type);
        envelope.addProperty("message_id", "m-" + type);
        envelope.addProperty("sequence_number", 3);
        envelope.add("payload", payload);
        return CommandFactory.Companion.parsePushCommand$calls_release(envelope.toString());
    }

    private static JsonObject call(String callId) {
        JsonObject payload = new JsonObject();
        payload.addProperty("call_id", callId);
        return payload;
    }

    @Test
    public void parsesDialAcceptEndAndOffer() {
        Constants.Companion c = Constants.Companion;

        JsonObject dialPayload = call("c1");
        dialPayload.addProperty("is_video_call", true);
        JsonObject caller = new JsonObject();
        caller.addProperty("user_id", "alice");
        dialPayload.add("caller", caller);
        Command dial = parse(c.getCALL$calls_release(), c.getTYPE_DIAL$calls_release(), dialPayload);
        assertTrue(dial instanceof DialPushCommand);
        assertEquals("c1", ((DialPushCommand) dial).getCallId$calls_release());
        assertTrue(((DialPushCommand) dial).isVideoCall());
        assertEquals("alice", ((DialPushCommand) dial).getCaller().getUserId());
        assertEquals(3, ((DialPushCommand) dial).getSequenceNumber());
        assertEquals("m-" + c.getTYPE_DIAL$calls_release(), ((DialPushCommand) dial).getMessageId());

        Command accept = parse(c.getCALL$calls_release(), c.getTYPE_ACCEPT$calls_release(), call("c1"));
        assertTrue(accept instanceof AcceptPushCommand);
        assertEquals("c1", ((AcceptPushCommand) accept).getIdentifier());

        JsonObject endPayload = call("c1");
        JsonObject endedCall = call("c1");
        endPayload.add("ended_call", endedCall);
        Command end = parse(c.getCALL$calls_release(), c.getTYPE_END$calls_release(), endPayload);
        assertTrue(end instanceof EndPushCommand);
        assertEquals("c1", ((EndPushCommand) end).getEndedCallLog().getCallId());

        JsonObject offerPayload = call("c1");
        offerPayload.addProperty("sdp", "H4sIAAAAAAAA");
        Command offer = parse(c.getSGNL$calls_release(), c.getTYPE_OFFER$calls_release(), offerPayload);
        assertTrue(offer instanceof OfferPushCommand);
        assertEquals("H4sIAAAAAAAA", ((OfferPushCommand) offer).getSdp());
    }
}
