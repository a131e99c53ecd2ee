package app.location;

/**
 * Base of the dialog builders (DialogBuilderStub).
 */
class BuilderBase {
}
