/*
 * Serves as the static entry point of a calling SDK: init builds one shared SendBirdCallMain for
 * an app id, and most other operations log their arguments, fetch that object through
 * getInstance$calls_release and forward the call to it. Options keeps process-wide static
 * settings: the callback thread, ringing and connection timeouts, per-event sound resources and
 * the audio source. The rest of the SDK reads these through the $calls_release accessors.
 * runOnThreadOption sends callbacks either to the main looper or to a handler the caller supplies,
 * depending on the chosen ThreadOption. init must succeed before any forwarding call, because
 * getInstance$calls_release throws until it does.
 */
package com.sendbird.calls;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import com.sendbird.calls.handler.AuthenticateHandler;
import com.sendbird.calls.handler.CompletionHandler;
import com.sendbird.calls.handler.CustomItemsHandler;
import com.sendbird.calls.handler.DialHandler;
import com.sendbird.calls.handler.RecordingListener;
import com.sendbird.calls.handler.RoomHandler;
import com.sendbird.calls.handler.SendBirdCallListener;
import com.sendbird.calls.internal.SendBirdCallMain;
import com.sendbird.calls.internal.util.ExtensionsKt;
import com.sendbird.calls.internal.util.Logger;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

public final class SendBirdCall {
    /**
     * Singleton used for the instance methods getInstance$calls_release and
     * clearAllCalls$calls_release; getInstance$calls_release locks this object while it reads
     * _instance.
     */
    public static final SendBirdCall INSTANCE = new SendBirdCall();

    /**
     * Null until the first successful init; a later init with another app id reinitializes this
     * same object in place rather than replacing it.
     */
    private static SendBirdCallMain _instance;
    public static final String VERSION = "1.10.7";

    /**
     * Keys of Options.soundResIdMap, naming the call events that can be given a sound resource.
     */
    public enum SoundType {
        DIALING,
        RINGING,
        RECONNECTING,
        RECONNECTED
    }

    private SendBirdCall() {}

    /**
     * Values accepted by setLoggerLevel, each mapped to one Logger.LogLevel; any other integer is
     * ignored there.
     */
    public static final int LOGGER_NONE = 0;
    public static final int LOGGER_ERROR = 1;
    public static final int LOGGER_WARNING = 2;
    public static final int LOGGER_INFO = 3;

    /**
     * Empty until init succeeds; it is passed to every authenticate call and compared in init to
     * detect a switch to another app id.
     */
    private static String applicationId = "";

    /**
     * Bound to the main looper when the class loads, so runOnUIThread can post from any thread.
     */
    private static final Handler uiThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds static settings that apply to the whole process; the public static setters validate
     * their input, while the $calls_release accessors store values as given.
     */
    public static final class Options {
        public static final Options INSTANCE = new Options();

        public enum ThreadOption {
            UI_THREAD,
            HANDLER
        }

        /**
         * Defaults to UI_THREAD, so callbacks go to the main thread until setThreadOption chooses
         * HANDLER.
         */
        private static ThreadOption threadOption = ThreadOption.UI_THREAD;
        /**
         * Written only when setThreadOption receives HANDLER; switching back to UI_THREAD leaves
         * the old handler stored, but runOnThreadOption ignores it then.
         */
        private static Handler handlerForThreadOption;
        /**
         * Defaults to 60; setRingingTimeout keeps it positive, but the internal setter accepts any
         * value.
         */
        private static int ringingTimeoutSec = 60;
        /**
         * Public and mutable, so a direct write skips the positive check in
         * setCallConnectionTimeout.
         */
        public static int callConnectionTimeoutSec = 60;
        /**
         * Concurrent map, so sounds can be added or removed from any thread; each SoundType holds
         * at most one resource id.
         */
        public static ConcurrentHashMap<SoundType, Integer> soundResIdMap = new ConcurrentHashMap<>();
        /**
         * Defaults to false until setDirectCallDialingSoundOnWhenSilentOrVibrateMode changes it.
         */
        public static boolean dialingSoundOnWhenSilentOrVibrateMode;
        /**
         * Starts as VOICE_COMMUNICATION; the public setter accepts only values from DEFAULT to
         * UNPROCESSED.
         */
        public static int preferredAudioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;

        private Options() {}

        /**
         * Internal accessors from here to setPreferredAudioSource$calls_release read or write the
         * static fields directly, with no range or null checks.
         */
        public final ThreadOption getThreadOption$calls_release() {
            return threadOption;
        }

        public final void setThreadOption$calls_release(ThreadOption threadOption) {
            Options.threadOption = threadOption;
        }

        public final Handler getHandlerForThreadOption$calls_release() {
            return handlerForThreadOption;
        }

        public final void setHandlerForThreadOption$calls_release(Handler handlerForThreadOption) {
            Options.handlerForThreadOption = handlerForThreadOption;
        }

        public final int getRingingTimeoutSec$calls_release() {
            return ringingTimeoutSec;
        }

        public final void setRingingTimeoutSec$calls_release(int ringingTimeoutSec) {
            Options.ringingTimeoutSec = ringingTimeoutSec;
        }

        public final int getCallConnectionTimeoutSec$calls_release() {
            return callConnectionTimeoutSec;
        }

        public final void setCallConnectionTimeoutSec$calls_release(int callConnectionTimeoutSec) {
            Options.callConnectionTimeoutSec = callConnectionTimeoutSec;
        }

        public final ConcurrentHashMap<SoundType, Integer> getSoundResIdMap$calls_release() {
            return soundResIdMap;
        }

        public final void setSoundResIdMap$calls_release(ConcurrentHashMap<SoundType, Integer> soundResIdMap) {
            Options.soundResIdMap = soundResIdMap;
        }

        public final boolean getDialingSoundOnWhenSilentOrVibrateMode$calls_release() {
            return dialingSoundOnWhenSilentOrVibrateMode;
        }

        public final void setDialingSoundOnWhenSilentOrVibrateMode$calls_release(boolean dialingSoundOnWhenSilentOrVibrateMode) {
            Options.dialingSoundOnWhenSilentOrVibrateMode = dialingSoundOnWhenSilentOrVibrateMode;
        }

        public final int getPreferredAudioSource$calls_release() {
            return preferredAudioSource;
        }

        public final void setPreferredAudioSource$calls_release(int preferredAudioSource) {
            Options.preferredAudioSource = preferredAudioSource;
        }

        /**
         * Logs first, then validates; a rejected value, for example one below DEFAULT such as -1,
         * only logs a warning and keeps the previous source.
         */
        public static final void setPreferredAudioSource(int preferredAudioSource) {
            Logger.i("[SendBirdCall] setPreferredAudioSource(audioSource: " + preferredAudioSource + ')');

            // Only the MediaRecorder.AudioSource values from DEFAULT to UNPROCESSED are accepted
            if (preferredAudioSource < MediaRecorder.AudioSource.DEFAULT
                    || preferredAudioSource > MediaRecorder.AudioSource.UNPROCESSED) {
                Logger.w("[SendBirdCall] setPreferredAudioSource(audioSource: " + preferredAudioSource + ") failed due to an invalid parameter.");
                return;
            }

            Options.preferredAudioSource = preferredAudioSource;
        }

        /**
         * The handler argument is stored only for HANDLER; with UI_THREAD it is ignored. Choosing
         * HANDLER with a null handler makes runOnThreadOption skip callbacks instead of running
         * them.
         */
        public static final void setThreadOption(ThreadOption threadOption, Handler handler) {
            Logger.i("[SendBirdCall] setThreadOption(threadOption: " + threadOption + ", handler: " + handler + ')');

            Options.threadOption = threadOption;
            if (threadOption == ThreadOption.HANDLER) {
                handlerForThreadOption = handler;
            }
        }

        /**
         * Zero or negative input is ignored without a warning; for example, setRingingTimeout(0)
         * leaves the default of 60 in place.
         */
        public static final void setRingingTimeout(int ringingTimeoutSec) {
            Logger.i("[SendBirdCall] setRingingTimeout(timeout: " + ringingTimeoutSec + ')');

            if (ringingTimeoutSec > 0) {
                Options.ringingTimeoutSec = ringingTimeoutSec;
            }
        }

        /**
         * Same rule as setRingingTimeout: only values above zero replace the stored timeout, and
         * anything else is silently dropped.
         */
        public static final void setCallConnectionTimeout(int callConnectionTimeoutSec) {
            Logger.i("[SendBirdCall] setCallConnectionTimeout(timeout: " + callConnectionTimeoutSec + ')');

            if (callConnectionTimeoutSec > 0) {
                Options.callConnectionTimeoutSec = callConnectionTimeoutSec;
            }
        }

        /**
         * put replaces any resource id already mapped to this SoundType, so the last call for a
         * type wins.
         */
        public static final void addDirectCallSound(SoundType soundType, int resId) {
            Logger.i("[SendBirdCall] addDirectCallSound(soundType: " + soundType + ", resId: " + resId + ')');

            soundResIdMap.put(soundType, resId);
        }

        /**
         * Removing a type that was never added leaves the map unchanged.
         */
        public static final void removeDirectCallSound(SoundType soundType) {
            Logger.i("[SendBirdCall] removeDirectCallSound(soundType: " + soundType + ')');

            soundResIdMap.remove(soundType);
        }

        /**
         * No validation is needed here; the flag is stored as given and read through its
         * $calls_release getter.
         */
        public static final void setDirectCallDialingSoundOnWhenSilentOrVibrateMode(boolean dialingSoundOnWhenSilentOrVibrateMode) {
            Logger.i("[SendBirdCall] setDirectCallDialingSoundOnWhenSilentOrVibrateMode(enabled: " + dialingSoundOnWhenSilentOrVibrateMode + ')');

            Options.dialingSoundOnWhenSilentOrVibrateMode = dialingSoundOnWhenSilentOrVibrateMode;
        }
    }

    /**
     * Reads the thread option each time it is called, so a change through setThreadOption affects
     * only later dispatches. With HANDLER and no stored handler, the runnable is never run and
     * nothing is logged.
     */
    public static final void runOnThreadOption(Function0 runnable) {
        final Options.ThreadOption threadOption = Options.INSTANCE.getThreadOption$calls_release();

        switch (threadOption) {
            case UI_THREAD:
                runOnUIThread(runnable);
                break;
            case HANDLER:
                final Handler handler = Options.INSTANCE.getHandlerForThreadOption$calls_release();
                if (handler != null) {
                    // The lambda adapts Function0 to the Runnable that Handler.post expects; the
                    // value returned by invoke is discarded.
                    handler.post(() -> runnable.invoke());
                }
                break;
        }
    }

    /**
     * Adapts a plain Runnable to Function0. The Unit return only satisfies the Function0
     * signature.
     */
    public static final void runOnThreadOption(final Runnable runnable) {
        runOnThreadOption(new Function0() {
            @Override
            public Object invoke() {
                runnable.run();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Always posts, even when already on the main thread, so the runnable runs after the current
     * message finishes rather than inline.
     */
    public static final void runOnUIThread(Function0 runnable) {
        uiThreadHandler.post(() -> runnable.invoke());
    }

    /**
     * Logs an error and throws the init runtime exception from SendBirdException when init has not
     * succeeded; otherwise it returns the shared instance.
     */
    public final SendBirdCallMain getInstance$calls_release() {
        synchronized (SendBirdCall.this) {
            if (_instance == null) {
                Logger.e("[SendBirdCall] SendBirdCall instance hasn't been initialized. Try init().");
                throw SendBirdException.Companion.getInitRuntimeException$calls_release();
            }

            return _instance;
        }
    }

    public static final String getSdkVersion() {
        return VERSION;
    }

    /**
     * The log line is written before the level changes, so the old level filters it; an unknown
     * value such as 4 leaves the level unchanged.
     */
    public static final void setLoggerLevel(int level) {
        Logger.i("[SendBirdCall] setLoggerLevel(level: " + level + ')');
        if (level == LOGGER_NONE) {
            Logger.INSTANCE.setLevel$calls_release(Logger.LogLevel.NONE);
        } else if (level == LOGGER_ERROR) {
            Logger.INSTANCE.setLevel$calls_release(Logger.LogLevel.ERROR);
        } else if (level == LOGGER_WARNING) {
            Logger.INSTANCE.setLevel$calls_release(Logger.LogLevel.WARNING);
        } else if (level == LOGGER_INFO) {
            Logger.INSTANCE.setLevel$calls_release(Logger.LogLevel.INFO);
        }
    }

    /**
     * Returns false for an empty app id and changes nothing. The first valid call creates the
     * shared instance, and repeating it with the same id does nothing else and returns true. A
     * different id reinitializes the existing instance; the context is used only when an instance
     * is created or reinitialized.
     */
    public static final synchronized boolean init(Context context, String appId) {
        Logger.i("[SendBirdCall] init(appId: " + appId + ')');

        if (appId.length() == 0) {
            Logger.e("[SendBirdCall] init() failed.");
            return false;
        }

        Logger.v("[SendBirdCall] init() _instance: " + _instance + ", applicationId: " + applicationId + ", appId: " + appId);

        // Setting applicationId together with the new instance makes the comparison below equal on
        // a first call, so a fresh instance is never reinitialized right away.
        if (_instance == null) {
            applicationId = appId;
            _instance = new SendBirdCallMain(context, appId);
        }

        // Switching to another app id: re-initialize and re-register the existing listeners
        if (!applicationId.equals(appId)) {
            // Local copy of the static field so the calls below all act on one object.
            final SendBirdCallMain _instance_local = _instance;
            if (_instance_local != null) {
                // The listeners are taken before deauthenticate and reinit so they can be added
                // again afterwards under their original identifiers.
                Map<String, SendBirdCallListener> oldListeners = _instance_local.getSendBirdCallListeners$calls_release();
                // Updated before reinit, so getApplicationId and later authenticate calls already
                // report the new id.
                applicationId = appId;
                // The previous user is signed out with no completion handler, so the result of
                // that sign-out is not reported to the caller.
                _instance_local.deauthenticate$calls_release(null);
                _instance_local.init$calls_release(context, appId);
                // Only SendBirdCallListener entries are carried over; recording listeners are not
                // read here.
                for (Map.Entry<String, SendBirdCallListener> entry : oldListeners.entrySet()) {
                    _instance_local.addListener$calls_release(entry.getKey(), entry.getValue());
                }
            }
        }

        // Reached for every non-empty app id, whether the instance was created, reused or
        // reinitialized.
        return true;
    }

    /**
     * The app id comes from the value stored by init, not from params, so authentication targets
     * whichever app was last given to init.
     */
    public static final void authenticate(AuthenticateParams params, AuthenticateHandler handler) {
        Logger.i("[SendBirdCall] authenticate(userId: " + params.getUserId$calls_release() + ')');

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return;
        }

        instance.authenticate$calls_release(applicationId, params, handler);
    }

    /**
     * Forwards the handler unchanged; the result is reported only through that handler.
     */
    public static final void deauthenticate(CompletionHandler handler) {
        Logger.i("[SendBirdCall] deauthenticate()");

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return;
        }

        instance.deauthenticate$calls_release(handler);
    }

    /**
     * Returns whatever the shared instance holds as the current user, which can be null.
     */
    public static final User getCurrentUser() {
        Logger.i("[SendBirdCall] getCurrentUser()");

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return null;
        }

        return instance.getCurrentUser();
    }

    /**
     * The token is logged through toPushTokenLogFormat instead of being written raw; unique and
     * the handler are passed through unchanged.
     */
    public static final void registerPushToken(String pushToken, boolean unique, CompletionHandler handler) {
        Logger.i("[SendBirdCall] registerPushToken(" + ExtensionsKt.toPushTokenLogFormat(pushToken) + ", unique: " + unique + ')');

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return;
        }

        instance.registerPushToken$calls_release(pushToken, unique, handler);
    }

    /**
     * Like registerPushToken, only the formatted token is logged before the token and handler are
     * forwarded.
     */
    public static final void unregisterPushToken(String pushToken, CompletionHandler handler) {
        Logger.i("[SendBirdCall] unregisterPushToken(" + ExtensionsKt.toPushTokenLogFormat(pushToken) + ')');

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return;
        }

        instance.unregisterPushToken$calls_release(pushToken, handler);
    }

    /**
     * Takes no token; only the completion handler is forwarded.
     */
    public static final void unregisterAllPushTokens(CompletionHandler handler) {
        Logger.i("[SendBirdCall] unregisterAllPushTokens()");

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return;
        }

        instance.unregisterAllPushTokens$calls_release(handler);
    }

    /**
     * Listeners are keyed by identifier; init keeps these registrations when it switches the app
     * id.
     */
    public static final void addListener(String identifier, SendBirdCallListener listener) {
        Logger.i("[SendBirdCall] addListener(" + identifier + ')');

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return;
        }

        instance.addListener$calls_release(identifier, listener);
    }

    /**
     * Returns the listener the shared instance removed for that identifier, which can be null.
     */
    public static final SendBirdCallListener removeListener(String identifier) {
        Logger.i("[SendBirdCall] removeListener(" + identifier + ')');

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return null;
        }

        return instance.removeListener$calls_release(identifier);
    }

    /**
     * Forwards to removeAllListener$calls_release, the internal name for this operation.
     */
    public static final void removeAllListeners() {
        Logger.i("[SendBirdCall] removeAllListeners()");

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return;
        }

        instance.removeAllListener$calls_release();
    }

    /**
     * Recording listeners are kept apart from SendBirdCallListener and are not carried over when
     * init switches the app id.
     */
    public static final void addRecordingListener(String identifier, RecordingListener listener) {
        Logger.i("[SendBirdCall] addRecordingListener(" + identifier);

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return;
        }

        instance.addRecordingListener$calls_release(identifier, listener);
    }

    /**
     * Returns the removed recording listener as reported by the shared instance.
     */
    public static final RecordingListener removeRecordingListener(String identifier) {
        Logger.i("[SendBirdCall] removeRecordingListener(" + identifier + ')');

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return null;
        }

        return instance.removeRecordingListener$calls_release(identifier);
    }

    /**
     * Clears only recording listeners; SendBirdCallListener registrations are untouched.
     */
    public static final void removeAllRecordingListeners() {
        Logger.i("[SendBirdCall] removeAllRecordingListeners()");

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return;
        }

        instance.removeAllRecordingListeners$calls_release();
    }

    /**
     * Returns the DirectCall built by the shared instance right away; the handler receives the
     * later outcome.
     */
    public static final DirectCall dial(DialParams params, DialHandler handler) {
        Logger.i("[SendBirdCall] dial()");

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return null;
        }

        return instance.dial$calls_release(params, handler);
    }

    /**
     * Passes the push data on and returns the shared instance's answer as to whether it handled
     * the data.
     */
    public static final boolean handleFirebaseMessageData(Map<String, String> data) {
        Logger.i("[SendBirdCall] handleFirebaseMessageData()");

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return false;
        }

        return instance.handleFirebaseMessageData$calls_release(data);
    }

    /**
     * Same pattern as handleFirebaseMessageData, for a webhook payload given as a string.
     */
    public static final boolean handleWebhookCommand(String payload) {
        Logger.i("[SendBirdCall] handleWebhookCommand()");

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return false;
        }

        return instance.handleWebhookCommand$calls_release(payload);
    }

    /**
     * Looks up a call by id in the shared instance and returns its result, which can be null.
     */
    public static final DirectCall getCall(String callId) {
        Logger.i("[SendBirdCall] getCall(callId: " + callId + ')');

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return null;
        }

        return instance.getCall$calls_release(callId);
    }

    /**
     * Never returns null: a null query from the shared instance is turned into the init runtime
     * exception.
     */
    public static final DirectCallLogListQuery createDirectCallLogListQuery(DirectCallLogListQuery.Params params) {
        Logger.i("[SendBirdCall] createDirectCallLogListQuery()");

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            throw SendBirdException.Companion.getInitRuntimeException$calls_release();
        }

        final DirectCallLogListQuery query = instance.createDirectCallLogListQuery$calls_release(params);
        if (query == null) {
            throw SendBirdException.Companion.getInitRuntimeException$calls_release();
        }

        return query;
    }

    /**
     * The map and handler go through unchanged; the whole map appears in the info log.
     */
    public static final void updateCustomItems(String callId, Map<String, String> customItems, CustomItemsHandler handler) {
        Logger.i("[SendBirdCall] updateCustomItems(callId: " + callId + ", customItems: " + customItems + ", handler: " + handler + ')');

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return;
        }

        instance.updateCustomItems$calls_release(callId, customItems, handler);
    }

    /**
     * Only the listed keys are forwarded for deletion; the key set is logged in full.
     */
    public static final void deleteCustomItems(String callId, Set<String> customItemKeys, CustomItemsHandler handler) {
        Logger.i("[SendBirdCall] deleteCustomItems(callId: " + callId + ", customItemKeys: " + customItemKeys + ", handler: " + handler + ')');

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return;
        }

        instance.deleteCustomItems$calls_release(callId, customItemKeys, handler);
    }

    /**
     * Sends no keys, leaving it to the shared instance to clear every custom item of the call.
     */
    public static final void deleteAllCustomItems(String callId, CustomItemsHandler handler) {
        Logger.i("[SendBirdCall] deleteAllCustomItems(callId: " + callId + ", handler: " + handler + ')');

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return;
        }

        instance.deleteAllCustomItems$calls_release(callId, handler);
    }

    /**
     * Returns the shared instance's count directly.
     */
    public static final int getOngoingCallCount() {
        Logger.i("[SendBirdCall] getOngoingCallCount()");

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return 0;
        }

        return instance.getOngoingCallCount$calls_release();
    }

    /**
     * Never returns null: a null list from the shared instance becomes an immutable empty list.
     */
    public static final List<DirectCall> getOngoingCalls() {
        Logger.i("[SendBirdCall] getOngoingCalls()");

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return Collections.emptyList();
        }

        final List<DirectCall> ongoingCalls = instance.getOngoingCalls$calls_release();
        return ongoingCalls != null ? ongoingCalls : Collections.emptyList();
    }

    /**
     * Returns the empty string before any successful init; no initialization check is made here.
     */
    public static final String getApplicationId() {
        return applicationId;
    }

    /**
     * Result goes only to the handler; nothing is returned.
     */
    public static final void createRoom(RoomParams params, RoomHandler handler) {
        Logger.i("[SendBirdCall] createRoom(params: " + params + ')');

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return;
        }

        instance.createRoom$calls_release(params, handler);
    }

    /**
     * Answers at once with whatever the shared instance returns for the id, unlike fetchRoomById,
     * which reports through a handler.
     */
    public static final Room getCachedRoomById(String roomId) {
        Logger.i("[SendBirdCall] getCachedRoomById(roomId: " + roomId + ')');

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return null;
        }

        return instance.getCachedRoomById$calls_release(roomId);
    }

    /**
     * Asynchronous counterpart of getCachedRoomById, delivering the room through the handler.
     */
    public static final void fetchRoomById(String roomId, RoomHandler handler) {
        Logger.i("[SendBirdCall] fetchRoomById(roomId: " + roomId + ')');

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return;
        }

        instance.fetchRoomById$calls_release(roomId, handler);
    }

    /**
     * Never returns null: a null query from the shared instance is turned into the init runtime
     * exception.
     */
    public static final RoomListQuery createRoomListQuery(RoomListQuery.Params params) {
        Logger.i("[SendBirdCall] createRoomListQuery(params: " + params + ')');

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            throw SendBirdException.Companion.getInitRuntimeException$calls_release();
        }

        final RoomListQuery query = instance.createRoomListQuery$calls_release(params);
        if (query == null) {
            throw SendBirdException.Companion.getInitRuntimeException$calls_release();
        }

        return query;
    }

    /**
     * Returns the invitation the shared instance holds for the id, which can be null.
     */
    public static final RoomInvitation getRoomInvitation(String roomInvitationId) {
        Logger.i("[SendBirdCall] getRoomInvitation(roomInvitationId: " + roomInvitationId + ')');

        final SendBirdCallMain instance = INSTANCE.getInstance$calls_release();
        if (instance == null) {
            return null;
        }

        return instance.getRoomInvitation$calls_release(roomInvitationId);
    }

    /**
     * Instance method reached through INSTANCE; like the static forwarders, it throws through
     * getInstance$calls_release before init succeeds.
     */
    public final void clearAllCalls$calls_release() {
        final SendBirdCallMain instance = getInstance$calls_release();
        if (instance == null) {
            return;
        }

        instance.clearAllCalls$calls_release();
    }
}
