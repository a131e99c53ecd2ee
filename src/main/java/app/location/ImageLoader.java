/*
 * Hands out ImageRequestBuilder objects for Glide loads, either as a bitmap or as a drawable from
 * a string, Uri or resource id. Each load method takes the builder from the LoaderBase request
 * method and casts it. builderFor is the factory behind these, so every builder carries this
 * loader's Glide and context. setDefaultOptions makes sure stored defaults are always
 * DrawableOptions.
 */
package app.location;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.bumptech.glide.Glide;

/**
 * Loader that hands out {@link ImageRequestBuilder}s and keeps its default options as
 * {@link DrawableOptions}.
 */
public final class ImageLoader extends LoaderBase {
  public ImageLoader(
      Glide glide,
      LoaderLifecycle lifecycle,
      LoaderTreeNode requestManagerTreeNode,
      Context context) {
    super(glide, lifecycle, requestManagerTreeNode, context);
  }

  public final ImageRequestBuilder<Bitmap> asBitmap() {
    // The cast holds because builderFor, which this loader overrides, creates every builder.
    return (ImageRequestBuilder<Bitmap>) super.bitmapRequest();
  }

  public final ImageRequestBuilder<Drawable> load(String string) {
    return (ImageRequestBuilder<Drawable>) super.requestString(string);
  }

  public final ImageRequestBuilder<Drawable> load(Uri uri) {
    return (ImageRequestBuilder<Drawable>) super.requestUri(uri);
  }

  public final ImageRequestBuilder<Drawable> load(Integer resourceId) {
    return (ImageRequestBuilder<Drawable>) super.requestResource(resourceId);
  }

  // Other option types are copied into a DrawableOptions before they are stored.
  @Override
  public final void setDefaultOptions(ImageOptions toSet) {
    if (toSet instanceof DrawableOptions) {
      super.setDefaultOptions(toSet);
    } else {
      // Copies the given options onto a fresh DrawableOptions, so the caller's object is not the
      // one stored.
      super.setDefaultOptions(new DrawableOptions().apply(toSet));
    }
  }

  @Override
  public final LoadBuilder builderFor(Class resourceClass) {
    // glide and context are the fields set by the base constructor.
    return new ImageRequestBuilder<>(glide, this, resourceClass, context);
  }}
