// Stand-in for the Supersonic mediation SDK: there is no integration to check.
package com.supersonic.mediationsdk.integration;

import android.app.Activity;

public final class IntegrationHelper {

    public static void validateIntegration(Activity activity) {
    }
}
