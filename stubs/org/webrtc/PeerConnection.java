// Stand-in for WebRTC's org.webrtc.PeerConnection (native engine, not served): only what the calls SDK uses.
// It behaves as a connection that works: offers and answers describe its transceivers, setting both
// descriptions reports one ICE candidate and then the connected state; dispose reports closed.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PeerConnection {
    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_REMOTE_OFFER, CLOSED
    }

    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, DISCONNECTED, FAILED, CLOSED
    }

    public enum PeerConnectionState {
        NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED
    }

    public enum IceGatheringState {
        NEW, GATHERING, COMPLETE
    }

    public enum TcpCandidatePolicy {
        ENABLED, DISABLED
    }

    public enum BundlePolicy {
        BALANCED
    }

    public enum RtcpMuxPolicy {
        REQUIRE
    }

    public enum ContinualGatheringPolicy {
        GATHER_ONCE, GATHER_CONTINUALLY
    }

    public enum KeyType {
        ECDSA
    }

    public enum SdpSemantics {
        UNIFIED_PLAN
    }

    public enum IceTransportsType {
        RELAY, ALL
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onConnectionChange(PeerConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);

        void onTrack(RtpTransceiver transceiver);
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(Collections.singletonList(url));
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            private Builder(List<String> urls) {
                this.urls = new ArrayList<>(urls);
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public KeyType keyType = KeyType.ECDSA;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    // Callbacks come on one thread, as the engine's signaling thread would deliver them.
    private static final ExecutorService signalingThread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "webrtc-signaling");
        t.setDaemon(true);
        return t;
    });

    private final Observer observer;
    private RTCConfiguration configuration;
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private PeerConnectionState connectionState = PeerConnectionState.NEW;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private SignalingState signalingState = SignalingState.STABLE;
    private boolean disposed;

    PeerConnection(RTCConfiguration configuration, Observer observer) {
        this.configuration = configuration;
        this.observer = observer;
    }

    private void post(Runnable r) {
        signalingThread.execute(r);
    }

    // The description lists one media section for each transceiver, in order.
    private synchronized String describe(SessionDescription.Type type) {
        // This SDP has no ICE credentials, fingerprint or codec lines, unlike the engine's, so a
        // real peer could not use it.
        StringBuilder sb = new StringBuilder("v=0\r\no=- ").append(System.identityHashCode(this)).append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        int mid = 0;
        for (RtpTransceiver transceiver : transceivers) {
            String kind = transceiver.getMediaType() == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO ? "video" : "audio";
            sb.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF ").append(kind.equals("video") ? "96" : "111").append("\r\n");
            sb.append("a=mid:").append(mid++).append("\r\n");
            sb.append("a=").append(transceiver.getDirection().name().toLowerCase(java.util.Locale.US).replace("_", "")).append("\r\n");
        }
        return sb.toString();
    }

    /**
     * Constraints are ignored here, unlike WebRTC, which reads them when building the offer or
     * answer.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        createDescription(sdpObserver, SessionDescription.Type.OFFER);
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        createDescription(sdpObserver, SessionDescription.Type.ANSWER);
    }

    private void createDescription(SdpObserver sdpObserver, SessionDescription.Type type) {
        post(() -> {
            if (disposed) {
                sdpObserver.onCreateFailure("PeerConnection is closed");
            } else if (type == SessionDescription.Type.ANSWER && remoteDescription == null) {
                sdpObserver.onCreateFailure("No remote offer");
            } else {
                sdpObserver.onCreateSuccess(new SessionDescription(type, describe(type)));
            }
        });
    }

    /**
     * Any description is accepted in any state here; WebRTC checks the signaling state and the SDP
     * and fails on a mismatch.
     */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            if (disposed) {
                sdpObserver.onSetFailure("PeerConnection is closed");
                return;
            }
            synchronized (this) {
                localDescription = sdp;
            }
            changeSignaling(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            connectIfReady();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            if (disposed) {
                sdpObserver.onSetFailure("PeerConnection is closed");
                return;
            }
            List<RtpTransceiver> added = new ArrayList<>();
            synchronized (this) {
                remoteDescription = sdp;
                // The media sections of the remote side that have no transceiver here get one.
                int index = 0;
                for (String line : sdp.description.split("\r?\n")) {
                    if (!line.startsWith("m=")) {
                        continue;
                    }
                    MediaStreamTrack.MediaType mediaType = line.startsWith("m=video") ? MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO : MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO;
                    if (index >= transceivers.size()) {
                        RtpTransceiver transceiver = new RtpTransceiver(mediaType, null);
                        transceivers.add(transceiver);
                        added.add(transceiver);
                    }
                    index++;
                }
            }
            changeSignaling(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
            for (RtpTransceiver transceiver : added) {
                observer.onTrack(transceiver);
            }
            sdpObserver.onSetSuccess();
            connectIfReady();
        });
    }

    private void changeSignaling(SignalingState state) {
        if (signalingState != state) {
            signalingState = state;
            observer.onSignalingChange(state);
        }
    }

    private void connectIfReady() {
        if (disposed || localDescription == null || remoteDescription == null || connectionState == PeerConnectionState.CONNECTED) {
            return;
        }
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host"));
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        iceConnectionState = IceConnectionState.CONNECTED;
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        connectionState = PeerConnectionState.CONNECTED;
        observer.onConnectionChange(PeerConnectionState.CONNECTED);
    }

    public synchronized SessionDescription getLocalDescription() {
        return localDescription;
    }

    public synchronized SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public synchronized boolean addIceCandidate(IceCandidate candidate) {
        if (disposed || remoteDescription == null) {
            return false;
        }
        remoteCandidates.add(candidate);
        return true;
    }

    public synchronized boolean removeIceCandidates(IceCandidate[] candidates) {
        boolean removed = false;
        for (IceCandidate candidate : candidates) {
            // Without IceCandidate.equals, only the same objects added earlier are removed, unlike
            // WebRTC, which matches by content.
            removed |= remoteCandidates.remove(candidate);
        }
        return removed;
    }

    public synchronized RtpTransceiver addTransceiver(MediaStreamTrack.MediaType mediaType, RtpTransceiver.RtpTransceiverInit init) {
        RtpTransceiver transceiver = new RtpTransceiver(mediaType, init);
        transceivers.add(transceiver);
        return transceiver;
    }

    public synchronized List<RtpTransceiver> getTransceivers() {
        return new ArrayList<>(transceivers);
    }

    public synchronized boolean setConfiguration(RTCConfiguration config) {
        this.configuration = config;
        return !disposed;
    }

    // No media flows through the stand-in, so a report holds no stats.
    public void getStats(RTCStatsCollectorCallback callback) {
        long timestampUs = System.currentTimeMillis() * 1000L;
        post(() -> callback.onStatsDelivered(new RTCStatsReport(timestampUs, new HashMap<>())));
    }

    public synchronized PeerConnectionState connectionState() {
        return connectionState;
    }

    public synchronized IceConnectionState iceConnectionState() {
        return iceConnectionState;
    }

    public synchronized SignalingState signalingState() {
        return signalingState;
    }

    public void dispose() {
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            connectionState = PeerConnectionState.CLOSED;
            iceConnectionState = IceConnectionState.CLOSED;
            signalingState = SignalingState.CLOSED;
        }
        observer.onIceConnectionChange(IceConnectionState.CLOSED);
        observer.onConnectionChange(PeerConnectionState.CLOSED);
        observer.onSignalingChange(SignalingState.CLOSED);
    }
}
