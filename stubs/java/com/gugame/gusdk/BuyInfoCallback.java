// Stand-in for the billing SDK (not served by any registry): the settings it gives the game.
package com.gugame.gusdk;

public interface BuyInfoCallback {
	void setdrop(int d1, int d2, int d3);

	void setSound(boolean on);

	void setOtherKong(String a, String b, String c);

	void setKong(int k1, int g1, int v1, int a1);

	void setMyDlog(int s);

	void setHappiness(int a1, int j1, int x1);

	void setMianFei(int mianFei);

	void setMonth(int month);

	void onCreateAfter();
}
