// Stand-in for the billing SDK (not served by any registry): the result callback of a payment.
package com.gugame.gusdk;

public interface GuGameCallback {
	void paySusses();

	void payFaild();

	void payCancal();
}
