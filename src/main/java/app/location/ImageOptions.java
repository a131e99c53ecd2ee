package app.location;

/**
 * Options applied to an image request. The screens apply only DEFAULT, which changes nothing.
 */
public class ImageOptions {
    public static final ImageOptions DEFAULT = new ImageOptions();

    /**
     * Takes over the values set on the given options; these options hold no values yet, so this one
     * stays as it is.
     */
    protected ImageOptions mergeFrom(ImageOptions options) {
        // Returns this same object, not a copy, so callers share it.
        return this;
    }

    /**
     * A copy of these options, of the same class; a subclass that is not Cloneable can't be copied.
     */
    protected ImageOptions copy() {
        try {
            return (ImageOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            // Rethrown unchecked, so callers of copy need no catch.
            throw new IllegalStateException(e);
        }
    }
}
