// Stand-in for the consent SDK's consent status (c.e.a.a, obfuscated name kept).
package c.e.a;

public class a_2 {
    public enum c_2 { UNKNOWN, PERSONALIZED, PARTLY_PERSONALIZED, NON_PERSONALIZED }

    public enum b_2 { TRUE, FALSE, UNKNOWN }

    private final c_2 status;

    public a_2(c_2 status) {
        this.status = status;
    }

    public c_2 c() {
        return status;
    }
}
