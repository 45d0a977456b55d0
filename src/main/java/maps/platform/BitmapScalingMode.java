/*
 * The two scaling modes, AUTO and NONE, that a bitmap asset message carries.
 */
package maps.platform;

public enum BitmapScalingMode {
    AUTO,
    NONE
}
