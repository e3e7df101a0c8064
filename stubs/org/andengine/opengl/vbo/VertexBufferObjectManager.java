// Stand-in for AndEngine's VertexBufferObjectManager (the engine is not rebuilt here): opaque, holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
