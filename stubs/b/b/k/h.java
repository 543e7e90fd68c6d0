// Stand-in for AppCompat's activity base (b.b.k.h, obfuscated name kept): a plain android.app.Activity,
// since AppCompat's AAR needs resources this build does not link.
package b.b.k;

import android.app.Activity;

public class h extends Activity {
}
