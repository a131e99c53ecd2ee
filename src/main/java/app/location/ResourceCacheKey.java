/*
 * Identifies one decoded and transformed image resource in a cache. equals and hashCode compare
 * the source key, signature, target width and height, the optional transformation, the decoded
 * class and the options. updateDiskCacheKey feeds the same parts into a MessageDigest to form the
 * disk key. It borrows a pooled byte array for the packed size and stores class-name bytes in a
 * static cache.
 */
package app.location;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

final class ResourceCacheKey implements CacheKey {
    /**
     * Shared by all keys and bounded at 50 classes, so the name-to-bytes conversion happens once
     * per cached class.
     */
    private static final BoundedCache<Class<?>, byte[]> classBytesCache = new BoundedCache<>(50L);
    private final ArrayBufferPool arrayPool;
    private final Class<?> decodedResourceClass;
    private final int height;
    private final DecodeOptions options;
    private final CacheKey signature;
    private final CacheKey sourceKey;
    private final ImageTransformation<?> transformation;
    private final int width;

    ResourceCacheKey(ArrayBufferPool arrayPool, CacheKey sourceKey,
                     CacheKey signature,
                     int width, int height,
                     ImageTransformation<?> transformation, Class<?> decodedResourceClass,
                     DecodeOptions options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ResourceCacheKey) {
            ResourceCacheKey other = (ResourceCacheKey) o;
            // Only the transformation is compared null-safely; the other fields must be non-null,
            // or equals throws.
            if (this.height == other.height && this.width == other.width && EqualityUtils.nullSafeEquals(this.transformation, other.transformation) && this.decodedResourceClass.equals(other.decodedResourceClass) && this.sourceKey.equals(other.sourceKey) && this.signature.equals(other.signature) && this.options.equals(other.options)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This is standard 31-based hash mixing; for example, a source hash of 1 and a signature
        // hash of 2 give 33 before the width is folded in.
        int hashCode = ((((this.sourceKey.hashCode() * 31) + this.signature.hashCode()) * 31) + this.width) * 31;
        int i = hashCode + this.height;
        ImageTransformation<?> transformation = this.transformation;
        // The transformation is mixed in only when present, so a null transformation hashes
        // differently from any non-null one.
        if (transformation != null) {
            i = (i * 31) + transformation.hashCode();
        }
        return (((i * 31) + this.decodedResourceClass.hashCode()) * 31) + this.options.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The pooled array must hold at least 8 bytes for the two putInt calls; it goes back to
        // the pool at the end.
        byte[] bArr = (byte[]) this.arrayPool.get(byte[].class);
        // ByteBuffer writes big-endian by default: 4 bytes of width, then 4 bytes of height.
        ByteBuffer.wrap(bArr).putInt(this.width).putInt(this.height).array();
        // The order of digest updates defines the key; reordering them changes every disk key, so
        // entries already on disk would stop matching.
        this.signature.updateDiskCacheKey(messageDigest);
        this.sourceKey.updateDiskCacheKey(messageDigest);
        messageDigest.update(bArr);
        ImageTransformation<?> transformation = this.transformation;
        if (transformation != null) {
            transformation.updateDiskCacheKey(messageDigest);
        }
        this.options.updateDiskCacheKey(messageDigest);
        BoundedCache<Class<?>, byte[]> cache = classBytesCache;
        byte[] bytes = (byte[]) cache.get(this.decodedResourceClass);
        // The first use of a class converts its name with CacheKey.CHARSET and stores the bytes;
        // later uses reuse them.
        if (bytes == null) {
            bytes = this.decodedResourceClass.getName().getBytes(CacheKey.CHARSET);
            cache.put(this.decodedResourceClass, bytes);
        }
        messageDigest.update(bytes);
        // After the array is returned to the pool it must not be touched, because another caller
        // may take it.
        this.arrayPool.put(bArr);
    }

    @Override
    public final String toString() {
        // The transformation is quoted here, unlike the other fields.
        return "ResourceCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + ", width=" + this.width + ", height=" + this.height + ", decodedResourceClass=" + this.decodedResourceClass + ", transformation='" + this.transformation + '\'' + ", options=" + this.options + '}';
    }
}
