/*
 * A most-recent-first list of favourite codes. add2First removes any existing copy of the value,
 * puts it at the front and keeps at most six entries.
 */
package com.platform.usercenter.country.bean;

import java.util.LinkedList;
import java.util.List;

public class FavorCountry {
    private static final int MAX_SIZE = 6;
    public List<String> list = new LinkedList<>();

    public void add2First(String favor) {
        if (list.isEmpty()) {
            list.add(favor);
        } else {
            list.remove(favor);
            list.add(0, favor);
        }
        // A seventh distinct entry drops the oldest one, leaving six.
        if (list.size() >= MAX_SIZE) {
            list = list.subList(0, MAX_SIZE);
        }
    }
}
