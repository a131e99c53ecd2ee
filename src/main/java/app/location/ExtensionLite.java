/*
 * Empty marker type pairing a MessageLite container with a value type.
 */
package app.location;

import com.google.protobuf.MessageLite;

public abstract class ExtensionLite<ContainingType extends MessageLite, Type> {
}
