package app.location;

/**
 * Empty ActionListener subclass that adds no behaviour of its own.
 */
final class LocationActivity$1 extends ActionListener {
}
