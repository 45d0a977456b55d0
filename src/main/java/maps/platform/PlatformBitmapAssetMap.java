/*
 * Immutable value holding a bitmap asset reference: an asset name, a scaling mode, a pixel ratio
 * and an optional width and height. Equality, hashing and the string form all cover the same five
 * fields, so two instances with matching fields behave the same as map keys or in sets.
 */
package maps.platform;

import hash.HashMix;
import support.DeepEquality;

public final class PlatformBitmapAssetMap {
    public final String assetName;
    public final BitmapScalingMode bitmapScaling;
    /**
     * Boxed, so null means no height was given; width works the same way, unlike the primitive
     * imagePixelRatio.
     */
    public final Double height;
    public final double imagePixelRatio;
    public final Double width;

    public PlatformBitmapAssetMap(String assetName, BitmapScalingMode bitmapScaling, double imagePixelRatio, Double width, Double height) {
        this.assetName = assetName;
        this.bitmapScaling = bitmapScaling;
        this.imagePixelRatio = imagePixelRatio;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        // Requires the exact class, not a subtype. An identical reference short-circuits to true
        // without comparing fields.
        if (obj != null && obj.getClass().equals(PlatformBitmapAssetMap.class)) {
            if (this != obj) {
                PlatformBitmapAssetMap platformBitmapAssetMap = (PlatformBitmapAssetMap) obj;
                if (!DeepEquality.deepEquals(this.assetName, platformBitmapAssetMap.assetName) || !DeepEquality.deepEquals(this.bitmapScaling, platformBitmapAssetMap.bitmapScaling) || !DeepEquality.deepEquals(this.imagePixelRatio, platformBitmapAssetMap.imagePixelRatio) || !DeepEquality.deepEquals(this.width, platformBitmapAssetMap.width) || !DeepEquality.deepEquals(this.height, platformBitmapAssetMap.height)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the class hash times 31, then adds assetName, bitmapScaling, imagePixelRatio
        // (through HashMix.mixDouble), width and height in that order, multiplying the running sum
        // by 31 before each addition.
        return DeepEquality.deepHash(this.height) + ((DeepEquality.deepHash(this.width) + HashMix.mixDouble(this.imagePixelRatio, (DeepEquality.deepHash(this.bitmapScaling) + ((DeepEquality.deepHash(this.assetName) + (PlatformBitmapAssetMap.class.hashCode() * 31)) * 31)) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PlatformBitmapAssetMap(assetName=" + this.assetName + ", bitmapScaling=" + this.bitmapScaling + ", imagePixelRatio=" + this.imagePixelRatio + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
