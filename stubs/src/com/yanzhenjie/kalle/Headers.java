// Replacement of Kalle's Headers (not served as a jar): header names, case-insensitive, to their values.
package com.yanzhenjie.kalle;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class Headers extends TreeMap<String, List<String>> {
    public Headers() {
        super(String.CASE_INSENSITIVE_ORDER);
    }

    public void add(String key, String value) {
        computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }
}
