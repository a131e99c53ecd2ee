/*
 * Holds video frame sizes as immutable width/height pairs. The static initializer builds four
 * presets once, and the Companion getters hand out those shared instances.
 * customResolution$calls_release wraps any width and height without checking them. toString prints
 * both values.
 */
package com.sendbird.calls.internal.pc;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Resolution {
    /**
     * Single holder for the preset getters and the custom factory, created with a null marker.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * The only preset that is also a public field; the other three are reached only through the
     * Companion getters.
     */
    public static final Resolution RESOLUTION_720P;
    private static final Resolution RESOLUTION_540P;
    private static final Resolution RESOLUTION_480P;
    private static final Resolution RESOLUTION_360P;
    private final int width;
    private final int height;

    private Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    @Override
    public final String toString() {
        return "Resolution(width=" + this.width + ", height=" + this.height + ')';
    }

    // Marker-parameter constructor used by the companion factory.
    public Resolution(int width, int height, DefaultConstructorMarker marker) {
        this(width, height);
    }

    static {
        RESOLUTION_720P = new Resolution(1280, 720, (DefaultConstructorMarker)null);
        RESOLUTION_540P = new Resolution(960, 540, (DefaultConstructorMarker)null);
        RESOLUTION_480P = new Resolution(848, 480, (DefaultConstructorMarker)null);
        RESOLUTION_360P = new Resolution(640, 360, (DefaultConstructorMarker)null);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Resolution getRESOLUTION_720P() {
            return Resolution.RESOLUTION_720P;
        }

        public final Resolution getRESOLUTION_540P() {
            return Resolution.RESOLUTION_540P;
        }

        public final Resolution getRESOLUTION_480P() {
            return Resolution.RESOLUTION_480P;
        }

        public final Resolution getRESOLUTION_360P() {
            return Resolution.RESOLUTION_360P;
        }

        /**
         * No range check is made: customResolution$calls_release(0, -1) yields
         * "Resolution(width=0, height=-1)".
         */
        public static Resolution customResolution$calls_release(int width, int height) {
            return new Resolution(width, height, (DefaultConstructorMarker)null);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
