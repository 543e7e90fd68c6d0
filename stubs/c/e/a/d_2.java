// Stand-in for the consent SDK's form listener (c.e.a.d, obfuscated name kept).
package c.e.a;

public interface d_2 {
    void a();

    void b();

    void c(a_2 consentStatus);

    void d(c.e.a.k.a_2 error);
}
