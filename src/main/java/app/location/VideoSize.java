package app.location;

/**
 * A video size (width, height) with what it was measured for; VideoSizeProvider.NONE is the size of none.
 */
public final class VideoSize {
    /**
     * The fields are final, so a size never changes once built.
     */
    final int width;
    final int height;
    final Object source;

    VideoSize(int width, int height, Object source) {
        this.width = width;
        this.height = height;
        this.source = source;
    }
}
