package app.location;

// Parameter type that marks CursorHolder's public constructor.
public final class EmptyHolder2 {
}
