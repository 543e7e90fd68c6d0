// Stand-in for the consent SDK's status listener (c.e.a.e, obfuscated name kept).
package c.e.a;

public interface e {
    void a(a_2 consentStatus);
}
