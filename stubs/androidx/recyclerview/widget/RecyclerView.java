// Stand-in for AndroidX RecyclerView (the served one keeps exceptionLabel() package-private): a View with a public exceptionLabel().
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class RecyclerView extends View {
    public RecyclerView(Context context) {
        super(context);
    }

    public String exceptionLabel() {
        return " " + super.toString();
    }
}
