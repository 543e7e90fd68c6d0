// Stand-in for the remote database's error (c.g.c.i.b, obfuscated name kept): its code.
package c.g.c.i;

public class b_2 {
    public final int a;

    public b_2(int code) {
        this.a = code;
    }
}
