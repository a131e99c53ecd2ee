/*
 * Keeps the client's registry of direct calls, routes incoming server commands to the matching
 * call, and passes call events on to the app's registered listeners. Commands enter through
 * eventListener: a dial push creates and registers a call, and per-call pushes and snapshots go to
 * the call found by id in callMap. A socket connection makes retrieveCommands ask again for
 * commands of the ongoing calls. An outgoing dial waits in tempCallMap under a random UUID until
 * its result arrives, and is then moved into callMap under its call id. Every call built by
 * createDirectCall shares callInternalListener, which notifies app listeners and holds or ends the
 * other ongoing calls when one becomes active.
 */
package com.sendbird.calls.internal.directcall;

import android.content.Context;

import com.sendbird.calls.AudioDevice;
import com.sendbird.calls.DialParams;
import com.sendbird.calls.DirectCall;
import com.sendbird.calls.DirectCallImpl;
import com.sendbird.calls.RecordingOptions;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.User;
import com.sendbird.calls.handler.DialHandler;
import com.sendbird.calls.handler.RecordingListener;
import com.sendbird.calls.handler.SendBirdCallListener;
import com.sendbird.calls.internal.DirectCallInternal;
import com.sendbird.calls.internal.SoundManager;
import com.sendbird.calls.internal.client.CommandSender;
import com.sendbird.calls.internal.client.WebSocketClient;
import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.command.DirectCallPushCommand;
import com.sendbird.calls.internal.command.DirectCallSnapshotCommand;
import com.sendbird.calls.internal.command.UploadLogsPushCommand;
import com.sendbird.calls.internal.command.WebSocketConnectedCommand;
import com.sendbird.calls.internal.command.directcall.CancelPushCommand;
import com.sendbird.calls.internal.command.directcall.DialPushCommand;
import com.sendbird.calls.internal.command.directcall.OtherDeviceDeclinedPushCommand;
import com.sendbird.calls.internal.model.DirectCallSnapshot;
import com.sendbird.calls.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implementing AliveDelegate lets the socket client ask, through isAlive, whether any call in
 * either map is still ongoing.
 */
public final class CallManager implements WebSocketClient.AliveDelegate {
    private final Context context;
    private final SoundManager soundManager;
    /**
     * Calls keyed by their call id. getCall looks only here, so a call whose dial has not been
     * acknowledged yet cannot be found by id.
     */
    private final Map<String, DirectCallInternal> callMap;
    /**
     * Outgoing calls that still have no call id, keyed by the random UUID made in dial. Each entry
     * is removed when the dial result arrives, whether the dial succeeded or failed.
     */
    private final Map<String, DirectCallInternal> tempCallMap;
    private final CommandSender commandSender;
    /**
     * App listeners keyed by an identifier the caller picks. Adding under an identifier already in
     * use replaces the earlier listener.
     */
    private final Map<String, SendBirdCallListener> sendBirdCallListeners;
    /**
     * Not private, so the static recording tasks below can read it through their manager reference
     * when they run.
     */
    final Map<String, RecordingListener> recordingListeners;
    private final DirectCallInternalListener callInternalListener;
    /**
     * Single entry point for incoming commands, handed out by getEventListener.
     */
    private final Function1<Command, Unit> eventListener;

    /**
     * Read by createDirectCall when each call is built, so changing it through the setter affects
     * only calls created after the change.
     */
    private int statsInterval = 3;
    private final int callSummaryMeasureInterval = 1;

    public CallManager(Context context, CommandSender commandSender) {
        Logger.v("[CallManager] CallManager()");
        this.context = context;
        this.soundManager = new SoundManager(context);
        this.callMap = new ConcurrentHashMap();
        this.tempCallMap = new ConcurrentHashMap();
        this.commandSender = commandSender;
        this.sendBirdCallListeners = new ConcurrentHashMap();
        this.recordingListeners = new ConcurrentHashMap();
        // Each command goes to the first branch whose type matches. A command that matches no
        // branch is ignored, and Unit is returned either way.
        this.eventListener = new Function1<Command, Unit>() {
            public Unit invoke(Command command) {
                Intrinsics.checkNotNullParameter(command, "command");
                if (command instanceof DialPushCommand) {
                    Logger.v("[CallManager] onEvent(command: DialPushCommand)");
                    CallManager.this.onDialReceived((DialPushCommand) command);
                } else if (command instanceof DirectCallPushCommand) {
                    // Per-call pushes are looked up by id in callMap only, not in tempCallMap.
                    String callId = ((DirectCallPushCommand) command).getCallId$calls_release();
                    DirectCallInternal call = CallManager.this.getCall$calls_release(callId);
                    // A cancel for an id with no known call still builds a call record so the
                    // cancel can be handled. Any other push for an unknown id is only logged and
                    // dropped.
                    if (call == null && (command instanceof CancelPushCommand)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("[CallManager] onEvent(command: CancelPushCommand, callId: ");
                        sb.append(callId);
                        sb.append(')');
                        Logger.v(sb.toString());
                        CallManager.this.onCancelReceivedWithoutCall((CancelPushCommand) command);
                    } else {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("[CallManager] onEvent(command: ");
                        sb2.append(command.getClass().getSimpleName());
                        sb2.append(", callId: ");
                        sb2.append(callId);
                        sb2.append(')');
                        Logger.v(sb2.toString());
                        if (call != null) {
                            call.onEvent(command);
                        }
                    }
                } else if (command instanceof DirectCallSnapshotCommand) {
                    // A snapshot is applied only when its call is already in callMap. Otherwise it
                    // is silently dropped.
                    DirectCallSnapshotCommand directCallSnapshotCommand = (DirectCallSnapshotCommand) command;
                    String callId2 = directCallSnapshotCommand.getCallId$calls_release();
                    DirectCallSnapshot snapshot = directCallSnapshotCommand.getSnapshot$calls_release();
                    DirectCallInternal call2 = CallManager.this.getCall$calls_release(callId2);
                    if (call2 != null) {
                        call2.onSnapshotReceived(snapshot);
                    }
                } else if (command instanceof WebSocketConnectedCommand) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("[CallManager] ");
                    sb3.append(command.getClass().getSimpleName());
                    sb3.append(" received.");
                    Logger.v(sb3.toString());
                    // After the socket connects, the server is asked to resend pending commands
                    // for the calls that are still ongoing.
                    CallManager.this.retrieveCommands$calls_release();
                } else if (command instanceof OtherDeviceDeclinedPushCommand) {
                    DirectCallInternal call3 = CallManager.this.getCall$calls_release(((OtherDeviceDeclinedPushCommand) command).getCallId$calls_release());
                    if (call3 != null) {
                        call3.onEvent(command);
                    }
                } else if (command instanceof UploadLogsPushCommand) {
                    // The server can ask for logs. The requested level is passed on to the
                    // logger's upload.
                    Logger.sendLogsToServer(((UploadLogsPushCommand) command).getLogLevel());
                }
                return Unit.INSTANCE;
            }
        };
        this.callInternalListener = new DirectCallInternalListener() {
            @Override
            public void onCallRinging(DirectCall directCall) {
                Intrinsics.checkNotNullParameter(directCall, "call");
                // Each listener gets its own task through runOnThreadOption, so one listener's
                // callback does not wait on another inside this loop.
                for (final SendBirdCallListener sendBirdCallListener : CallManager.this.sendBirdCallListeners.values()) {
                    SendBirdCall.runOnThreadOption(new Function0<Unit>() {
                        public Unit invoke() {
                            Logger.i("[CallManager] onRinging(callId: " + directCall.getCallId() + ')');
                            sendBirdCallListener.onRinging(directCall);
                            return Unit.INSTANCE;
                        }
                    });
                }
            }

            @Override
            public void onCallRecorded(DirectCall directCall, String recordingId, RecordingOptions recordingOptions, String filePath, SendBirdException sendBirdException) {
                Intrinsics.checkNotNullParameter(directCall, "call");
                Intrinsics.checkNotNullParameter(recordingId, "recordingId");
                Intrinsics.checkNotNullParameter(recordingOptions, "recordingOption");
                // An error wins over a file path. When both are null, the outcome is only logged
                // and no recording listener is told.
                if (sendBirdException != null) {
                    Logger.i("[CallManager] onRecordingFailed. recordingId: " + recordingId);
                    SendBirdCall.runOnThreadOption(new RecordingFailedTask(CallManager.this, directCall, recordingId, sendBirdException));
                } else if (filePath != null) {
                    Logger.i("[CallManager] onRecordingSucceeded. recordingId: " + recordingId);
                    SendBirdCall.runOnThreadOption(new RecordingSucceededTask(CallManager.this, directCall, recordingId, recordingOptions, filePath));
                } else {
                     Logger.v("[CallManager] Weird behavior. SendBirdException is null but there is no file path");
                }
            }

            @Override
            public void onCallActivated(DirectCall directCall, boolean hold) {
                Intrinsics.checkNotNullParameter(directCall, "call");
                // Every other ongoing call is put on hold or ended when this one becomes active.
                for (DirectCall call : CollectionsKt.filter(CallManager.this.getOngoingCalls$calls_release(), call -> call != directCall)) {
                    if (hold) {
                        call.hold(null);
                    } else {
                        call.end();
                    }
                }
            }

            @Override
            public void onCallHolded(DirectCall directCall) {
                Intrinsics.checkNotNullParameter(directCall, "call");
            }

            @Override
            public void onCallAudioDeviceChanged(DirectCall directCall, AudioDevice audioDevice, Set<? extends AudioDevice> availableAudioDevices) {
                Intrinsics.checkNotNullParameter(directCall, "call");
                Intrinsics.checkNotNullParameter(availableAudioDevices, "availableAudioDevices");
                StringBuilder sb = new StringBuilder();
                sb.append("[CallManager] onAudioDeviceChanged(currentAudioDevice: ");
                sb.append(audioDevice);
                sb.append(", availableAudioDevices: ");
                sb.append(availableAudioDevices);
                sb.append(')');
                Logger.v(sb.toString());
                // Only ongoing calls in callMap get the device change. A call still in tempCallMap
                // is skipped until its dial is acknowledged.
                for (DirectCallInternal directCallInternal : CallManager.this.callMap.values()) {
                    if (directCallInternal.isOngoing()) {
                        directCallInternal.onAudioDeviceChanged(audioDevice, availableAudioDevices);
                    }
                }
            }

        };
    }

    public final int getStatsInterval$calls_release() {
        return this.statsInterval;
    }

    public final void setStatsInterval$calls_release(int statsInterval) {
        this.statsInterval = statsInterval;
    }

    public SoundManager getSoundManager$calls_release() {
        return this.soundManager;
    }

    public Function1<Command, Unit> getEventListener$calls_release() {
        return this.eventListener;
    }

    public final int getOngoingCallCount$calls_release() {
        int i = 0;
        // Counts across both maps, so a dial still waiting for its acknowledgement counts as
        // ongoing. The check throws if the count would wrap past Integer.MAX_VALUE.
        for (DirectCallInternal call : CollectionsKt.plus(this.callMap.values(), this.tempCallMap.values())) {
            if (call.isOngoing() && ++i < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        return i;
    }

    public final List<DirectCallInternal> getOngoingCalls$calls_release() {
        // Builds a new list on each call from both maps, so callers can iterate it while the maps
        // change.
        return CollectionsKt.filter(CollectionsKt.plus(this.callMap.values(), this.tempCallMap.values()), call -> {
            return call.isOngoing();
        });
    }

    public DirectCallInternal getCall$calls_release(String callId) {
        DirectCallInternal directCallInternal = null;
        // A null id returns null without a lookup or a log line.
        if (callId != null) {
            directCallInternal = this.callMap.get(callId);
            StringBuilder sb = new StringBuilder();
            sb.append("[CallManager] getCall(callId: ");
            sb.append(callId);
            sb.append(") => ");
            sb.append(directCallInternal != null);
            Logger.v(sb.toString());
        }
        return directCallInternal;
    }

    public Map<String, SendBirdCallListener> getSendBirdCallListeners$calls_release() {
        return this.sendBirdCallListeners;
    }

    public void addSendBirdCallListener$calls_release(String identifier, SendBirdCallListener listener) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(listener, "listener");
        StringBuilder sb = new StringBuilder();
        sb.append("[CallManager] addListener(identifier: ");
        sb.append(identifier);
        sb.append(')');
        Logger.v(sb.toString());
        this.sendBirdCallListeners.put(identifier, listener);
    }

    public SendBirdCallListener removeSendBirdCallListener$calls_release(String identifier) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        StringBuilder sb = new StringBuilder();
        sb.append("[CallManager] removeListener(identifier: ");
        sb.append(identifier);
        sb.append(')');
        Logger.v(sb.toString());
        // Returns the removed listener, or null if the identifier was not registered.
        SendBirdCallListener sendBirdCallListener = (SendBirdCallListener) this.sendBirdCallListeners.remove(identifier);

        return sendBirdCallListener;
    }

    public void removeAllSendBirdCallListeners$calls_release() {
        Logger.v("[CallManager] removeAllListeners()");
        // Iterating a ConcurrentHashMap key set while removing from the same map does not throw,
        // because the iterator is weakly consistent.
        for (String str : this.sendBirdCallListeners.keySet()) {
            removeSendBirdCallListener$calls_release(str);
        }
    }

    public void addRecordingListener$calls_release(String identifier, RecordingListener listener) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(listener, "listener");
        StringBuilder sb = new StringBuilder();
        sb.append("[CallManager] addRecordingListener(");
        sb.append(identifier);
        sb.append(", ");
        sb.append(listener);
        sb.append(')');
        Logger.v(sb.toString());
        this.recordingListeners.put(identifier, listener);
    }

    public RecordingListener removeRecordingListener$calls_release(String identifier) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        StringBuilder sb = new StringBuilder();
        sb.append("[CallManager] removeRecordingListener(");
        sb.append(identifier);
        sb.append(')');
        Logger.v(sb.toString());
        RecordingListener recordingListener = (RecordingListener) this.recordingListeners.remove(identifier);

        return recordingListener;
    }

    public void removeAllRecordingListeners$calls_release() {
        // Clears every recording listener at once, without the log line that the single remove
        // writes.
        this.recordingListeners.clear();
    }

    public DirectCallInternal dial$calls_release(User currentUser, DialParams params, final DialHandler dialHandler) {
        Intrinsics.checkNotNullParameter(currentUser, "currentUser");
        Intrinsics.checkNotNullParameter(params, "params");
        StringBuilder sb = new StringBuilder();
        sb.append("[CallManager] dial(calleeId: ");
        sb.append(params.getCalleeId$calls_release());
        sb.append(')');
        Logger.v(sb.toString());
        // The call starts with no id, because the id comes from the server as part of dialing.
        final DirectCallImpl call = createDirectCall((String) null);
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        final String tempCallId = uuid;
        // Tracked under the UUID so it counts as ongoing, and stays visible to getOngoingCalls,
        // before it has an id.
        putTempCall(tempCallId, (DirectCallInternal) call);
        call.dial(currentUser, params, (DialHandler) new DialHandler() {
            public void onResult(DirectCall directCall, SendBirdException e) {
                Logger.i("[CallManager] onDialAckReceived(e: " + e + ')');
                // The temporary entry is dropped first on both success and failure, so no call
                // ever stays in both maps.
                CallManager.this.removeTempCall(tempCallId);
                // A DirectCallInternal result counts as success. It is stored in callMap under its
                // id, and putCall skips it if that id is still null.
                if (directCall instanceof DirectCallInternal) {
                    CallManager.this.putCall((DirectCallInternal) directCall);
                    SendBirdCall.runOnThreadOption(new DialCallbackTask(dialHandler, directCall));
                    return;
                }
                // Any other result, including null, is reported to the handler as a failure with
                // the given exception.
                SendBirdCall.runOnThreadOption(new DialFailureTask(dialHandler, e));
            }
        });
        // Returned at once, before the dial result arrives. The outcome reaches the caller only
        // through dialHandler.
        return call;
    }

    public void retrieveCommands$calls_release() {
        // Collects ids of ongoing calls in callMap that have a non-null id. An empty list is still
        // sent.
        List arrayList = new ArrayList();
        for (DirectCallInternal directCall : this.callMap.values()) {
            if (directCall.isOngoing()) {
                String callId = directCall.getCallId();
                if (callId != null) {
                    arrayList.add(callId);
                }
            }
        }
        this.commandSender.retrieveCommands(arrayList);
    }

    public void endAllCalls$calls_release() {
        Logger.v("[CallManager] endAllCalls() calls = " + this.callMap.size());
        List<DirectCallInternal> arrayList = new ArrayList<>(this.callMap.values());
        // The latch counts every call in the snapshot, including calls that are not ongoing and
        // count down at once below.
        final CountDownLatch countDownLatch = new CountDownLatch(arrayList.size());
        // The map is cleared before the calls are ended, so commands that arrive for these ids
        // from now on find no call.
        this.callMap.clear();
        for (DirectCallInternal directCall : arrayList) {
            if (directCall.isOngoing()) {
                // The end listener counts down once this call has finished ending, which lets the
                // await below return early.
                directCall.setEndListener(new Function1<DirectCallInternal, Unit>() {
                    public Unit invoke(DirectCallInternal directCallInternal) {
                        Intrinsics.checkNotNullParameter(directCallInternal, "it");
                        countDownLatch.countDown();
                        return Unit.INSTANCE;
                    }
                });
                directCall.end();
            } else {
                // A call that is not ongoing needs no ending, so its share of the latch is
                // released here.
                countDownLatch.countDown();
            }
        }
        try {
            // Waits at most 10 seconds and returns even if some calls never report ending. For
            // example, with 3 calls of which 2 are ongoing, one count is released at once and the
            // wait ends after the 2 end callbacks.
            countDownLatch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAlive() {
        // True while at least one call in either map is ongoing, which includes dials not yet
        // acknowledged.
        return getOngoingCallCount$calls_release() > 0;
    }

    private void putCall(DirectCallInternal call) {
        StringBuilder sb = new StringBuilder();
        sb.append("[CallManager] putCall(callId: ");
        sb.append(call.getCallId());
        sb.append(')');
        Logger.v(sb.toString());
        String callId = call.getCallId();
        // A call without an id is not stored, because callMap is keyed only by id.
        if (callId != null) {
            this.callMap.put(callId, call);
        }
    }

    private void removeCall(DirectCallInternal call) {
        StringBuilder sb = new StringBuilder();
        sb.append("[CallManager] removeCall(callId: ");
        sb.append(call.getCallId());
        sb.append(')');
        Logger.v(sb.toString());
        String callId = call.getCallId();
        if (callId != null) {
            this.callMap.remove(callId);
        }
    }

    private void putTempCall(String tempCallId, DirectCallInternal call) {
        StringBuilder sb = new StringBuilder();
        sb.append("[CallManager] putTempCall(tempCallId: ");
        sb.append(tempCallId);
        sb.append(')');
        Logger.v(sb.toString());
        // Stored only while the call has no id. A call that already has one belongs in callMap.
        if (call.getCallId() == null) {
            this.tempCallMap.put(tempCallId, call);
        }
    }

    private void removeTempCall(String tempCallId) {
        StringBuilder sb = new StringBuilder();
        sb.append("[CallManager] removeTempCall(tempCallId: ");
        sb.append(tempCallId);
        sb.append(')');
        Logger.v(sb.toString());
        // Removing an unknown UUID does nothing, so the dial callback can call this without
        // checking first.
        this.tempCallMap.remove(tempCallId);
    }

    private void onDialReceived(DialPushCommand dialPushCommand) {
        StringBuilder sb = new StringBuilder();
        sb.append("[CallManager] onDialReceived(callId: ");
        sb.append(dialPushCommand.getCallId$calls_release());
        sb.append(')');
        Logger.v(sb.toString());
        // A repeated dial push for an id already in callMap is ignored, so one incoming call is
        // never created twice.
        if (getCall$calls_release(dialPushCommand.getCallId$calls_release()) == null) {
            // The call is created with the pushed id and registered in callMap before the push is
            // handed to it.
            DirectCallInternal call = (DirectCallInternal)createDirectCall(dialPushCommand.getCallId$calls_release());
            putCall(call);
            ((DirectCallImpl) call).onDialReceived(dialPushCommand);
        }
    }

    private void onCancelReceivedWithoutCall(CancelPushCommand cancelPushCommand) {
        Logger.v("[CallManager] onCancelReceivedWithoutCall()");
        // Builds a call record for the cancelled id and registers it before handing over the
        // cancel, so later commands for this id reach it through callMap.
        DirectCallImpl createDirectCall = createDirectCall(cancelPushCommand.getCallId$calls_release());
        DirectCallInternal directCallInternal = createDirectCall;
        putCall(directCallInternal);
        createDirectCall.onCancelReceivedWithoutCall(cancelPushCommand);
    }

    private DirectCallImpl createDirectCall(String fromCallId) {
        // Every call shares this manager's context, command sender and sound manager, and takes
        // the interval values current at this moment.
        DirectCallImpl call = DirectCallImpl.Companion.createDirectCall$calls_release(this.context, this.commandSender, this.soundManager, fromCallId, this.callSummaryMeasureInterval, this.statsInterval);
        call.setInternalListener$calls_release(this.callInternalListener);
        // Counts the ongoing calls that are not on hold.
        call.setActiveCallCount$calls_release(new Function0<Integer>() {
            public Integer invoke() {
                int i = 0;
                for (DirectCall ongoingCall : CallManager.this.getOngoingCalls$calls_release()) {
                    if (!ongoingCall.isOnHold() && ++i < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
                return i;
            }
        });
        return call;
    }

    public void clearAllCalls$calls_release() {
        // Each call's listener is detached before the map is cleared. Unlike endAllCalls, no call
        // is ended here and tempCallMap is left as it is.
        for (DirectCallInternal call : this.callMap.values()) {
            call.setListener(null);
        }
        this.callMap.clear();
    }

    /**
     * Tasks run through runOnThreadOption. Call, id and exception are captured at creation, but
     * the listener map is read only when the task runs.
     */
    private static final class RecordingFailedTask implements Function0<Unit> {
        private final CallManager manager;
        private final DirectCall call;
        private final String recordingId;
        private final SendBirdException e;

        RecordingFailedTask(CallManager manager, DirectCall call, String recordingId, SendBirdException e) {
            this.manager = manager;
            this.call = call;
            this.recordingId = recordingId;
            this.e = e;
        }

        public Unit invoke() {
            // Iterates the live map, so a listener added or removed between scheduling and running
            // changes who is notified.
            for (Map.Entry<String, RecordingListener> entry : manager.recordingListeners.entrySet()) {
                entry.getValue().onRecordingFailed(call, recordingId, e);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Success counterpart of RecordingFailedTask, carrying the options and the file path of the
     * finished recording.
     */
    private static final class RecordingSucceededTask implements Function0<Unit> {
        private final CallManager manager;
        private final DirectCall call;
        private final String recordingId;
        private final RecordingOptions recordingOption;
        private final String filePath;

        RecordingSucceededTask(CallManager manager, DirectCall call, String recordingId, RecordingOptions recordingOption, String filePath) {
            this.manager = manager;
            this.call = call;
            this.recordingId = recordingId;
            this.recordingOption = recordingOption;
            this.filePath = filePath;
        }

        public Unit invoke() {
            // Every recording listener registered at run time gets the same call, id, options and
            // path.
            for (Map.Entry<String, RecordingListener> entry : manager.recordingListeners.entrySet()) {
                entry.getValue().onRecordingSucceeded(call, recordingId, recordingOption, filePath);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Success path of dial: the handler gets the registered call and a null exception.
     */
    private static final class DialCallbackTask implements Function0<Unit> {
        private final DialHandler handler;
        private final DirectCall call;

        DialCallbackTask(DialHandler handler, DirectCall call) {
            this.handler = handler;
            this.call = call;
        }

        public Unit invoke() {
            // With no handler given, nothing is called.
            if (handler == null) {
                return null;
            }
            handler.onResult(call, null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Failure path of dial: the handler gets a null call and the exception from the dial result.
     */
    private static final class DialFailureTask implements Function0<Unit> {
        private final DialHandler handler;
        private final SendBirdException e;

        DialFailureTask(DialHandler handler, SendBirdException e) {
            this.handler = handler;
            this.e = e;
        }

        public Unit invoke() {
            // With no handler given, the failure is not reported anywhere.
            if (handler == null) {
                return null;
            }
            handler.onResult(null, e);
            return Unit.INSTANCE;
        }
    }
}
