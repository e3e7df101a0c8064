// Stand-in for AndEngine's IAreaShape (the engine is not rebuilt here): an entity with a size.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;

public interface IAreaShape extends IEntity {
	Object getUserData();
	float getWidth();
	float getHeight();
}
