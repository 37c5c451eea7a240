// Stand-in for AndEngine's DelayModifier: tells its listener when it starts and once its time has run.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier implements IEntityModifier {
	private final float duration;
	private final IEntityModifierListener listener;
	private float elapsed = -1;

	public DelayModifier(float pDuration, IEntityModifierListener pListener) {
		duration = pDuration;
		listener = pListener;
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (isFinished()) {
			return;
		}
		if (elapsed < 0) {
			elapsed = 0;
			listener.onModifierStarted(this, pItem);
		}
		elapsed += pSecondsElapsed;
		if (isFinished()) {
			listener.onModifierFinished(this, pItem);
		}
	}

	@Override
	public boolean isFinished() {
		return elapsed >= duration;
	}
}
