/*
 * Immutable heatmap gradient description: a list of colors, a list of start points and the size of
 * the color map. equals, hashCode and toString all use these three fields, compared and hashed
 * through DeepEquality.
 */
package maps.platform;

import java.util.List;

import support.DeepEquality;

public final class PlatformHeatmapGradient {
    /**
     * Raw List with unchecked element types, kept by reference, so changes made by the caller show
     * up in equality and hashing.
     */
    public final List colors;
    public final long colorMapSize;
    public final List startPoints;

    /**
     * The argument order is colors, startPoints, colorMapSize, which differs from the order in
     * which the fields are declared.
     */
    public PlatformHeatmapGradient(List colors, List startPoints, long colorMapSize) {
        this.colors = colors;
        this.startPoints = startPoints;
        this.colorMapSize = colorMapSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj.getClass().equals(PlatformHeatmapGradient.class)) {
            if (this != obj) {
                PlatformHeatmapGradient platformHeatmapGradient = (PlatformHeatmapGradient) obj;
                if (!DeepEquality.deepEquals(this.colors, platformHeatmapGradient.colors) || !DeepEquality.deepEquals(this.startPoints, platformHeatmapGradient.startPoints) || !DeepEquality.deepEquals(this.colorMapSize, platformHeatmapGradient.colorMapSize)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same field order as equals: colors, then startPoints, then colorMapSize, with the
        // running value multiplied by 31 at each step.
        return DeepEquality.deepHash(this.colorMapSize) + ((DeepEquality.deepHash(this.startPoints) + ((DeepEquality.deepHash(this.colors) + (PlatformHeatmapGradient.class.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PlatformHeatmapGradient(colors=" + this.colors + ", startPoints=" + this.startPoints + ", colorMapSize=" + this.colorMapSize + ")";
    }
}
