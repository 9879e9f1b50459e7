/*
 * Singly linked node pairing a method's MethodInfo with the object it is invoked on and its
 * registered name. next links further nodes.
 */
package com.heytap.jsbridge;

import android.text.TextUtils;

import androidx.annotation.NonNull;

class MethodNode {
    Object owner;
    
    String registerName;
    
    boolean nameless;
    MethodInfo methodInfo;
    MethodNode next;

    public MethodNode(@NonNull Object owner, String registerName, @NonNull MethodInfo methodInfo) {
        this(owner, registerName, methodInfo, null);
    }

    public MethodNode(@NonNull Object owner, String registerName, @NonNull MethodInfo methodInfo, MethodNode next) {
        this.owner = owner;
        this.registerName = registerName;
        // A null or empty registerName marks the node as nameless.
        this.nameless = TextUtils.isEmpty(registerName);
        this.methodInfo = methodInfo;
        this.next = next;
    }
}
