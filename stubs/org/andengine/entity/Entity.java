// Stand-in for AndEngine's Entity: keeps children, position, colour, visibility and ignore-update,
// and runs its modifiers and its children from onUpdate. Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private final ArrayList<Entity> children = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> modifiers = new ArrayList<IEntityModifier>();
	private Entity parent;
	private float x;
	private float y;
	private float red = 1;
	private float green = 1;
	private float blue = 1;
	private boolean visible = true;
	private boolean ignoreUpdate;

	public Entity() {
	}

	public Entity(float pX, float pY) {
		x = pX;
		y = pY;
	}

	public void attachChild(Entity pEntity) {
		// AndEngine throws IllegalStateException when the entity already has a parent; this stub
		// instead detaches it from that parent first.
		pEntity.detachSelf();
		pEntity.parent = this;
		children.add(pEntity);
	}

	public void detachSelf() {
		if (parent != null) {
			parent.children.remove(this);
			parent = null;
		}
	}

	public Entity getParent() {
		return parent;
	}

	public int getChildCount() {
		return children.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return children.get(pIndex);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setPosition(float pX, float pY) {
		x = pX;
		y = pY;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		red = pRed;
		green = pGreen;
		blue = pBlue;
	}

	public float getRed() {
		return red;
	}

	public float getGreen() {
		return green;
	}

	public float getBlue() {
		return blue;
	}

	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setVisible(boolean pVisible) {
		visible = pVisible;
	}

	public boolean isIgnoreUpdate() {
		return ignoreUpdate;
	}

	@Override
	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		ignoreUpdate = pIgnoreUpdate;
	}

	public void registerEntityModifier(IEntityModifier pModifier) {
		modifiers.add(pModifier);
	}

	public void onUpdate(float pSecondsElapsed) {
		if (ignoreUpdate) {
			return;
		}
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(modifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				modifiers.remove(modifier);
			}
		}
		for (Entity child : new ArrayList<Entity>(children)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
