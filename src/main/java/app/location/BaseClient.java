/*
 * Empty marker type; Api.Options.NoOptions implements it and HasAccountOptions extends it.
 */
package app.location;

public interface BaseClient extends Options {
}
