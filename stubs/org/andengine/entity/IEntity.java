// Stand-in for AndEngine's IEntity (the engine is not rebuilt here): a marker; Entity holds everything.
package org.andengine.entity;

public interface IEntity {
}
