/*
 * Immutable pair of raw bitmap bytes and a size; equality and hashing cover both fields, with the
 * array compared and hashed through DeepEquality rather than Object.equals.
 */
package maps.platform;

import java.util.Arrays;

import support.DeepEquality;

public final class PlatformBitmapBytes {
    /**
     * Stored as passed, so later writes to the array by the caller show up here and change
     * equality and hash results.
     */
    public final byte[] byteData;
    public final PairValue size;

    public PlatformBitmapBytes(byte[] byteData, PairValue size) {
        this.byteData = byteData;
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj.getClass().equals(PlatformBitmapBytes.class)) {
            if (this != obj) {
                PlatformBitmapBytes platformBitmapBytes = (PlatformBitmapBytes) obj;
                if (!DeepEquality.deepEquals(this.byteData, platformBitmapBytes.byteData) || !DeepEquality.deepEquals(this.size, platformBitmapBytes.size)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return DeepEquality.deepHash(this.size) + ((DeepEquality.deepHash(this.byteData) + (PlatformBitmapBytes.class.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints every byte, so large bitmaps give very long strings.
        return "PlatformBitmapBytes(byteData=" + Arrays.toString(this.byteData) + ", size=" + this.size + ")";
    }
}
