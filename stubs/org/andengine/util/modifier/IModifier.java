// Stand-in for AndEngine's IModifier: a timed change applied to an item from its onUpdate.
package org.andengine.util.modifier;

public interface IModifier<T> {
	void onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();
}
