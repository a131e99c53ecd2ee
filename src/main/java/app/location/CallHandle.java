/*
 * Marker interface that adds no members to CallHandleBase and serves where a CallHandle type is
 * required.
 */
package app.location;

public interface CallHandle extends CallHandleBase {
}
