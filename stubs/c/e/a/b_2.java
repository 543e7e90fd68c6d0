// Stand-in for the consent SDK's form loader (c.e.a.b, obfuscated name kept): loads the form and
// tells its listener.
package c.e.a;

public class b_2 implements Runnable {
    private final c_2 form;

    public b_2(c_2 form) {
        this.form = form;
    }

    @Override
    public void run() {
        form.d = 3;
        form.builder.b.b();
    }
}
