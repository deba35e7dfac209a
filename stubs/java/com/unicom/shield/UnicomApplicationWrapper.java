// Stand-in for the operator billing SDK's application wrapper (not served by any registry).
package com.unicom.shield;

import android.app.Application;

public class UnicomApplicationWrapper extends Application {
}
