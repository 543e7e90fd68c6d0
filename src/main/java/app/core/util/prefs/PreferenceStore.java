/*
 * Opens the private preferences file named sub and keeps one editor for it; edits through that
 * editor persist only after commit or apply.
 */
package app.core.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        this.preferences = context.getSharedPreferences("sub", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }
}
