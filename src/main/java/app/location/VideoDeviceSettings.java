/*
 * Immutable set of ids, counters and optional times, validated when constructed. The with methods
 * return new instances that change a few fields and pass the rest through, so every copy runs the
 * same checks.
 */
package app.location;

final class VideoDeviceSettings {

    final String appId;

    final String appInstanceId;

    final long sessionStart;

    final long sessionId;

    final long timeout;

    final long lastEventTime;

    final long eventCount;

    final Long lastEventId;

    final Long startTime;

    final Long endTime;

    final Boolean enabled;

    final VideoDeviceSettings withTimes(Long startTime, Long endTime, Boolean enabled) {
        // Only true survives: false is stored as null, so enabled holds either TRUE or null.
        Boolean resolvedEnabled = enabled != null && !enabled ? null : enabled;
        return new VideoDeviceSettings(appId, appInstanceId, sessionStart, sessionId, timeout, lastEventTime, eventCount, lastEventId, startTime, endTime, resolvedEnabled);
    }

    final VideoDeviceSettings withEvent(long sessionId, long timeout) {
        // The first argument becomes eventCount and the second, boxed, becomes lastEventId, while
        // the sessionId and timeout fields keep their values. A negative first argument fails the
        // eventCount check.
        return new VideoDeviceSettings(appId, appInstanceId, sessionStart, this.sessionId, this.timeout, lastEventTime, sessionId, Long.valueOf(timeout), startTime, endTime, enabled);
    }

    final VideoDeviceSettings withLastEventTime(long lastEventTime) {
        return new VideoDeviceSettings(appId, appInstanceId, sessionStart, sessionId, timeout, lastEventTime, eventCount, lastEventId, startTime, endTime, enabled);
    }

    VideoDeviceSettings(String appId, String appInstanceId, long sessionStart, long sessionId, long timeout, long lastEventTime, Long eventCount, Long lastEventId, Long startTime, Boolean enabled) {
        // Only appId, appInstanceId and the timeout argument are used: timeout is stored as
        // lastEventTime, and every other field becomes 0 or null.
        this(appId, appInstanceId, 0L, 0L, 0L, timeout, 0L, null, null, null, null);
    }

    VideoDeviceSettings(String appId, String appInstanceId, long sessionStart, long sessionId, long timeout, long lastEventTime, long eventCount, Long lastEventId, Long startTime, Long endTime, Boolean playDecrypted) {
        // Both ids must pass requireNonEmpty, and sessionStart, sessionId, timeout and eventCount
        // must be non-negative before any field is set; lastEventTime and the boxed fields are not
        // checked.
        Checks.requireNonEmpty(appId);
        Checks.requireNonEmpty(appInstanceId);
        Checks.requireArgument(sessionStart >= 0);
        Checks.requireArgument(sessionId >= 0);
        Checks.requireArgument(timeout >= 0);
        Checks.requireArgument(eventCount >= 0);
        this.appId = appId;
        this.appInstanceId = appInstanceId;
        this.sessionStart = sessionStart;
        this.sessionId = sessionId;
        this.timeout = timeout;
        this.lastEventTime = lastEventTime;
        this.eventCount = eventCount;
        this.lastEventId = lastEventId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = playDecrypted;
    }
}
