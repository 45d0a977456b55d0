package surface;

import io.flutter.embedding.engine.renderer.RenderSurface;

/**
 * The render surface bound to a listener, or null.
 */
public final class SurfaceBinding {
    public RenderSurface surface;
}
