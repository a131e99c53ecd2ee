package app.location;

/**
 * Marker of a device-specific refinement (BottomRefinement).
 */
public interface QueryRefinement {
}
