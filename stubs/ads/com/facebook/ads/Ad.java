// Stand-in for the Facebook Audience Network ad SDK: no ads are served here.
package com.facebook.ads;

public interface Ad {
}
