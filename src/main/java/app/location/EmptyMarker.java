package app.location;

public final class EmptyMarker {
}
