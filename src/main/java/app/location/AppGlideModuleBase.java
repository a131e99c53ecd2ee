package app.location;

/**
 * Base of the app's Glide module (com.renlaro.driver.utils.MyAppGlideModule): the place Glide's settings for the
 * app would go; the module adds none.
 */
public abstract class AppGlideModuleBase {
}
