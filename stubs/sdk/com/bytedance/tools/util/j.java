// Stand-in for the Bytedance ad test tool's rit list helper (obfuscated com.bytedance.tools.util.j).
package com.bytedance.tools.util;

import com.bytedance.tools.c.d;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class j {
    /**
     * Drops repeated rit ids and sorts the rest ascending, numerically where both ids are numbers.
     */
    public static void a(List<d> list) {
        Set<String> seen = new HashSet<>();
        for (Iterator<d> it = list.iterator(); it.hasNext(); ) {
            if (!seen.add(it.next().a)) it.remove();
        }
        Collections.sort(list, (x, y) -> {
            try {
                return Long.compare(Long.parseLong(x.a), Long.parseLong(y.a));
            } catch (NumberFormatException e) {
                return x.a.compareTo(y.a);
            }
        });
    }
}
