package app.location;

// Default factory: hands out a fresh options instance on every call.
final class ViewportFactory implements com.bumptech.glide.Glide.RequestOptionsFactory {
    @Override
    public final RequestOptions build() {
        // Nothing is shared between calls, so changing one result leaves the others unaffected.
        return new RequestOptions();
    }
}
