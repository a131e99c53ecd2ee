/*
 * Extends the public call type with the entry points the SDK itself uses: dialing a user, applying
 * a server snapshot, dispatching incoming commands and push messages, and reporting audio device
 * changes. It also holds one end listener, a function taking the call, which callers can read back
 * or replace.
 */
package com.sendbird.calls.internal;

import com.sendbird.calls.AudioDevice;
import com.sendbird.calls.DialParams;
import com.sendbird.calls.DirectCall;
import com.sendbird.calls.User;
import com.sendbird.calls.handler.DialHandler;
import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.command.directcall.CancelPushCommand;
import com.sendbird.calls.internal.command.directcall.DialPushCommand;
import com.sendbird.calls.internal.model.DirectCallSnapshot;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DirectCallInternal extends DirectCall {
   void dial(User user, DialParams params, DialHandler handler);

   void onSnapshotReceived(DirectCallSnapshot snapshot);

   void onEvent(Command command);

   void onAudioDeviceChanged(AudioDevice device, Set<? extends AudioDevice> availableDevices);

   Function1<DirectCallInternal, Unit> getEndListener();

   void setEndListener(Function1<? super DirectCallInternal, Unit> listener);

   void onDialReceived(DialPushCommand command);

   void onCancelReceivedWithoutCall(CancelPushCommand command);
}
