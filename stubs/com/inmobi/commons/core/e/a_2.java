// Stand-in for the InMobi SDK's error event core.e.a_2 (not served here): holds a throwable.
package com.inmobi.commons.core.e;

public class a_2 {
    private final Throwable throwable;

    public a_2(Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
