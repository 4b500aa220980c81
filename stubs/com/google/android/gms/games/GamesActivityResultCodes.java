// Stand-in for Google Play Games: the result code its screens give when sign-in is to be made again.
package com.google.android.gms.games;

public final class GamesActivityResultCodes {

    public static final int RESULT_RECONNECT_REQUIRED = 10001;
}
