// Stand-in for AndEngine's background type (the engine is not rebuilt here): what Scene.setBackground takes.
package org.andengine.entity.scene.background;

public interface IBackground {
}
