// Stand-in for an obfuscated Fyber Inneractive SDK class i.e.a_2 (not served here): holds a description.
package com.fyber.inneractive.sdk.i.e;

public class a_2 {
    private final String description;

    public a_2(String description) {
        this.description = description;
    }

    public String c() {
        return description;
    }
}
