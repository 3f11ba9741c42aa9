// Stand-in for the ad network's SDK, which can't run here: an ad as its listener sees it.
package com.facebook.ads;

public interface Ad {
}
