/*
 * Collects names of methods that nearly matched a failed lookup and renders them as an error text.
 * The wording depends on whether the method name itself matched.
 */
package com.heytap.jsbridge;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

class NoMatchMessage {

    private List<String> candidates;

    /**
     * True means the name matched and only the parameters did not; the no-argument constructor
     * keeps this default.
     */
    private boolean hitMethodName = true;

    public NoMatchMessage() {
    }

    public NoMatchMessage(boolean isMethodNameSimilar) {
        this.hitMethodName = isMethodNameSimilar;
    }

    /**
     * Creates the list on first use and ignores duplicates, keeping first-seen order.
     */
    void addCandidate(String candidate) {
        if (candidates == null) {
            candidates = new ArrayList<>();
        }
        if (!candidates.contains(candidate)) {
            candidates.add(candidate);
        }
    }


    @NonNull
    @Override
    public String toString() {
        if (candidates == null || candidates.isEmpty()) {
            return "no such method!";
        }

        if (candidates.size() == 1) {
            return String.format(hitMethodName ? "no method match the input parameters. the most similar method is '%s'"
                    : "no such method. the most similar method is '%s'", candidates.get(0));
        }

        String start = hitMethodName ? "no method match the input parameters. the most similar methods are"
                : "no such method. the most similar methods are";

        StringBuilder builder = new StringBuilder(start);
        // Each name becomes space, quoted name, space, so names a and b give 'a'  'b' with a
        // double space between and a trailing space.
        for (String candidate : candidates) {
            builder.append(" '").append(candidate).append("' ");
        }

        return builder.toString();
    }

}
