/*
 * Lets a component hand out its JsBridgeCore, which is annotated never to be null.
 */
package com.heytap.jsbridge;

import androidx.annotation.NonNull;

public interface BridgeProvider {
    @NonNull
    JsBridgeCore getBridge();
}
