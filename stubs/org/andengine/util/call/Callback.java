// Stand-in for AndEngine's Callback (AndEngine is not served by any registry here).
package org.andengine.util.call;

public interface Callback<T> {
	void onCallback(T pCallbackValue);
}
