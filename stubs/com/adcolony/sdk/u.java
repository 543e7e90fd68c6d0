// Stand-in for the AdColony SDK's class u (not served here): its nested a_2 collects strings.
package com.adcolony.sdk;

import java.util.ArrayList;
import java.util.List;

public class u {
    public static class a_2 {
        private final List<String> values = new ArrayList<>();

        public a_2 a(String value) {
            values.add(value);
            return this;
        }
    }
}
