// Stand-in for the remote realtime database (c.g.c.i.f, obfuscated name kept): reads a JSON object
// from the file named by the system property "database.file" (stubs/database.json is a sample).
package c.g.c.i;

public class f {
    private static final f INSTANCE = new f();

    public static f a() {
        return INSTANCE;
    }

    public d b(String path) {
        return new d(path);
    }
}
