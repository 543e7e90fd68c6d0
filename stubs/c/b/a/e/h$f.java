// Stand-in for an obfuscated SDK class c.b.a.e.h$f (not served here): a key with a time in milliseconds.
package c.b.a.e;

public class h$f {
    private final String key;
    private final long millis;

    private h$f(String key, long millis) {
        this.key = key;
        this.millis = millis;
    }

    public static h$f a(String key, long millis) {
        return new h$f(key, millis);
    }
}
