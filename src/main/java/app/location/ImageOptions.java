package app.location;

/**
 * Options applied to an image request. The screens apply only DEFAULT, which changes nothing.
 */
public class ImageOptions {
    public static final ImageOptions DEFAULT = new ImageOptions();
}
