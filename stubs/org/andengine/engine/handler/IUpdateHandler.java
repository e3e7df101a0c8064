// Stand-in for AndEngine's IUpdateHandler (the engine is not rebuilt here): called once per update with the elapsed seconds.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
	void reset();
}
