package app.location;

/**
 * Declares no members, only the ContainingType and Type parameters.
 */
public abstract class getJitterCount<ContainingType extends getCallerClientId, Type> {
}
