// Stand-in for the Audience Network ad type (not served here): what a listener is told an event came from.
package com.facebook.ads;

public interface Ad {
}
