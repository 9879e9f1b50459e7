package com.oplus.games.switchs.entity

/** One switch of the template: its name and level (0 off, higher levels on). */
open class SwitchItemEntity {
    var name: String = ""

    var switch: Int = 0
}
