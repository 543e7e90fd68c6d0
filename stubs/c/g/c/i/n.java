// Stand-in for the remote database's value listener (c.g.c.i.n, obfuscated name kept).
package c.g.c.i;

public interface n {
    void a(b_2 error);

    void b(a_2 snapshot);
}
