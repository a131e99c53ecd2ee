/*
 * Defines the callbacks an app implements to follow one direct call, from connection through
 * establishment, reconnection, media and audio device changes, hold, custom items and recording
 * status, to its end. Subclasses must supply onConnected and onEnded. Every other callback does
 * nothing by default apart from Kotlin's null checks, which throw if a required argument is null,
 * so an override need only cover the events it cares about.
 */
package com.sendbird.calls.handler;

import com.sendbird.calls.AudioDevice;
import com.sendbird.calls.DirectCall;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public abstract class DirectCallListener {
   public abstract void onConnected(DirectCall call);

   public void onEstablished(DirectCall call) {
      Intrinsics.checkNotNullParameter(call, "call");
   }

   public abstract void onEnded(DirectCall call);

   public void onRemoteAudioSettingsChanged(DirectCall call) {
      Intrinsics.checkNotNullParameter(call, "call");
   }

   public void onRemoteVideoSettingsChanged(DirectCall call) {
      Intrinsics.checkNotNullParameter(call, "call");
   }

   public void onLocalVideoSettingsChanged(DirectCall call) {
      Intrinsics.checkNotNullParameter(call, "call");
   }

   /**
    * Only call and availableAudioDevices are null-checked; device is passed through unchecked, so
    * it may arrive as null.
    */
   public void onAudioDeviceChanged(DirectCall call, AudioDevice device, Set<AudioDevice> availableAudioDevices) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(availableAudioDevices, "availableAudioDevices");
   }

   public void onReconnecting(DirectCall call) {
      Intrinsics.checkNotNullParameter(call, "call");
   }

   public void onReconnected(DirectCall call) {
      Intrinsics.checkNotNullParameter(call, "call");
   }

   public void onUserHoldStatusChanged(DirectCall call, boolean isLocalUser, boolean isOnHold) {
      Intrinsics.checkNotNullParameter(call, "call");
   }

   public void onCustomItemsUpdated(DirectCall call, List<String> updatedKeys) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(updatedKeys, "updatedKeys");
   }

   public void onCustomItemsDeleted(DirectCall call, List<String> deletedKeys) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(deletedKeys, "deletedKeys");
   }

   public void onRemoteRecordingStatusChanged(DirectCall call) {
      Intrinsics.checkNotNullParameter(call, "call");
   }
}
