/*
 * Empty NoopHandle whose only usable constructor takes an EmptyHolder3 token.
 */
package app.location;

final class NoopHandleImpl implements NoopHandle {
   private NoopHandleImpl() {}

   NoopHandleImpl(EmptyHolder3 token) {}
}
