package app.switchs.config

/** Gives the switch template (JSON) to use when none is stored. */
interface ISwitchTemplate {
    fun getDefaultTemplate(): String
}
