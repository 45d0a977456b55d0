package model;

/**
 * An image set on an overlay.
 */
public class ImageDescriptor {
}
