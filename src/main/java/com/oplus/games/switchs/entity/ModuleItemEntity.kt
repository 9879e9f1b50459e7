package com.oplus.games.switchs.entity

/** The switch template: its level (0 to 3) and the modules with their function switches. */
class ModuleItemEntity {
    var templateLevel: Int = 0

    private var template: List<FunctionEntity>? = null

    /** The modules by name; a later module of the same name replaces the earlier one. */
    val templateMap: Map<String, FunctionEntity>? by lazy {
        template?.associateBy { it.name }
    }
}
