package app.location;

/**
 * Options type that {@link ImageLoader} keeps as its default options.
 */
public final class DrawableOptions extends ImageOptions implements Cloneable {

  /**
   * Merges the given options into this one and returns it as DrawableOptions.
   */
  public final DrawableOptions apply(ImageOptions options) {
    return (DrawableOptions) super.mergeFrom(options);
  }

  @Override
  public final Object clone() {
    // The cast assumes copy() returns a DrawableOptions.
    return (DrawableOptions) super.copy();
  }
}
