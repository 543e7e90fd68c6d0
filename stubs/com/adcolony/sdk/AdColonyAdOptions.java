// Stand-in for AdColony's per-request options (not served here): holds nothing.
package com.adcolony.sdk;

public class AdColonyAdOptions {
}
