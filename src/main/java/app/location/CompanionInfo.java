package app.location;

/**
 * What a CompanionHolder tells of its companion.
 */
public final class CompanionInfo {
}
