/*
 * Package-private final subclass of BuilderBase that declares nothing of its own.
 */
package app.location;

final class DialogBuilderStub extends BuilderBase {
}
