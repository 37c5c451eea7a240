// Stand-in for AndEngine's VertexBufferObjectManager; the stand-in holds no buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
