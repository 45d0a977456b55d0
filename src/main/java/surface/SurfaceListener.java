package surface;

import io.flutter.embedding.engine.renderer.k_2;

public interface SurfaceListener {
    void setSurface(k_2 surface);

    void clearListener();

    void noop();
}
