/*
 * Empty public final class that carries no state or behavior.
 */
package app.location;

public final class EventListenerHolder { }
