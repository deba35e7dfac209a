// Stand-in for the channel billing SDK (not served by any registry): the result of a payment.
package com.gugame.othersdk;

public interface GuGameOtherCallback {
	void paySusses();

	void payFaild(String reason);

	void payCancal();
}
