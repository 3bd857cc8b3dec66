// Stand-in for the MoPub ad SDK: no ads are served here.
package com.mopub.common;

import android.content.Context;

public class MoPub {
    /** Reports at once that the SDK is initialised, so the app's banner code runs. */
    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        // Called synchronously on the caller's thread and ignores the configuration; the SDK calls
        // it once its asynchronous setup finishes.
        listener.onInitializationFinished();
    }
}
