/*
 * Marker interface with no methods; NoopHandleImpl implements it.
 */
package app.location;

public interface NoopHandle {}
