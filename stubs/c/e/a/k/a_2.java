// Stand-in for the consent SDK's error (c.e.a.k.a, obfuscated name kept): its message.
package c.e.a.k;

public class a_2 {
    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
