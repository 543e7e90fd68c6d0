// Stand-in for Google Mobile Ads' internal size helper zzbfa (not served here): adds a value to a size.
package com.google.android.gms.internal.ads;

public class zzbfa {
    public static int zzq(int size, Integer value) {
        return size + value;
    }

    public static int zzd(int size, Long value) {
        return (int) (size + value);
    }
}
