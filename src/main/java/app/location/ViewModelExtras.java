package app.location;

/**
 * Extras a view model is created with (CreationExtrasProvider.getDefaultViewModelCreationExtras).
 */
public abstract class ViewModelExtras {
}
