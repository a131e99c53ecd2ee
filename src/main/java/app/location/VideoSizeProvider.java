/*
 * Maps three ints to a VideoSize; NONE is a shared instance built from -1, -1 and null.
 */
package app.location;

public interface VideoSizeProvider {

    VideoSize NONE = new VideoSize(-1, -1, null);

    VideoSize getVideoSize(int first, int second, int third);
}
