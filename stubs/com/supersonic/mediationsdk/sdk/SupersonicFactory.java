// Stand-in for the Supersonic mediation SDK: one agent for the app.
package com.supersonic.mediationsdk.sdk;

public final class SupersonicFactory {

    private static final Supersonic INSTANCE = new Supersonic();

    public static Supersonic getInstance() {
        return INSTANCE;
    }
}
