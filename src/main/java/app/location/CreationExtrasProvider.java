/*
 * Declares a single method that returns a ViewModelExtras object.
 */
package app.location;

public interface CreationExtrasProvider {
    ViewModelExtras getDefaultViewModelCreationExtras();
}
