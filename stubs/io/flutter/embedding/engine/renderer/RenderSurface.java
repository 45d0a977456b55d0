// Stand-in for the Flutter engine's render surface, which can't be had here.
package io.flutter.embedding.engine.renderer;

public class RenderSurface {
}
