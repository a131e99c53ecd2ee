/*
 * Chainable request builder for a single image load. Every option and source method calls the
 * LoadBuilder or BaseOptions version and casts the result back to this type. Callers can therefore
 * keep chaining calls such as size, circle and callback without losing the subtype. copy, clone
 * and copyBuilder all make new builders through copyBuilder. mergeFrom is routed to applyOptions.
 */
package app.location;

import android.content.Context;
import android.net.Uri;
import com.bumptech.glide.Glide;

/**
 * Request builder handed out by {@link ImageLoader}; its methods return this type.
 *
 * @param <TranscodeType> The type of resource this request loads.
 */
public final class ImageRequestBuilder<TranscodeType> extends LoadBuilder
    implements Cloneable {
  /**
   * Package-private because ImageLoader.builderFor is the place that creates builders.
   */
  ImageRequestBuilder(
      Glide glide,
      LoaderBase requestManager,
      Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }


  /**
   * The signature joins the request's identity, so changing it makes the load a different request.
   */
  public final ImageRequestBuilder<TranscodeType> signature(KeepName fullSignature) {
    return (ImageRequestBuilder<TranscodeType>) super.withSignature(fullSignature);
  }

  public final ImageRequestBuilder<TranscodeType> resource(int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.withResource(resourceId);
  }

  /**
   * Sets the resource id to use as the fallback image.
   */
  public final ImageRequestBuilder<TranscodeType> fallbackResource(int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.withFallbackResource(resourceId);
  }

  /**
   * Width and height are passed unchanged to withSize; no range check is done here.
   */
  public final ImageRequestBuilder<TranscodeType> size(int width, int height) {
    return (ImageRequestBuilder<TranscodeType>) super.withSize(width, height);
  }

  /**
   * Applies the base circle preset.
   */
  public final ImageRequestBuilder<TranscodeType> circle() {
    return (ImageRequestBuilder<TranscodeType>) super.presetCircle();
  }

  /**
   * setCallback replaces the callback, while addCallback, further down, adds one.
   */
  public final ImageRequestBuilder<TranscodeType> callback(
      LoadCallback<TranscodeType> callback) {
    return (ImageRequestBuilder<TranscodeType>) super.setCallback(callback);
  }

  /**
   * Sets a string as the source model through fromString.
   */
  public final ImageRequestBuilder<TranscodeType> loadString(String string) {
    return (ImageRequestBuilder<TranscodeType>) super.fromString(string);
  }

  @Override
  public final LoadBuilder addCallback(LoadCallback callback) {
    // The cast is safe only while the base methods return the same builder instance.
    return (ImageRequestBuilder<TranscodeType>) super.addCallback(callback);
  }

  @Override
  public final LoadBuilder applyOptions(BaseOptions options) {
    return (ImageRequestBuilder<TranscodeType>) super.applyOptions(options);
  }

  @Override
  public final BaseOptions mergeFrom(BaseOptions options) {
    // Calls applyOptions, not super.mergeFrom, so merging options into a builder follows the
    // builder's option path.
    return (ImageRequestBuilder<TranscodeType>) super.applyOptions(options);
  }

  @Override
  public final BaseOptions presetFit() {
    return (ImageRequestBuilder<TranscodeType>) super.presetFit();
  }

  @Override
  public final BaseOptions presetCrop() {
    return (ImageRequestBuilder<TranscodeType>) super.presetCrop();
  }

  @Override
  public final LoadBuilder copyBuilder() {
    return (ImageRequestBuilder<TranscodeType>) super.copyBuilder();
  }

  @Override
  public final BaseOptions copy() {
    // Goes through copyBuilder so the copy is a full builder with its source and callbacks, not
    // only an options object.
    return (ImageRequestBuilder<TranscodeType>) super.copyBuilder();
  }

  @Override
  public final Object clone() {
    // Same as copy; cloning does not rely on Object.clone.
    return (ImageRequestBuilder<TranscodeType>) super.copyBuilder();
  }

  @Override
  public final BaseOptions withResourceClass(Class transcodeClass) {
    return (ImageRequestBuilder<TranscodeType>) super.withResourceClass(transcodeClass);
  }

  @Override
  public final BaseOptions withSignature(KeepName signature) {
    return (ImageRequestBuilder<TranscodeType>) super.withSignature(signature);
  }

  @Override
  public final BaseOptions presetCircle() {
    return (ImageRequestBuilder<TranscodeType>) super.presetCircle();
  }

  @Override
  public final BaseOptions withRestriction(LocationRestriction restriction) {
    // Passes the LocationRestriction to the base builder.
    return (ImageRequestBuilder<TranscodeType>) super.withRestriction(restriction);
  }

  @Override
  public final BaseOptions withFallbackResource(int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.withFallbackResource(resourceId);
  }

  @Override
  public final LoadBuilder setCallback(LoadCallback callback) {
    return (ImageRequestBuilder<TranscodeType>) super.setCallback(callback);
  }

  @Override
  public final LoadBuilder fromUri(Uri uri) {
    return (ImageRequestBuilder<TranscodeType>) super.fromUri(uri);
  }

  @Override
  public final LoadBuilder fromResource(Integer resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.fromResource(resourceId);
  }

  @Override
  public final LoadBuilder fromModel(Object model) {
    // Accepts any model object; the other from methods are typed forms of a source.
    return (ImageRequestBuilder<TranscodeType>) super.fromModel(model);
  }

  @Override
  public final LoadBuilder fromString(String string) {
    return (ImageRequestBuilder<TranscodeType>) super.fromString(string);
  }

  @Override
  public final BaseOptions presetInside() {
    return (ImageRequestBuilder<TranscodeType>) super.presetInside();
  }

  @Override
  public final BaseOptions presetCenter() {
    return (ImageRequestBuilder<TranscodeType>) super.presetCenter();
  }

  @Override
  public final BaseOptions presetNoAnimation() {
    return (ImageRequestBuilder<TranscodeType>) super.presetNoAnimation();
  }

  @Override
  public final BaseOptions presetNoTransform() {
    return (ImageRequestBuilder<TranscodeType>) super.presetNoTransform();
  }

  @Override
  public final BaseOptions withSize(int width, int height) {
    return (ImageRequestBuilder<TranscodeType>) super.withSize(width, height);
  }

  @Override
  public final BaseOptions withResource(int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.withResource(resourceId);
  }

  @Override
  public final BaseOptions withTransform(OptionTransform transform) {
    return (ImageRequestBuilder<TranscodeType>) super.withTransform(transform);
  }

  @Override
  public final BaseOptions withOption(OptionKey key, Object value) {
    // Sets one keyed option value; a later call with the same key goes to the base withOption
    // again.
    return (ImageRequestBuilder<TranscodeType>) super.withOption(key, value);
  }

  @Override
  public final BaseOptions withPolicy(OptionPolicy policy) {
    return (ImageRequestBuilder<TranscodeType>) super.withPolicy(policy);
  }

  @Override
  public final BaseOptions withScale(float scale) {
    return (ImageRequestBuilder<TranscodeType>) super.withScale(scale);
  }

  @Override
  public final BaseOptions withPrimaryFlag(boolean flag) {
    return (ImageRequestBuilder<TranscodeType>) super.withPrimaryFlag(flag);
  }

  @Override
  public final BaseOptions withMode(OptionMode mode) {
    return (ImageRequestBuilder<TranscodeType>) super.withMode(mode);
  }

  @Override
  public final BaseOptions withSecondaryFlag(boolean flag) {
    // Like the other overrides, it only casts the base result.
    return (ImageRequestBuilder<TranscodeType>) super.withSecondaryFlag(flag);
  }}
