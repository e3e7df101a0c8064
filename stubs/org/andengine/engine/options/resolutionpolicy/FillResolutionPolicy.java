// Stand-in for AndEngine's FillResolutionPolicy (the engine is not rebuilt here): the surface view fills its parent.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
