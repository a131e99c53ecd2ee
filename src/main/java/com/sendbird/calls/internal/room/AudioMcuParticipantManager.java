/*
 * Tracks one local-participant Endpoint for a room and routes participant actions and audio
 * controls to it. When the local participant enters, the manager builds the endpoint, wires its
 * disconnect and reconnect callbacks to the manager's listener, and connects it. When that
 * participant exits, the manager closes the endpoint and clears it. Every participant seen
 * registers this manager as its ParticipantAction, but mute, unmute and Bluetooth requests reach
 * the endpoint's PeerConnectionClient only when they name the local participant. The endpoint
 * field is the shared state: each audio path null-checks it and its client, so calls before entry
 * or after exit log or return false, null or an empty set. Video operations only log, and
 * switchCamera reports an error to its handler.
 */
package com.sendbird.calls.internal.room;

import com.sendbird.calls.AudioDevice;
import com.sendbird.calls.LocalParticipant;
import com.sendbird.calls.RemoteParticipant;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.SendBirdVideoView;
import com.sendbird.calls.handler.CompletionHandler;
import com.sendbird.calls.internal.pc.Direction;
import com.sendbird.calls.internal.pc.PeerConnectionClient;
import com.sendbird.calls.internal.room.endpoint.Endpoint;
import com.sendbird.calls.internal.util.Logger;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.SetsKt;

/**
 * The muteMicrophone$calls_release and unmuteMicrophone$calls_release calls used below are not
 * defined here, so they come from ParticipantManager.
 */
public final class AudioMcuParticipantManager extends ParticipantManager implements ParticipantAction {

   @Deprecated
   private static final String TAG;
   private static final AudioMcuParticipantManager.Companion Companion = new AudioMcuParticipantManager.Companion((DefaultConstructorMarker)null);
   /**
    * Set by onLocalParticipantEntered, nulled by onLocalParticipantExited, and also replaceable
    * through setEndpoint$calls_release.
    */
   private Endpoint endpoint;


   @Override
   public final AudioDevice getCurrentAudioDevice() {
      // Copying the field to a local lets the null check and the use see the same reference.
      Endpoint endpoint = this.endpoint;
      if(endpoint != null) {
         PeerConnectionClient client = endpoint.getPeerConnectionClient$calls_release();
         if(client != null) {
            return client.getCurrentAudioDevice();
         }
      }

      // Reached when no endpoint exists yet or it has no client.
      return null;
   }

   @Override
   public final Set<AudioDevice> getAvailableAudioDevices() {
      // Falls back to SetsKt.emptySet() when there is no endpoint or client, so callers get that
      // value rather than null.
      Set availableAudioDevices = null;
      Endpoint endpoint = this.endpoint;
      if(endpoint != null) {
         PeerConnectionClient client = endpoint.getPeerConnectionClient$calls_release();
         if(client != null) {
            availableAudioDevices = client.getAvailableAudioDevices();
         }
      }

      if(availableAudioDevices == null) {
         availableAudioDevices = (Set)SetsKt.emptySet();
      }

      return (Set)availableAudioDevices;
   }

   /**
    * SelectAudioDeviceTask reads the endpoint through this getter when it runs, not when
    * selectAudioDevice was called.
    */
   public final Endpoint getEndpoint$calls_release() {
      return this.endpoint;
   }

   @Override
   public final void selectAudioDevice(AudioDevice audioDevice, CompletionHandler handler) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioDevice, "audioDevice");
      // The handler may be null. The device is applied later on the UI thread, so the endpoint
      // used is whichever one exists at that moment.
      SendBirdCall.runOnUIThread((kotlin.jvm.functions.Function0)(new AudioMcuParticipantManager.SelectAudioDeviceTask(audioDevice, handler)));
   }

   public final void setEndpoint$calls_release(Endpoint endpoint) {
      this.endpoint = endpoint;
   }

   @Override
   public final void onLocalParticipantEntered(LocalParticipant participant) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participant, "participant");
      Logger.v("[" + TAG + "] onLocalParticipantEntered(participantId: " + participant.getParticipantId() + ')');
      // Registered first, so the participant's own calls such as mute are routed back into this
      // manager.
      participant.setParticipantAction$calls_release((ParticipantAction)this);
      // The endpoint starts with the local participant's current audio-enabled state.
      this.endpoint = new Endpoint(this.getRoomContext$calls_release(), Direction.SEND_RECV, Direction.NONE, false, participant.isAudioEnabled(), false);
      Endpoint endpoint = this.endpoint;
      if(endpoint != null) {
         // Both callbacks are installed before connect$calls_release, so a disconnect or reconnect
         // raised once connecting begins already reaches the listener.
         endpoint.setOnDisconnected$calls_release((kotlin.jvm.functions.Function1)(new AudioMcuParticipantManager.LocalDisconnectedHandler(participant)));
      }

      endpoint = this.endpoint;
      if(endpoint != null) {
         endpoint.setOnReconnected$calls_release((kotlin.jvm.functions.Function1)(new AudioMcuParticipantManager.LocalReconnectedHandler(participant)));
      }

      endpoint = this.endpoint;
      if(endpoint != null) {
         endpoint.connect$calls_release();
      }

   }

   @Override
   public final void onLocalParticipantExited(LocalParticipant participant) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participant, "participant");
      Logger.v("[" + TAG + "] onLocalParticipantExited(participantId: " + participant.getParticipantId() + ')');
      // Detaching means later actions on this participant object no longer reach this manager.
      participant.setParticipantAction$calls_release((ParticipantAction)null);
      Endpoint endpoint = this.endpoint;
      if(endpoint != null) {
         endpoint.close$calls_release(false);
      }

      // After this, audio controls become no-ops until the next entry builds a new endpoint.
      this.endpoint = null;
   }

   @Override
   public final void onRemoteParticipantConnected(RemoteParticipant participant) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participant, "participant");
      Logger.v("[" + TAG + "] onRemoteParticipantConnected(participantId: " + participant.getParticipantId() + ')');
      // Remote participants also route actions here; the local-id checks in the audio methods then
      // refuse them.
      participant.setParticipantAction$calls_release((ParticipantAction)this);
   }

   @Override
   public final void onRemoteParticipantEntered(RemoteParticipant participant) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participant, "participant");
      Logger.v("[" + TAG + "] onRemoteParticipantEntered(participantId: " + participant.getParticipantId() + ')');
      participant.setParticipantAction$calls_release((ParticipantAction)this);
   }

   @Override
   public final void onRemoteParticipantExited(RemoteParticipant participant) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participant, "participant");
      Logger.v("[" + TAG + "] onRemoteParticipantExited(participantId: " + participant.getParticipantId() + ')');
      // Removing the action detaches an exited remote participant from this manager.
      participant.setParticipantAction$calls_release((ParticipantAction)null);
   }

   @Override
   public final boolean muteMicrophone(String participantId) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participantId, "participantId");
      Logger.i("[" + TAG + "] muteMicrophone(participantId: " + participantId + ')');
      // Stays false when the endpoint or its client is missing. Otherwise the inherited
      // muteMicrophone$calls_release decides the result.
      boolean result = false;
      // Only the local participant may mute its own microphone.
      if(!kotlin.jvm.internal.Intrinsics.areEqual(this.getRoomContext$calls_release().getLocalParticipant().getParticipantId(), participantId)) {
         Logger.e("[" + TAG + "] muteMicrophone(participantId: " + participantId + ") requested by remote participant.");
         return result;
      } else {
         Endpoint endpoint = this.endpoint;
         if(endpoint != null) {
            PeerConnectionClient client = endpoint.getPeerConnectionClient$calls_release();
            if(client != null) {
               result = this.muteMicrophone$calls_release(client);
            }
         }

         return result;
      }
   }

   @Override
   public final boolean startVideo(String participantId) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participantId, "participantId");
      Logger.i("[" + TAG + "] startVideo(participantId: " + participantId + ')');
      // Returns false without touching the endpoint.
      return false;
   }

   @Override
   public final boolean stopVideo(String participantId) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participantId, "participantId");
      Logger.i("[" + TAG + "] stopVideo(participantId: " + participantId + ')');
      return false;
   }

   @Override
   public final boolean unmuteMicrophone(String participantId) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participantId, "participantId");
      Logger.i("[" + TAG + "] unmuteMicrophone(participantId: " + participantId + ')');
      boolean result = false;
      // Uses the same rule as muteMicrophone: a remote id logs an error and returns false.
      if(!kotlin.jvm.internal.Intrinsics.areEqual(this.getRoomContext$calls_release().getLocalParticipant().getParticipantId(), participantId)) {
         Logger.e("[" + TAG + "] unmuteMicrophone(participantId: " + participantId + ") requested by remote participant.");
         return result;
      } else {
         Endpoint endpoint = this.endpoint;
         if(endpoint != null) {
            PeerConnectionClient client = endpoint.getPeerConnectionClient$calls_release();
            if(client != null) {
               result = this.unmuteMicrophone$calls_release(client);
            }
         }

         return result;
      }
   }

   @Override
   public final void fetchBluetoothDevices(String participantId) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participantId, "participantId");
      Logger.v("[" + TAG + "] updateBluetoothManager(participant: " + participantId + ')');
      // There is no return value, so a request naming a remote participant just logs an error.
      if(!kotlin.jvm.internal.Intrinsics.areEqual(this.getRoomContext$calls_release().getLocalParticipant().getParticipantId(), participantId)) {
         Logger.e("[" + TAG + "] updateBluetoothManager(participantId: " + participantId + ") requested by remote participant.");
      } else {
         Endpoint endpoint = this.endpoint;
         if(endpoint != null) {
            PeerConnectionClient client = endpoint.getPeerConnectionClient$calls_release();
            if(client != null) {
               client.startBluetoothManager();
            }
         }
      }
   }

   @Override
   public final void setVideoView(String participantId, boolean flag, SendBirdVideoView view) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participantId, "participantId");
      // Only logs; the view is neither stored nor attached.
      Logger.i("[" + TAG + "] setVideoView(participantId: " + participantId + ')');
   }

   @Override
   public final void switchCamera(String participantId, CompletionHandler handler) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participantId, "participantId");
      Logger.i("[" + TAG + "] switchCamera(participantId: " + participantId + ')');
      // The handler always receives the 1800401 error. With a null handler nothing is reported.
      SendBirdCall.runOnThreadOption((kotlin.jvm.functions.Function0)(new AudioMcuParticipantManager.SwitchCameraTask(handler)));
   }

   @Override
   public final void resumeVideoCapturer(String participantId) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participantId, "participantId");
      Logger.i("[" + TAG + "] resumeVideoCapturer(participantId: " + participantId + ')');
   }

   @Override
   public final void makeLocalParticipantDisconnected$calls_release() {
      Endpoint endpoint = this.endpoint;
      if(endpoint != null) {
         // Hands the local connection to the endpoint's failure path. This does nothing when no
         // endpoint exists.
         endpoint.onConnectionFailed$calls_release();
      }

   }

   static {
      // TAG is the Kotlin simple class name, used as the prefix in every log line here.
      String tag = Reflection.getOrCreateKotlinClass(AudioMcuParticipantManager.class).getSimpleName();
      TAG = tag;
   }

   public AudioMcuParticipantManager(RoomContext roomContext, ParticipantManagerListener participantManagerListener) {
      super(roomContext, participantManagerListener);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomContext, "roomContext");
   }

   static final class Companion {

      private Companion() {
      }

      public Companion(DefaultConstructorMarker listener) {
         this();
      }
   }

   /**
    * Captures the local participant at entry time and forwards the endpoint's disconnect to the
    * listener, if one is set.
    */
   final class LocalDisconnectedHandler extends Lambda implements kotlin.jvm.functions.Function1 {

      final LocalParticipant participant;


      LocalDisconnectedHandler(LocalParticipant participant) {
         super(1);
         this.participant = participant;
      }

      public final void invoke(Endpoint it) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
         Logger.i("[" + AudioMcuParticipantManager.TAG + "] local participant\'s stream was disconnected.");
         ParticipantManagerListener listener = AudioMcuParticipantManager.this.getListener$calls_release();
         if(listener != null) {
            listener.onLocalParticipantDisconnected(this.participant);
         }

      }

      @Override
      public Object invoke(Object endpoint) {
         this.invoke((Endpoint)endpoint);
         return Unit.INSTANCE;
      }
   }

   final class LocalReconnectedHandler extends Lambda implements kotlin.jvm.functions.Function1 {

      final LocalParticipant participant;


      LocalReconnectedHandler(LocalParticipant participant) {
         super(1);
         this.participant = participant;
      }

      public final void invoke(Endpoint it) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
         Logger.i("[" + AudioMcuParticipantManager.TAG + "] local participant\'s stream was reconnected.");
         ParticipantManagerListener listener = AudioMcuParticipantManager.this.getListener$calls_release();
         if(listener != null) {
            listener.onLocalParticipantReconnected(this.participant);
         }

      }

      @Override
      public Object invoke(Object endpoint) {
         this.invoke((Endpoint)endpoint);
         return Unit.INSTANCE;
      }
   }

   /**
    * Delivers a device-selection outcome: e is null on success and non-null on failure.
    */
   final class SelectAudioDeviceResult extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {

      final CompletionHandler handler;
      final SendBirdException e;


      @Override
      public final Unit invoke() {
         Unit state;
         // Without a handler nothing is delivered and the lambda returns null.
         if(this.handler == null) {
            state = null;
         } else {
            this.handler.onResult(this.e);
            state = Unit.INSTANCE;
         }

         return state;
      }

      SelectAudioDeviceResult(CompletionHandler handler, SendBirdException e) {
         super(0);
         this.handler = handler;
         this.e = e;
      }
   }

   final class SelectAudioDeviceTask extends Lambda implements kotlin.jvm.functions.Function0 {

      final AudioDevice audioDevice;
      final CompletionHandler handler;


      @Override
      public final Unit invoke() {
         // The default of false means a missing endpoint or client is reported the same way as a
         // refused selection.
         boolean selected = false;
         Endpoint endpoint = AudioMcuParticipantManager.this.getEndpoint$calls_release();
         PeerConnectionClient client;
         if(endpoint != null) {
            client = endpoint.getPeerConnectionClient$calls_release();
            if(client != null) {
               selected = client.selectAudioDevice(this.audioDevice);
            }
         }

         SendBirdException e;
         if(selected) {
            e = null;
         } else {
            // For example, when the endpoint is null, selected stays false and the handler
            // receives the 1800402 exception.
            e = SendBirdException.Companion.getSendBirdException$calls_release(1800402);
         }

         // The result is not passed to the handler here; it is posted through runOnThreadOption
         // instead.
         SendBirdCall.runOnThreadOption((kotlin.jvm.functions.Function0)(new AudioMcuParticipantManager.SelectAudioDeviceResult(this.handler, e)));
         return Unit.INSTANCE;
      }

      SelectAudioDeviceTask(AudioDevice audioDevice, CompletionHandler handler) {
         super(0);
         this.audioDevice = audioDevice;
         this.handler = handler;
      }
   }

   final class SwitchCameraTask extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {

      final CompletionHandler handler;


      @Override
      public final Unit invoke() {
         Unit state;
         if(this.handler == null) {
            state = null;
         } else {
            // Every call fails with the 1800401 error, whatever the state of the endpoint.
            this.handler.onResult(SendBirdException.Companion.getSendBirdException$calls_release(1800401));
            state = Unit.INSTANCE;
         }

         return state;
      }

      SwitchCameraTask(CompletionHandler handler) {
         super(0);
         this.handler = handler;
      }
   }
}
