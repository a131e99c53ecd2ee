/*
 * Lists the two room kinds, each with the lowercase string used for it, and maps such strings back
 * to a kind.
 */
package com.sendbird.calls;

import kotlin.jvm.internal.Intrinsics;

public enum RoomType {
    LARGE_ROOM_FOR_AUDIO_ONLY("large_room_for_audio_only"),
    SMALL_ROOM_FOR_VIDEO("small_room_for_video");

    public static final Companion Companion;

    private final String asString;

    RoomType(String value) { this.asString = value; }

    static {
        Companion = new Companion();
    }

    public final String getAsString()
    {
        return this.asString;
    }

    /**
     * Delegates to the companion, so both entry points give the same result.
     */
    public final static RoomType from(final String value) {
        return Companion.from(value);
    }

    public static final class Companion {

        private Companion() {}

        public final RoomType from(final String value)
        {
            RoomType ret;
            // Intrinsics.areEqual handles null without throwing, so a null value reaches the else
            // branch.
            if (Intrinsics.areEqual(value, "large_room_for_audio_only")) {
                ret = LARGE_ROOM_FOR_AUDIO_ONLY;
            } else {
                // Any other value falls back to SMALL_ROOM_FOR_VIDEO.
                Intrinsics.areEqual(value, "small_room_for_video");
                ret = SMALL_ROOM_FOR_VIDEO;
            }
            return ret;
        }
    }

}
