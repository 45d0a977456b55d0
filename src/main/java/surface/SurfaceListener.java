/*
 * Callbacks for setting a render surface and for clearing the listener.
 */
package surface;

import io.flutter.embedding.engine.renderer.RenderSurface;

public interface SurfaceListener {
    void setSurface(RenderSurface surface);

    void clearListener();

    void noop();
}
