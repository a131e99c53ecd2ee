/*
 * Loads data for file Uris whose first path segment is android_asset. The text after the
 * 22-character prefix goes, with the AssetManager, to an Opener that builds the fetcher. Each
 * nested factory is its own Opener, so one yields InputStream fetchers and the other
 * ParcelFileDescriptor fetchers.
 */
package app.location;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class UriAssetLoader<Data> implements AddressComponents<Uri, Data> {
  private final AssetManager assetManager;
  private final Opener<Data> opener;

  @Override
  public final boolean RemoteActionCompatParcelizer(Uri model) {
    return "file".equals(model.getScheme())
        && !model.getPathSegments().isEmpty()
        && "android_asset".equals(model.getPathSegments().get(0));
  }

  @Override
  public final AddressComponents.IconCompatParcelizer<Data> write(Uri uri, int width, int height,
      GoogleSignInOptions options) {
    // Strip the "file:///android_asset/" prefix.
    final String assetPath = uri.toString().substring(22);
    return new AddressComponents.IconCompatParcelizer<>(new UriKey(uri), opener.open(assetManager, assetPath));
  }

  public UriAssetLoader(AssetManager assetManager, Opener<Data> opener) {
    this.assetManager = assetManager;
    this.opener = opener;
  }

  /**
   * Factory for loading {@link java.io.InputStream}s from Uris pointing
   * to android_asset files.
   *
   * @see AssetParcelFileDescriptorFactory
   */
  public static final class AssetStreamFactory implements newInstance<Uri, InputStream>,
      Opener<InputStream> {
    private final AssetManager assetManager;

    @Override
    public final AddressComponents<Uri, InputStream> write(setShortName multiFactory) {
      // The factory passes itself as the Opener, so the returned loader opens assets through this
      // factory's open method; the multi-factory argument is not used.
      return new UriAssetLoader<>(assetManager, this);
    }

    public AssetStreamFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @Override
    public final SignInAccount<InputStream> open(
        AssetManager assetManager, String path) {
      return new InputStreamFetcher(assetManager, path);
    }
  }

  /**
   * Factory for loading {@link android.os.ParcelFileDescriptor}s from Uris
   * pointing to android_asset files.
   *
   * @see AssetStreamFactory
   */
  public static final class AssetParcelFileDescriptorFactory implements newInstance<Uri,
      ParcelFileDescriptor>, Opener<ParcelFileDescriptor> {
    private final AssetManager assetManager;

    @Override
    public final AddressComponents<Uri, ParcelFileDescriptor> write(
        setShortName multiFactory) {
      return new UriAssetLoader<>(assetManager, this);
    }

    public AssetParcelFileDescriptorFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @Override
    public final SignInAccount<ParcelFileDescriptor> open(
        AssetManager assetManager, String path) {
      return new ParcelFileDescriptorFetcher(assetManager, path);
    }
  }

  /**
   * The loader calls open once per write to turn an asset path into a fetcher.
   */
  public interface Opener<Data> {
    SignInAccount<Data> open(AssetManager assetManager, String path);
  }
}
