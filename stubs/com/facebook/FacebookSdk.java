// Stand-in for the Facebook SDK, not a rebuilt SDK: there is nothing to initialize.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    public static void sdkInitialize(Context applicationContext) {
    }
}
