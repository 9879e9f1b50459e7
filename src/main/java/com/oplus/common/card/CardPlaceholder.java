/*
 * Package-private class whose single static method does nothing when called.
 */
package com.oplus.common.card;

class CardPlaceholder {

    // Intentionally empty.
    static void doNothing() {
    }

}
