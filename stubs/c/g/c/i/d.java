// Stand-in for a reference into the remote database (c.g.c.i.d, obfuscated name): reads the value at
// its path once and answers later on the main thread, as a network read would; a path the data
// lacks, or no data file, answers with the error code of a denied read.
package c.g.c.i;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class d {
    public static final int PERMISSION_DENIED = -3;
    public final String path;

    d(String path) {
        this.path = path;
    }

    public void a(final n listener) {
        Object value = null;
        try {
            String file = System.getProperty("database.file");
            JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            value = data.opt(path);
        } catch (Exception e) {
        }
        final Object found = value;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (found == null) {
                    listener.a(new b_2(PERMISSION_DENIED));
                } else {
                    listener.b(new a_2(found));
                }
            }
        });
    }
}
