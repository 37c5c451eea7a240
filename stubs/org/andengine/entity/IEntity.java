// Stand-in for AndEngine's IEntity: the members the game calls through the interface.
package org.andengine.entity;

public interface IEntity {
	void setVisible(boolean pVisible);

	void setIgnoreUpdate(boolean pIgnoreUpdate);
}
