package com.heytap.jsbridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The permission level a call needs and the URL filters declared for it. A copy starts from the
 * class-level values, and method annotations add to it.
 */
public class PermissionInfo {
    private int level;
    private final List<String> filters = new ArrayList<>();

    public PermissionInfo() {
    }

    public PermissionInfo(PermissionInfo other) {
        if (other != null) {
            this.level = other.level;
            this.filters.addAll(other.filters);
        }
    }

    /**
     * The higher level wins.
     */
    public void addPermission(int permission) {
        level = Math.max(level, permission);
    }

    public void addFilter(JsFilter filter) {
        Collections.addAll(filters, filter.value());
    }

    public List<String> getFilters() {
        return filters;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
