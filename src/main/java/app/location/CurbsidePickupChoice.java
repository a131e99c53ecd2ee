package app.location;

/**
 * A curbside pickup choice that a TakeoutView shows and sets.
 */
public final class CurbsidePickupChoice {
}
