// Stand-in for the Audience Network ad SDK, which is not rebuilt here.
package com.facebook.ads;

public class AdError {
}
