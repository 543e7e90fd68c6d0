// Stand-in for the remote database's snapshot (c.g.c.i.a, obfuscated name kept): the value read.
package c.g.c.i;

public class a_2 {
    private final Object value;

    public a_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
