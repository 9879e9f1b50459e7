package com.heytap.jsbridge;

import java.util.ArrayList;
import java.util.List;

/**
 * One registered bridge object as the page sees it: its name, its description and its methods.
 */
public class JsApi {
    public String name;
    public String desc;
    public final List<MethodSpec2> methods = new ArrayList<>();

    public JsApi(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }
}
