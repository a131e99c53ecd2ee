package o;

import java.nio.ByteBuffer;

/**
 * Converts a setWidth resource into a byte array copied from its read-only buffer.
 */
public final class ByteArrayConverter implements Converter<setWidth, byte[]> {
    @Override
    public LocationAvailability<byte[]> convert(LocationAvailability<setWidth> resource, GoogleSignInOptions options) {
        // The read-only view keeps the underlying buffer's contents from being modified through
        // this copy path; position and limit are independent.
        ByteBuffer byteBuffer = resource._access$001().write.RemoteActionCompatParcelizer.addContentView.read().asReadOnlyBuffer();
        return new Period$Builder(setName.write(byteBuffer));
    }
}
