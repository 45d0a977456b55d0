package surface;

import io.flutter.embedding.engine.renderer.k_2;

/**
 * The render surface bound to a listener, or null.
 */
public final class SurfaceBinding {
    public k_2 surface;
}
