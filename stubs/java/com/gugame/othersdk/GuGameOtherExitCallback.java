// Stand-in for the channel billing SDK (not served by any registry): the confirmed exit.
package com.gugame.othersdk;

public interface GuGameOtherExitCallback {
	void GuGameExit();
}
