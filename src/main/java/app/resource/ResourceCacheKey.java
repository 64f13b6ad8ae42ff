/*
 * Glide cache key that combines the source key, signature, target size, optional transformation,
 * decoded resource class and options. updateDiskCacheKey feeds every part into a digest, using a
 * pooled 8-byte buffer for the dimensions. equals and hashCode compare the same parts, so
 * in-memory lookups agree with disk keys. Class-name bytes are kept in a shared LRU of 50 entries,
 * so repeated keys skip re-encoding.
 */
package app.resource;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

/**
 * A cache key combining multiple Glide keys in a single object.
 */
public final class ResourceCacheKey implements Key {

    /**
     * Cache of class name bytes.
     */
    public static final LruCache<Class<?>, byte[]> classNameBytesCache = new LruCache<>(50);

    /**
     * Lends the 8-byte scratch array used while hashing; the array is handed back at the end of
     * updateDiskCacheKey.
     */
    public final ArrayPool pool;
    public final Key sourceKey;
    public final Key signature;
    public final int width;
    public final int height;
    public final Class<?> resourceClass;
    public final Options options;
    /**
     * May be null; equals, hashCode and the digest all treat null as having no transformation.
     */
    public final Transformation<?> transformation;

    public ResourceCacheKey(
            ArrayPool pool,
            Key sourceKey,
            Key signature,
            int width,
            int height,
            Transformation<?> transformation,
            Class<?> resourceClass,
            Options options) {
        this.pool = pool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.resourceClass = resourceClass;
        this.options = options;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // getExact returns an array of exactly 8 bytes, enough for two 4-byte ints.
        byte[] data = pool.getExact(8, byte[].class);

        ByteBuffer buffer = ByteBuffer.wrap(data);
        // Writes width and then height in big-endian order, so 100x50 becomes 00 00 00 64 00 00 00
        // 32; the array() result is unused because data is the same backing array.
        buffer.putInt(width).putInt(height).array();
        // The digest order is signature, source key, size bytes, transformation, options and then
        // class name; changing that order changes every disk key, so existing cache entries no
        // longer match.
        signature.updateDiskCacheKey(messageDigest);
        sourceKey.updateDiskCacheKey(messageDigest);
        messageDigest.update(data);
        if (transformation != null) {
            transformation.updateDiskCacheKey(messageDigest);
        }
        options.updateDiskCacheKey(messageDigest);

        byte[] resourceClassBytes = classNameBytesCache.get(resourceClass);
        if (resourceClassBytes == null) {
            // CHARSET comes from Glide's Key interface, and each class name is encoded only once
            // and then reused from the cache.
            resourceClassBytes = resourceClass.getName().getBytes(CHARSET);
            classNameBytesCache.put(resourceClass, resourceClassBytes);
        }
        messageDigest.update(resourceClassBytes);

        // Returns the buffer to the pool after the digest so later keys can reuse it; data must
        // not be touched after this line.
        pool.put(data);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ResourceCacheKey) {
            ResourceCacheKey other = (ResourceCacheKey) o;
            // resourceClass, sourceKey, signature and options are dereferenced directly, so they
            // must be non-null; only transformation may be null.
            return height == other.height
                    && width == other.width
                    && Util.bothNullOrEqual(transformation, other.transformation)
                    && resourceClass.equals(other.resourceClass)
                    && sourceKey.equals(other.sourceKey)
                    && signature.equals(other.signature)
                    && options.equals(other.options);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination; a null transformation is skipped entirely, so
        // it adds neither a term nor an extra multiplication.
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        if (transformation != null) {
            result = 31 * result + transformation.hashCode();
        }
        result = 31 * result + resourceClass.hashCode();
        result = 31 * result + options.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("ResourceCacheKey{");
        b.append("sourceKey=").append(sourceKey);
        b.append(", signature=").append(signature);
        b.append(", width=").append(width);
        b.append(", height=").append(height);
        b.append(", decodedResourceClass=").append(resourceClass);
        b.append(", transformation='").append(transformation).append('\'');
        b.append(", options=").append(options);
        b.append('}');
        return b.toString();
    }
}
