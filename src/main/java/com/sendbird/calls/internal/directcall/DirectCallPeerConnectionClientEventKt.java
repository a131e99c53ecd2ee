/*
 * Builds the two event handlers that bind peer connection client callbacks to a DirectCallImpl.
 * The active handler serves the client carrying the call: it drives the call's state manager, ends
 * the call on an error and resends the local video status. The preparing handler serves a client
 * being set up alongside it. When that client connects, it takes over as the active one. Its
 * connect or close outcome is reported to the call's turn-change listener as true or false. Each
 * call to either builder creates a new handler.
 */
package com.sendbird.calls.internal.directcall;

import com.sendbird.calls.DirectCallImpl;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.internal.pc.PeerConnectionClient;
import com.sendbird.calls.internal.pc.PeerConnectionClientStatus;
import com.sendbird.calls.internal.pc.Recorder;
import com.sendbird.calls.internal.util.Logger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DirectCallPeerConnectionClientEventKt {
    public static final PeerConnectionClientEventImpl getActivePeerConnectionClientEvent(final DirectCallImpl directCallImpl) {
        // Throws if the receiver call is null.
        Intrinsics.checkNotNullParameter(directCallImpl, "<this>");
        PeerConnectionClientEventImpl event = new PeerConnectionClientEventImpl(directCallImpl) {

            @Override 
            public String getTag() {
                return "ACTIVE_PCE";
            }

            @Override 
            public String getPeerConnectionId() {
                // Looks up the active client on every call, so the id follows whichever client is
                // active at that moment; null when there is none.
                PeerConnectionClient client = directCallImpl.getActivePeerConnectionClient$calls_release();
                return client == null ? null : client.getPeerConnectionId$calls_release();
            }

            @Override 
            public void onPeerConnectionConnected() {
                Logger.d(directCallImpl.tag$calls_release() + "[" + this.getTag() + "] onPeerConnectionConnected()");
                // Recorded before the state manager hears of the connection.
                directCallImpl.setIceConnectedOnce$calls_release(true);
                directCallImpl.getStateManager$calls_release().onPeerConnectionConnected();
            }

            @Override 
            public void onPeerConnectionReconnecting() {
                Logger.d(directCallImpl.tag$calls_release() + "[" + this.getTag() + "] onPeerConnectionReconnecting()");
                directCallImpl.getStateManager$calls_release().onPeerConnectionReconnecting();
            }

            @Override 
            public void onPeerConnectionClosed() {
                Logger.d(directCallImpl.tag$calls_release() + "[" + this.getTag() + "] onPeerConnectionClosed()");
                directCallImpl.getStateManager$calls_release().onPeerConnectionClosed();
            }

            @Override 
            public void onPeerConnectionError(String str) {
                Intrinsics.checkNotNullParameter(str, "description");
                Logger.d(directCallImpl.tag$calls_release() + "[" + this.getTag() + "] onPeerConnectionError(description: " + str + ")");
                // Any peer connection error ends the call through unknownEnd, unlike the preparing
                // handler, which only logs.
                directCallImpl.getStateManager$calls_release().unknownEnd();
            }

            @Override 
            public void onLocalVideoSettingsChanged() {
                Logger.d(directCallImpl.tag$calls_release() + "[" + this.getTag() + "] onLocalVideoSettingsChanged()");
                directCallImpl.sendLocalVideoStatus$calls_release();
            }
        };
        return event;
    }

    public static final PeerConnectionClientEventImpl getPreparingPeerConnectionClientEvent(DirectCallImpl directCallImpl) {
        Intrinsics.checkNotNullParameter(directCallImpl, "<this>");

        return (PeerConnectionClientEventImpl) new PeerConnectionClientEventImpl(directCallImpl) {

            @Override 
            public String getTag() {
                return "PREPARING_PCE";
            }

            @Override 
            public String getPeerConnectionId() {
                // Found by PREPARING status, so once the swap below marks the client ACTIVE this
                // lookup no longer finds it.
                PeerConnectionClient client = directCallImpl.findPeerConnectionClientByStatus$calls_release(PeerConnectionClientStatus.PREPARING);
                if (client == null) {
                    return null;
                } else {
                    return client.getPeerConnectionId$calls_release();
                }
            }

            @Override 
            public void onPeerConnectionConnected() {
                Logger.d(directCallImpl.tag$calls_release() + "[" + this.getTag() + "] onPeerConnectionConnected()");
                PeerConnectionClient activePcClient = directCallImpl.getActivePeerConnectionClient$calls_release();
                if (activePcClient != null) {
                    // Detaches the old active client from its handler first, so callbacks it
                    // raises from now on, including around its close, no longer reach the call's
                    // state manager.
                    activePcClient.setPeerConnectionClientEvent$calls_release(null);
                }

                PeerConnectionClient preparingPcClient = directCallImpl.findPeerConnectionClientByStatus$calls_release(PeerConnectionClientStatus.PREPARING);
                if (preparingPcClient != null) {
                    // A fresh active handler replaces this one before the status change, so later
                    // callbacks from the promoted client take the active path.
                    PeerConnectionClientEventImpl activePce = getActivePeerConnectionClientEvent(directCallImpl);
                    preparingPcClient.setPeerConnectionClientEvent$calls_release(activePce);
                    DirectCallImpl directCallImplObj = directCallImpl;
                    // Handing over the video views and closing the old client are posted to the UI
                    // thread. They may run after the lines below, which take effect at once on the
                    // current thread.
                    SendBirdCall.runOnUIThread((Function0<Unit>) new ReleaseActiveClientAction(preparingPcClient, activePcClient));

                    // Copies the call's current local audio and video switches so the promoted
                    // client matches what was already set.
                    preparingPcClient.setAudioEnabled(directCallImplObj.isLocalAudioEnabled());
                    preparingPcClient.setVideoEnabled(directCallImplObj.isLocalVideoEnabled(), false);
                    preparingPcClient.setStatus$calls_release(PeerConnectionClientStatus.ACTIVE);
                    Recorder recorder = directCallImplObj.getActiveRecorder$calls_release();
                    // Any ongoing recording is attached to the promoted client.
                    if (recorder != null) {
                        preparingPcClient.setRecorderEventListeners(recorder);
                    }
                }

                // A new stats summary is started for the new connection before the stats timer
                // restarts.
                directCallImpl.getStatsManager$calls_release().createNewSummary();
                getDirectCall().startStatsTimer$calls_release(false);
                // The state manager is told of the connection only after the swap is in place.
                directCallImpl.getStateManager$calls_release().onPeerConnectionConnected();
                Function1 turnChangeCompletedListener = directCallImpl.getTurnChangeCompletedListener$calls_release();
                if (turnChangeCompletedListener != null) {
                    // True reports that the turn change finished with the new connection in use.
                    turnChangeCompletedListener.invoke(true);
                }
            }

            @Override 
            public void onPeerConnectionReconnecting() {
                // Reconnecting and errors on the preparing client are only logged; the active
                // client keeps carrying the call.
                Logger.d(directCallImpl.tag$calls_release() + "[" + this.getTag() + "] onPeerConnectionReconnecting()");
            }

            @Override 
            public void onPeerConnectionClosed() {
                Logger.d(directCallImpl.tag$calls_release() + "[" + this.getTag() + "] onPeerConnectionClosed()");
                Function1 turnChangeCompletedListener = directCallImpl.getTurnChangeCompletedListener$calls_release();
                if (turnChangeCompletedListener != null) {
                    // False reports that the preparing connection closed without taking over;
                    // nothing else changes.
                    turnChangeCompletedListener.invoke(false);
                }
            }

            @Override 
            public void onPeerConnectionError(String str) {
                Intrinsics.checkNotNullParameter(str, "description");
                Logger.d(directCallImpl.tag$calls_release() + "[" + this.getTag() + "] onPeerConnectionError()");
            }

            @Override 
            public void onLocalVideoSettingsChanged() {
                Logger.d(directCallImpl.tag$calls_release() + "[" + this.getTag() + "] onLocalVideoSettingsChanged()");
            }
        };
    }
}
