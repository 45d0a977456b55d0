/*
 * Checks that the platform message value types compare, hash and print by field: equal fields give
 * equal objects and equal hashes, any single differing field breaks equality, and toString lists
 * every field by name.
 */
package maps.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;

import org.junit.Test;

public class MessageValuesTest {
    @Test
    public void bitmapAssetMapComparesAllFieldsAndExactClass() {
        // Width is null here, so the cases below test null against a number and a number against
        // null.
        PlatformBitmapAssetMap map = new PlatformBitmapAssetMap("a.png", BitmapScalingMode.AUTO, 2.0, null, 4.0);
        PlatformBitmapAssetMap same = new PlatformBitmapAssetMap("a.png", BitmapScalingMode.AUTO, 2.0, null, 4.0);
        assertEquals(map, same);
        assertEquals(map.hashCode(), same.hashCode());
        assertNotEquals(map, new PlatformBitmapAssetMap("a.png", BitmapScalingMode.NONE, 2.0, null, 4.0));
        assertNotEquals(map, new PlatformBitmapAssetMap("a.png", BitmapScalingMode.AUTO, 3.0, null, 4.0));
        assertNotEquals(map, new PlatformBitmapAssetMap("a.png", BitmapScalingMode.AUTO, 2.0, 1.0, 4.0));
        assertNotEquals(map, new PlatformBitmapAssetMap("a.png", BitmapScalingMode.AUTO, 2.0, null, null));
        // A String with the same asset name is still unequal, because the class must match.
        assertNotEquals(map, "a.png");
        // Null fields print as "null" and doubles keep their decimal point.
        assertEquals("PlatformBitmapAssetMap(assetName=a.png, bitmapScaling=AUTO, imagePixelRatio=2.0, width=null, height=4.0)", map.toString());
    }

    @Test
    public void bitmapBytesComparesContentAndSize() {
        // Separate byte arrays with the same content must still compare and hash alike.
        PlatformBitmapBytes bytes = new PlatformBitmapBytes(new byte[] {1, 2}, new PairValue(1, 2));
        PlatformBitmapBytes same = new PlatformBitmapBytes(new byte[] {1, 2}, new PairValue(1, 2));
        assertEquals(bytes, same);
        assertEquals(bytes.hashCode(), same.hashCode());
        assertNotEquals(bytes, new PlatformBitmapBytes(new byte[] {1, 3}, new PairValue(1, 2)));
        // PairValue(2, 1) differs from PairValue(1, 2), so field order counts.
        assertNotEquals(bytes, new PlatformBitmapBytes(new byte[] {1, 2}, new PairValue(2, 1)));
        // Byte arrays print by content, and the int arguments of PairValue print as doubles.
        assertEquals("PlatformBitmapBytes(byteData=[1, 2], size=PairValue(first=1.0, second=2.0))", bytes.toString());
    }

    @Test
    public void heatmapGradientComparesListsByContent() {
        // Distinct list objects with equal elements must match.
        PlatformHeatmapGradient gradient = new PlatformHeatmapGradient(Arrays.asList(1L, 2L), Arrays.asList(0.5, 1.0), 256);
        PlatformHeatmapGradient same = new PlatformHeatmapGradient(Arrays.asList(1L, 2L), Arrays.asList(0.5, 1.0), 256);
        assertEquals(gradient, same);
        assertEquals(gradient.hashCode(), same.hashCode());
        assertNotEquals(gradient, new PlatformHeatmapGradient(Arrays.asList(1L, 2L), Arrays.asList(0.5, 1.0), 128));
        // A shorter colors list breaks equality even though its first element matches.
        assertNotEquals(gradient, new PlatformHeatmapGradient(Arrays.asList(1L), Arrays.asList(0.5, 1.0), 256));
        assertEquals("PlatformHeatmapGradient(colors=[1, 2], startPoints=[0.5, 1.0], colorMapSize=256)", gradient.toString());
    }

    @Test
    public void infoWindowComparesTitleSnippetAndAnchor() {
        PlatformInfoWindow window = new PlatformInfoWindow("t", "s", new PairValue(0.5, 1));
        PlatformInfoWindow same = new PlatformInfoWindow("t", "s", new PairValue(0.5, 1));
        assertEquals(window, same);
        assertEquals(window.hashCode(), same.hashCode());
        // A null snippet against "s" must be unequal.
        assertNotEquals(window, new PlatformInfoWindow("t", null, new PairValue(0.5, 1)));
        // PairValue(0, 1) against PairValue(0.5, 1) checks that the anchor is compared by value.
        assertNotEquals(window, new PlatformInfoWindow("t", "s", new PairValue(0, 1)));
        assertEquals("PlatformInfoWindow(title=t, snippet=s, anchor=PairValue(first=0.5, second=1.0))", window.toString());
    }
}
