// Stand-in for the MoPub ad SDK: no ads are served here.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
