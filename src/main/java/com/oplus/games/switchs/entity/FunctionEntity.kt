/*
 * Groups child switch items and offers a lookup of them by name that is built once, on first
 * access.
 */
package com.oplus.games.switchs.entity

class FunctionEntity : SwitchItemEntity() {
    private var children: List<SwitchItemEntity>? = null


    /**
     * Null when children is null; a later child with a duplicate name replaces the earlier one,
     * and the map never changes after the first read.
     */
    val childrenMap : Map<String, SwitchItemEntity>? by lazy {
        var result : MutableMap<String, SwitchItemEntity>? = null
        children?.let {
            result = mutableMapOf()
            for (switchItemEntity in it) {
                result!![switchItemEntity.name] = switchItemEntity

            }
        }
        result
    }
}
