// Stand-in for AndEngine's ITexture (the engine is not rebuilt here): the common type of the atlases.
package org.andengine.opengl.texture;

public interface ITexture {
}
