// Stand-in for the billing SDK (not served by any registry): how it hands payment and exit on to
// the channel SDK.
package com.gugame.gusdk;

public interface OtherSDKCallback {
	void pay(String name, String price);

	void orherExit();
}
