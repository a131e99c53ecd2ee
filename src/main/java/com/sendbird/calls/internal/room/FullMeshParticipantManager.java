/*
 * Runs a full-mesh room by keeping one Endpoint per participant ID in a concurrent map. The local
 * participant gets one send-only endpoint, and each connected remote participant gets one
 * receive-only endpoint. Room events create, connect or close these endpoints and install
 * callbacks that recompute the send resolution and attach remote streams. Media calls (mute,
 * video, camera, audio device) look up an endpoint by participant ID and act on its
 * PeerConnectionClient. Audio-device calls work only once the local participant has entered,
 * because they go through the send endpoint. Several hooks act only while
 * BuildConfig.isRunningOnTest is set.
 */
package com.sendbird.calls.internal.room;

import com.sendbird.calls.AudioDevice;
import com.sendbird.calls.BuildConfig;
import com.sendbird.calls.LocalParticipant;
import com.sendbird.calls.ParticipantState;
import com.sendbird.calls.RemoteParticipant;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.SendBirdVideoView;
import com.sendbird.calls.handler.CompletionHandler;
import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.command.room.ParticipantVideoChangedRequest;
import com.sendbird.calls.internal.command.room.ParticipantVideoChangedResponse;
import com.sendbird.calls.internal.pc.Direction;
import com.sendbird.calls.internal.pc.PeerConnectionClient;
import com.sendbird.calls.internal.pc.Resolution;
import com.sendbird.calls.internal.room.endpoint.Endpoint;
import com.sendbird.calls.internal.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.webrtc.IceCandidate;
import org.webrtc.VideoCapturer;

public final class FullMeshParticipantManager extends ParticipantManager implements ParticipantAction {
    private static final Companion Companion = new Companion(null);
    @Deprecated
    static final String TAG;
    /**
     * Keyed by participant ID. The local participant's entry is the send endpoint, and each remote
     * entry is a receive endpoint. The map is concurrent, so tasks posted to the UI thread can
     * iterate it while room events add or remove entries.
     */
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    /**
     * Holds a value only while the test flag is set; see setCustomVideoCapturer$calls_release.
     */
    private VideoCapturer customVideoCapturer;

    static {
        TAG = "FullMeshParticipantManager";
    }

    public FullMeshParticipantManager(RoomContext roomContext, ParticipantManagerListener listener) {
        super(roomContext, listener);

        List<RemoteParticipant> remoteParticipants = roomContext.getParticipantCollection().getRemoteParticipants$calls_release();
        Logger.v('[' + TAG + "] init() participant size: " + remoteParticipants.size());

        // Remote participants that are already CONNECTED when the manager is built get their
        // receive endpoints right away. The rest wait for onRemoteParticipantConnected.
        for (RemoteParticipant next : remoteParticipants) {
            RemoteParticipant participant = next;
            if (participant.getState() == ParticipantState.CONNECTED) {
                onRemoteParticipantConnected(participant);
            }
        }
    }

    @Override
    public final AudioDevice getCurrentAudioDevice() {
        AudioDevice audioDevice = null;
        Endpoint sendEndpoint = getSendEndpoint$calls_release();
        if (sendEndpoint != null) {
            PeerConnectionClient peerConnectionClient = sendEndpoint.getPeerConnectionClient$calls_release();
            if (peerConnectionClient != null) {
                audioDevice = peerConnectionClient.getCurrentAudioDevice();
            }
        }
        return audioDevice;
    }

    @Override
    public final Set<AudioDevice> getAvailableAudioDevices() {
        Set<AudioDevice> availableAudioDevices = null;
        Endpoint sendEndpoint = getSendEndpoint$calls_release();
        if (sendEndpoint != null) {
            PeerConnectionClient peerConnectionClient = sendEndpoint.getPeerConnectionClient$calls_release();
            if (peerConnectionClient != null) {
                availableAudioDevices = peerConnectionClient.getAvailableAudioDevices();
            }
        }
        Set<AudioDevice> set = availableAudioDevices;
        if (set == null) {
            Set emptySet = (Set) EmptySet.INSTANCE;
            return emptySet;
        }
        return set;
    }

    @Override
    public final void selectAudioDevice(AudioDevice audioDevice, CompletionHandler handler) {
        Intrinsics.checkNotNullParameter(audioDevice, "audioDevice");

        SelectAudioDeviceAction action = new SelectAudioDeviceAction(audioDevice, handler);
        SendBirdCall.runOnUIThread(action);
    }

    @Override
    public final void onLocalParticipantEntered(LocalParticipant participant) {
        Intrinsics.checkNotNullParameter(participant, "participant");

        Logger.v('[' + TAG + "] onLocalParticipantEntered(participant: " + participant + ')');
        participant.setParticipantAction$calls_release(this);

        // Repeated entry events are ignored while the ID already has an endpoint, so the local
        // participant keeps a single send endpoint.
        if (endpoints.containsKey(participant.getParticipantId())) {
            Logger.v('[' + TAG + "] onLocalParticipantEntered() ignore the event because endpoint already exists.");
            return;
        }

        // The endpoint is send-only for both audio and video and starts with the participant's
        // current audio and video flags.
        Endpoint endpoint = new Endpoint(getRoomContext$calls_release(), Direction.SEND_ONLY, Direction.SEND_ONLY, true, participant.isAudioEnabled(), participant.isVideoEnabled());
        // The endpoint is stored before the callbacks are set and connect is called, so lookups by
        // ID and getSendEndpoint already find it.
        endpoints.put(participant.getParticipantId(), endpoint);
        endpoint.setOnConnected$calls_release(new LocalConnectedListener());
        endpoint.setOnReconnecting$calls_release(LocalParticipantReconnectingListener.INSTANCE);
        endpoint.setOnReconnected$calls_release(new LocalReconnectedListener(participant));
        endpoint.setOnDisconnected$calls_release(new LocalDisconnectedListener(participant));

        // Device-change forwarding is bound to the listener present at this moment. A listener set
        // later is not wired to this endpoint.
        ParticipantManagerListener listener = getListener$calls_release();
        if (listener != null) {
            endpoint.setOnAudioDeviceChanged$calls_release(new AudioDeviceChangedForwarder(listener));
        }

        endpoint.connect$calls_release();
    }

    @Override
    public final void onLocalParticipantExited(LocalParticipant participant) {
        Intrinsics.checkNotNullParameter(participant, "participant");

        Logger.v('[' + TAG + "] onLocalParticipantExited(participant: " + participant + ')');
        participant.setParticipantAction$calls_release(null);
        // The participant collection's attached-to records are cleared before any endpoint is
        // closed.
        getRoomContext$calls_release().getParticipantCollection().clearAttachedTo$calls_release();
        for (Map.Entry<String, Endpoint> next : endpoints.entrySet()) {
            next.getValue().close$calls_release(false);
        }
        endpoints.clear();
    }

    @Override
    public final void onRemoteParticipantEntered(RemoteParticipant participant) {
        Intrinsics.checkNotNullParameter(participant, "participant");

        Logger.v('[' + TAG + "] onRemoteParticipantEntered(participant: " + participant + ')');
        participant.setParticipantAction$calls_release(this);
    }

    @Override
    public final void onRemoteParticipantExited(RemoteParticipant participant) {
        Intrinsics.checkNotNullParameter(participant, "participant");

        Logger.v('[' + TAG + "] onRemoteParticipantExited(participant: " + participant + ')');
        participant.setParticipantAction$calls_release(null);
        // remove returns null if the participant never connected. In that case the exit only
        // recomputes the send resolution.
        Endpoint endpoint = endpoints.remove(participant.getParticipantId());
        if (endpoint != null) {
            endpoint.close$calls_release(true);
        }
        // The send resolution is recomputed from the CONNECTED remotes in the participant
        // collection. For example, if that count is now 2 instead of 3, it goes from 480p to 540p.
        Endpoint sendEndpoint = getSendEndpoint$calls_release();
        if (sendEndpoint != null) {
            PeerConnectionClient peerConnectionClient = sendEndpoint.getPeerConnectionClient$calls_release();
            if (peerConnectionClient != null) {
                peerConnectionClient.setVideoResolution(getResolution());
            }
        }
    }

    @Override
    public final void onRemoteParticipantConnected(RemoteParticipant participant) {
        Intrinsics.checkNotNullParameter(participant, "participant");

        Logger.v('[' + TAG + "] onRemoteParticipantConnected(participant: " + participant + ')');
        participant.setParticipantAction$calls_release(this);

        if (endpoints.containsKey(participant.getParticipantId())) {
            Logger.v('[' + TAG + "] onRemoteParticipantConnected() ignore the event because endpoint already exists.");
            return;
        }

        // Receive-only for both audio and video. The callbacks set below handle connection and
        // reconnection. Removal happens in onRemoteParticipantExited.
        Endpoint endpoint = new Endpoint(getRoomContext$calls_release(), Direction.RECV_ONLY, Direction.RECV_ONLY, true, participant.isAudioEnabled(), participant.isVideoEnabled());
        endpoints.put(participant.getParticipantId(), endpoint);
        endpoint.setOnConnected$calls_release(new RemoteConnectedListener(participant));
        endpoint.setOnReconnecting$calls_release(new RemoteReconnectingListener(participant));
        endpoint.setOnReconnected$calls_release(new RemoteReconnectedListener(participant));

        endpoint.connect$calls_release();
    }

    @Override
    public final void setVideoView(String participantId, boolean isLocal, SendBirdVideoView videoView) {
        Intrinsics.checkNotNullParameter(participantId, "participantId");

        Logger.v('[' + TAG + "] setVideoView(participantId: " + participantId + ", isLocal: " + isLocal + ", videoView: " + videoView + ')');
        Endpoint endpoint = getEndpointByParticipantId$calls_release(participantId);
        if (endpoint == null) {
            Logger.e('[' + TAG + "] setVideoView() failed to find pcc.");
            return;
        }

        SetVideoViewTask task = new SetVideoViewTask(isLocal, endpoint, videoView);
        SendBirdCall.runOnUIThread(task);
    }

    @Override
    public final boolean muteMicrophone(String participantId) {
        Intrinsics.checkNotNullParameter(participantId, "participantId");

        Logger.v('[' + TAG + "] muteMicrophone(participant: " + participantId + ')');
        Endpoint endpoint = getEndpointByParticipantId$calls_release(participantId);
        if (endpoint != null) {
            PeerConnectionClient peerConnectionClient = endpoint.getPeerConnectionClient$calls_release();
            if (peerConnectionClient != null) {
                return muteMicrophone$calls_release(peerConnectionClient);
            }
        }
        return false;
    }

    @Override
    public final boolean unmuteMicrophone(String participantId) {
        Intrinsics.checkNotNullParameter(participantId, "participantId");

        Logger.v('[' + TAG + "] unmuteMicrophone(participant: " + participantId + ')');
        Endpoint endpoint = getEndpointByParticipantId$calls_release(participantId);
        if (endpoint != null) {
            PeerConnectionClient peerConnectionClient = endpoint.getPeerConnectionClient$calls_release();
            if (peerConnectionClient != null) {
                return unmuteMicrophone$calls_release(peerConnectionClient);
            }
        }
        return false;
    }

    @Override
    public final void fetchBluetoothDevices(String participantId) {
        Intrinsics.checkNotNullParameter(participantId, "participantId");

        Logger.v('[' + TAG + "] updateBluetoothManager(participant: " + participantId + ')');
        Endpoint endpoint = getEndpointByParticipantId$calls_release(participantId);
        PeerConnectionClient peerConnectionClient = endpoint != null ? endpoint.getPeerConnectionClient$calls_release() : null;
        if (peerConnectionClient != null) {
            peerConnectionClient.startBluetoothManager();
        }
    }

    @Override
    public final boolean stopVideo(String participantId) {
        Intrinsics.checkNotNullParameter(participantId, "participantId");

        Logger.v('[' + TAG + "] stopVideo(participant: " + participantId + ')');
        Endpoint endpoint = getEndpointByParticipantId$calls_release(participantId);
        boolean isSuccess = endpoint != null ? false : false;
        if (endpoint != null) {
            PeerConnectionClient peerConnectionClient = endpoint.getPeerConnectionClient$calls_release();
            if (peerConnectionClient != null) {
                isSuccess = peerConnectionClient.setVideoEnabled(false, false);
            }
        }
        // The return value reflects only the local change. The request's outcome arrives later in
        // StopVideoResponseListener, which refreshes the local participant.
        if (isSuccess) {
            getRoomContext$calls_release().getCommandSender().send(new ParticipantVideoChangedRequest(getRoomContext$calls_release().getRoomId(), getRoomContext$calls_release().getLocalParticipant().getParticipantId(), false), new StopVideoResponseListener());
        }
        return isSuccess;
    }

    @Override
    public final boolean startVideo(String participantId) {
        Intrinsics.checkNotNullParameter(participantId, "participantId");

        Logger.v('[' + TAG + "] startVideo(participant: " + participantId + ')');
        Endpoint endpoint = getEndpointByParticipantId$calls_release(participantId);
        boolean isSuccess = endpoint != null ? false : false;
        if (endpoint != null) {
            PeerConnectionClient peerConnectionClient = endpoint.getPeerConnectionClient$calls_release();
            if (peerConnectionClient != null) {
                isSuccess = peerConnectionClient.setVideoEnabled(true, false);
            }
        }
        if (isSuccess) {
            getRoomContext$calls_release().getCommandSender().send(new ParticipantVideoChangedRequest(getRoomContext$calls_release().getRoomId(), getRoomContext$calls_release().getLocalParticipant().getParticipantId(), true), new StartVideoResponseListener());
        }
        return isSuccess;
    }

    @Override
    public final void switchCamera(String participantId, CompletionHandler handler) {
        Intrinsics.checkNotNullParameter(participantId, "participantId");

        Logger.v('[' + TAG + "] switchCamera(participant: " + participantId + ')');
        Endpoint endpoint = getEndpointByParticipantId$calls_release(participantId);
        if (endpoint != null) {
            PeerConnectionClient peerConnectionClient = endpoint.getPeerConnectionClient$calls_release();
            // With an endpoint and a peer connection client present, the client calls the handler.
            if (peerConnectionClient != null) {
                peerConnectionClient.switchCamera(handler);
                return;
            }
        }

        // With no endpoint or no peer connection client for the ID, the handler receives error
        // 1800401 on the configured callback thread.
        SwitchCameraTask task = new SwitchCameraTask(handler);
        SendBirdCall.runOnThreadOption(task);
    }

    @Override
    public final void resumeVideoCapturer(String participantId) {
        Intrinsics.checkNotNullParameter(participantId, "participantId");

        Logger.v('[' + TAG + "] resumeVideoCapturer(participant: " + participantId + ')');
        Endpoint endpoint = getEndpointByParticipantId$calls_release(participantId);
        PeerConnectionClient peerConnectionClient = endpoint != null ? endpoint.getPeerConnectionClient$calls_release() : null;
        if (peerConnectionClient != null) {
            peerConnectionClient.resumeVideoCapturer();
        }
    }

    /**
     * Scans the entries and compares keys with Intrinsics.areEqual. The result matches a direct
     * lookup by participantId and is null when the ID is absent.
     */
    public final Endpoint getEndpointByParticipantId$calls_release(String participantId) {
        Object obj;
        Intrinsics.checkNotNullParameter(participantId, "participantId");

        Set<Map.Entry<String, Endpoint>> entrySet = endpoints.entrySet();
        Iterator<Map.Entry<String, Endpoint>> it = entrySet.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual((String) ((Map.Entry) obj).getKey(), participantId)) {
                break;
            }
        }
        Map.Entry entry = (Map.Entry) obj;
        return entry != null ? (Endpoint) entry.getValue() : null;
    }

    /**
     * Returns the first endpoint whose audio direction is SEND_ONLY, or null. In this class only
     * onLocalParticipantEntered creates such endpoints, one per local ID. Every call also writes a
     * verbose log line.
     */
    public final Endpoint getSendEndpoint$calls_release() {
        Endpoint result = null;
        Collection<Endpoint> values = endpoints.values();
        Iterator<Endpoint> it = values.iterator();

        while (true) {
            if (it.hasNext()) {
                Endpoint next = it.next();
                if (next.getAudioDirection$calls_release() == Direction.SEND_ONLY) {
                    result = next;
                    break;
                }
            } else {
                break;
            }
        }
        Logger.v('[' + TAG + "] getSendEndpoint() result: " + result);
        return result;
    }

    /**
     * Counts remote participants in CONNECTED state. A count of 0 or 1 gives 720p, 2 gives 540p, 3
     * gives 480p and 4 or more gives 360p; for example, five connected remotes give 360p. Callers
     * apply the result to the send endpoint, so more receivers means a smaller upload size.
     */
    private final Resolution getResolution() {
        Collection<RemoteParticipant> remoteParticipants = getRoomContext$calls_release().getParticipantCollection().getRemoteParticipants$calls_release();
        Collection arrayList = new ArrayList();

        for (Object o : remoteParticipants) {
            RemoteParticipant it = (RemoteParticipant) o;
            if (it.getState() == ParticipantState.CONNECTED) {
                arrayList.add(o);
            }
        }
        switch (arrayList.size()) {
            case 0:
            case 1:
                return Resolution.Companion.getRESOLUTION_720P();
            case 2:
                return Resolution.Companion.getRESOLUTION_540P();
            case 3:
                return Resolution.Companion.getRESOLUTION_480P();
            default:
                return Resolution.Companion.getRESOLUTION_360P();
        }
    }

    /**
     * Returns the stored capturer only while the test flag is set, and null otherwise.
     */
    public final VideoCapturer getCustomVideoCapturer$calls_release() {
        if (BuildConfig.isRunningOnTest.get()) {
            return customVideoCapturer;
        }
        return null;
    }

    /**
     * Outside tests the stored value is forced to null, so a capturer passed in then is discarded.
     */
    public final void setCustomVideoCapturer$calls_release(VideoCapturer customVideoCapturer2) {
        if (!BuildConfig.isRunningOnTest.get()) {
            customVideoCapturer2 = null;
        }
        customVideoCapturer = customVideoCapturer2;
    }

    /**
     * Test-only. Returns the client of the first receive-only endpoint found. With several
     * remotes, the map's iteration order decides which one.
     */
    public final PeerConnectionClient getRecvPcc$calls_release() {
        if (BuildConfig.isRunningOnTest.get()) {
            Object obj = null;
            Collection<Endpoint> values = endpoints.values();
            Iterator<Endpoint> it = values.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Endpoint next = it.next();
                if (next.getAudioDirection$calls_release() == Direction.RECV_ONLY) {
                    obj = next;
                    break;
                }
            }
            Endpoint endpoint = (Endpoint) obj;
            if (endpoint != null) {
                return endpoint.getPeerConnectionClient$calls_release();
            }
            return null;
        }
        return null;
    }

    /**
     * Adds one entry per endpoint in map order. Each value is stored as
     * getPeerConnectionClient$calls_release returns it, with no null filtering.
     */
    public final List<PeerConnectionClient> getPccs$calls_release() {
        Collection<Endpoint> values = endpoints.values();
        Iterable<Endpoint> iterableInstance = values;
        List<PeerConnectionClient> result = new ArrayList<>(iterableInstance instanceof Collection ? ((Collection<?>) iterableInstance).size() : 10);
        Iterator<Endpoint> it = iterableInstance.iterator();
        while (it.hasNext()) {
            Endpoint endpoint = it.next();
            result.add(endpoint.getPeerConnectionClient$calls_release());
        }
        return result;
    }

    /**
     * Test-only. Outside tests the candidate is logged and dropped. Endpoints are matched by
     * endpoint ID, not participant ID, and the search stops at the first match.
     */
    public final void addIceCandidate$calls_release(String endpointId, IceCandidate candidate) {
        Intrinsics.checkNotNullParameter(endpointId, "endpointId");
        Intrinsics.checkNotNullParameter(candidate, "candidate");

        Logger.d('[' + TAG + "] " + this + " addIceCandidate(endpointId: " + endpointId + ", candidate: " + candidate + ')');
        if (BuildConfig.isRunningOnTest.get()) {
            Iterator<Endpoint> it = endpoints.values().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Endpoint next = it.next();
                if (Intrinsics.areEqual(next.getEndpointId$calls_release(), endpointId)) {
                    Endpoint endpoint = next;
                    if (endpoint == null) {
                        return;
                    }
                    PeerConnectionClient peerConnectionClient = endpoint.getPeerConnectionClient$calls_release();
                    if (peerConnectionClient == null) {
                        return;
                    }
                    peerConnectionClient.addRemoteIceCandidate$calls_release(candidate);
                    return;
                }
            }
        }
    }

    @Override
    public final void makeLocalParticipantDisconnected$calls_release() {
        Endpoint endpoint = endpoints.get(getRoomContext$calls_release().getLocalParticipant().getParticipantId());
        if (endpoint != null) {
            endpoint.onConnectionFailed$calls_release();
        }
    }

    /**
     * Runs on the UI thread, posted by selectAudioDevice. The outcome then reaches the handler in
     * a second hop through runOnThreadOption.
     */
    final class SelectAudioDeviceAction extends Lambda implements Function0 {
        final AudioDevice $audioDevice;
        final CompletionHandler $handler;

        public final Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            boolean selected = false;
            Endpoint sendEndpoint = getSendEndpoint$calls_release();
            if (sendEndpoint != null) {
                PeerConnectionClient peerConnectionClient = sendEndpoint.getPeerConnectionClient$calls_release();
                if (peerConnectionClient != null) {
                    selected = peerConnectionClient.selectAudioDevice($audioDevice);
                }
            }
            // A missing send endpoint, a missing client and a refused selection all produce error
            // code 1800402. Only a successful selection passes null.
            SendBirdException exception = selected ? null : SendBirdException.Companion.getSendBirdException$calls_release(1800402);
            SendBirdCall.runOnThreadOption(new SelectAudioDeviceResult($handler, exception));
        }

        SelectAudioDeviceAction(AudioDevice audioDevice, CompletionHandler handler) {
            super(0);
            this.$audioDevice = audioDevice;
            this.$handler = handler;
        }
    }

    /**
     * When the send endpoint connects, it sets that endpoint's resolution from the current number
     * of connected remotes. A local participant who joins a busy room therefore starts at the
     * lower size.
     */
    private final class LocalConnectedListener extends Lambda implements Function1 {
        public final Object invoke(Object obj) {
            invoke((Endpoint) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Endpoint it) {
            Intrinsics.checkNotNullParameter(it, "it");
            it.getPeerConnectionClient$calls_release().setVideoResolution(getResolution());
        }

        LocalConnectedListener() {
            super(1);
        }
    }

    final class LocalReconnectedListener extends Lambda implements Function1 {
        final LocalParticipant $participant;

        public final Object invoke(Object obj) {
            invoke((Endpoint) obj);
            return Unit.INSTANCE;
        }

        /**
         * Logs and notifies the listener, if one is set. The endpoint argument is only
         * null-checked.
         */
        public final void invoke(Endpoint it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Logger.i('[' + TAG + "] local participant's stream was reconnected.");
            ParticipantManagerListener listener = getListener$calls_release();
            if (listener != null) {
                listener.onLocalParticipantReconnected($participant);
            }
        }

        LocalReconnectedListener(LocalParticipant participant) {
            super(1);
            this.$participant = participant;
        }
    }

    final class LocalDisconnectedListener extends Lambda implements Function1 {
        final LocalParticipant $participant;

        public final Object invoke(Object obj) {
            invoke((Endpoint) obj);
            return Unit.INSTANCE;
        }

        /**
         * Notifies the listener, if one is set, that the local stream dropped. The endpoint is not
         * removed here.
         */
        public final void invoke(Endpoint it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Logger.i('[' + TAG + "] local participant's stream was disconnected.");
            ParticipantManagerListener listener = getListener$calls_release();
            if (listener != null) {
                listener.onLocalParticipantDisconnected($participant);
            }
        }

        LocalDisconnectedListener(LocalParticipant participant) {
            super(1);
            this.$participant = participant;
        }
    }

    final class RemoteConnectedListener extends Lambda implements Function1 {
        final RemoteParticipant $participant;

        public final Object invoke(Object obj) {
            invoke((Endpoint) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Endpoint it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // A new connected receiver can change the count, so the send resolution is recomputed
            // before the attach.
            Endpoint sendEndpoint = getSendEndpoint$calls_release();
            if (sendEndpoint != null) {
                PeerConnectionClient peerConnectionClient = sendEndpoint.getPeerConnectionClient$calls_release();
                if (peerConnectionClient != null) {
                    peerConnectionClient.setVideoResolution(getResolution());
                }
            }
            // Binds this receive endpoint to the participant ID. AttachResultListener logs the
            // outcome and reports success through onAttached.
            it.attach$calls_release($participant.getParticipantId(), (Function1) new AttachResultListener($participant, it, FullMeshParticipantManager.this));
        }

        RemoteConnectedListener(RemoteParticipant participant) {
            super(1);
            this.$participant = participant;
        }
    }

    final class RemoteReconnectedListener extends Lambda implements Function1 {
        final RemoteParticipant $participant;

        public final Object invoke(Object obj) {
            invoke((Endpoint) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Endpoint it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Endpoint sendEndpoint = getSendEndpoint$calls_release();
            if (sendEndpoint != null) {
                PeerConnectionClient peerConnectionClient = sendEndpoint.getPeerConnectionClient$calls_release();
                if (peerConnectionClient != null) {
                    peerConnectionClient.setVideoResolution(getResolution());
                }
            }
            // Re-attaches only when the endpoint's attachedTo value is null or empty. An endpoint
            // that is still attached is left alone, and the resolution is recomputed either way.
            CharSequence attachedTo = it.getAttachedTo$calls_release();
            if (attachedTo == null || attachedTo.length() == 0) {
                it.attach$calls_release($participant.getParticipantId(), (Function1) new MigrationProducer($participant, it, FullMeshParticipantManager.this));
            }
            Logger.i('[' + TAG + "] remote participant[" + $participant.getParticipantId() + "]'s stream was reconnected.");
        }

        RemoteReconnectedListener(RemoteParticipant participant) {
            super(1);
            this.$participant = participant;
        }
    }

    private final class StartVideoResponseListener extends Lambda implements Function2 {
        StartVideoResponseListener() {
            super(2);
        }

        public final Object invoke(Object obj, Object obj2) {
            invoke((Command) obj, (SendBirdException) obj2);
            return Unit.INSTANCE;
        }

        /**
         * Refreshes the local participant from the server's response. An error, or a response of
         * another type, leaves the state unchanged.
         */
        public final void invoke(Command response, SendBirdException e) {
            if (response instanceof ParticipantVideoChangedResponse) {
                getRoomContext$calls_release().getLocalParticipant().update$calls_release(((ParticipantVideoChangedResponse) response).getLocalParticipant());
            }
        }
    }

    private final class StopVideoResponseListener extends Lambda implements Function2 {
        StopVideoResponseListener() {
            super(2);
        }

        public final Object invoke(Object obj, Object obj2) {
            invoke((Command) obj, (SendBirdException) obj2);
            return Unit.INSTANCE;
        }

        /**
         * Same handling as StartVideoResponseListener: only a ParticipantVideoChangedResponse
         * updates the local participant.
         */
        public final void invoke(Command response, SendBirdException e) {
            if (response instanceof ParticipantVideoChangedResponse) {
                getRoomContext$calls_release().getLocalParticipant().update$calls_release(((ParticipantVideoChangedResponse) response).getLocalParticipant());
            }
        }
    }

    static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
