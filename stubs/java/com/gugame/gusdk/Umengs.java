// Stand-in for the billing SDK (not served by any registry): its level statistics, handed on to
// UMGameAgent.
package com.gugame.gusdk;

import com.umeng.analytics.game.UMGameAgent;

public class Umengs {

	/** style 1 starts the level, 2 fails it, 3 finishes it. */
	public static void UmengLevel(int style, String level) {
		if (style == 1) {
			UMGameAgent.startLevel(level);
		} else if (style == 2) {
			UMGameAgent.failLevel(level);
		} else if (style == 3) {
			UMGameAgent.finishLevel(level);
		}
	}
}
