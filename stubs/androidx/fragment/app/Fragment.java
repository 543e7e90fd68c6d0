// Stand-in for AndroidX Fragment (its AAR needs other AARs and resources here): a plain class with a toString.
package androidx.fragment.app;

public class Fragment {
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(hashCode()) + "}";
    }
}
