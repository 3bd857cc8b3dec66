// Stand-in for the MoPub ad SDK: no ads are served here.
package com.mopub.mobileads;

/**
 * Has no constants, unlike the SDK's enum of failure codes.
 */
public enum MoPubErrorCode {
}
