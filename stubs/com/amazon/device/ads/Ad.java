package com.amazon.device.ads;

/** Stand-in for the Amazon mobile ads SDK (an ad service, not rebuilt): any ad that a listener hears of. */
public interface Ad {
}
