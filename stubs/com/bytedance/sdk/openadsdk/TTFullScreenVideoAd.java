// Stand-in for the Pangle ad SDK's ad type (not served here): the code only declares fields of it,
// which stay null since no ad ever loads.
package com.bytedance.sdk.openadsdk;

/**
 * This stub declares none of the SDK interface's methods.
 */
public interface TTFullScreenVideoAd {
}
