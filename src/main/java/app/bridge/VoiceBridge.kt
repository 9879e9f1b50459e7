/*
 * Defines the contract between the app and a voice engine. It covers preference reads, queries
 * about installed voice packages, voice selection, a start, stop, pause and resume lifecycle with
 * both string and integer state, and event reporting. Callers register a nullable Listener to hear
 * lifecycle changes, and onRelease is inherited from BaseDelegate. Nested objects hold the
 * voice-type names and their integer positions, with converters in both directions.
 */
package app.bridge

import android.content.Context
import app.state.BaseDelegate

/**
 * 语音桥接接口
 */
interface VoiceBridge : BaseDelegate {
    /**
     * 按 key 读取配置
     */
    fun getPreference(key: String): String
    /**
     * Takes a free-form string state, which is separate from the integer codes passed to
     * setStateCode.
     */
    fun setState(state: String)

    /**
     * 获取语音名称列表
     */
    fun getVoiceNames(): List<String>

    /**
     * 获取当前语音
     */
    fun getCurrentVoice(): String

    /**
     * 获取已安装语音包列表
     */
    fun listInstalledVoices(context: Context): MutableList<String>

    /**
     * 查询指定包名指定 APP 是否已安装
     */
    fun isPackageInstalled(context: Context, pkg: String): Boolean

    /**
     * 获取语音数量
     */
    fun getVoiceCount(context: Context): Int

    /**
     * 根据位置获取语音名称
     */
    fun getVoiceNameAt(position: Int): String

    /**
     * 按名称选择语音
     */
    fun selectVoice(name: String)

    fun removeVoice(pkg: String)

    fun deleteVoice(pkg: String)

    fun start()

    fun stop()

    fun pause()

    fun resume()

    fun getState(): String

    /**
     * 上报事件
     * @param pkg 包名
     * @param key 键
     * @param value 值
     */
    fun reportEvent(pkg: String, key: String, value: String)
    /**
     * The signature accepts null. The Listener callbacks are named after start, stop, pause and
     * resume.
     */
    fun setListener(state: Listener?)

    /**
     * 为指定包名设置变声
     */
    fun setMagicVoice(magicVoiceName: String, position: Int, pkg: String)

    /**
     * 设置状态码，取值见 [StatusCodes]
     */
    fun setStateCode(state: Int)
    override fun onRelease()

    interface Listener {
        fun onStart()
        fun onStop()
        fun onPause()
        fun onResume()
    }

    /**
     * VoiceType 常量
     */
    object VoiceTypes {
        /**
         * Each value here is repeated as a literal string in VoiceTypeIds.indexOf, so changing one
         * of these strings breaks that lookup unless both places are edited.
         */
        const val THICK_MALE = "thick_male"
        const val MAGNETIC_MALE = "magnetic_male"
        const val MATURE_FEMALE = "mature_female"
        const val INTELLECTUAL_FEMALE = "intellectual_female"
        const val LOLI = "loli"
        const val GIRLY = "girly"
        const val  WARRIOR = "warrior"
        const val ELECTRIC = "electric"
        const val  ROBOTIC = "robotic"
        const val  CHILD = "child"
        const val  ALIEN = "alien"
        const val  TITAN = "titan"
        const val ELVES = "elves"
        const val NONE = "none"

        /**
         * Null, 0, negative numbers and anything above 13 all fall through to NONE. For example, 7
         * gives "mature_female" and 14 gives "none".
         */
        fun nameForPosition(position: Int?): String {
            return when (position) {
                1 -> MAGNETIC_MALE
                2 -> LOLI
                3 -> ALIEN
                4 -> ELVES
                5 -> THICK_MALE
                6 -> CHILD
                7 -> MATURE_FEMALE
                8 -> GIRLY
                9 -> TITAN
                10 -> ELECTRIC
                11 -> INTELLECTUAL_FEMALE
                12 -> WARRIOR
                13 -> ROBOTIC
                else -> NONE
            }
        }
    }

    /**
     * VoiceType 索引 常量
     */
    object VoiceTypeIds {
        const val MAGNETIC_MALE = 1
        const val LOLI = 2
        const val ALIEN = 3
        const val ELVES = 4
        const val THICK_MALE = 5
        const val CHILD = 6
        const val MATURE_FEMALE = 7
        const val GIRLY = 8
        const val TITAN = 9
        const val ELECTRIC = 10
        const val INTELLECTUAL_FEMALE = 11
        const val WARRIOR = 12
        const val ROBOTIC = 13
        const val NONE = 0

        /**
         * Reverses nameForPosition for positions 1 to 13. "none", any unknown name and any name in
         * a different case all give 0, so "Loli" gives 0.
         */
        fun indexOf(name: String): Int {
            return when (name) {
                "magnetic_male" -> 1
                "loli" -> 2
                "alien" -> 3
                "elves" -> 4
                "thick_male" -> 5
                "child" -> 6
                "mature_female" -> 7
                "girly"-> 8
                "titan" -> 9
                "electric" -> 10
                "intellectual_female" -> 11
                "warrior" -> 12
                "robotic" -> 13
                else -> 0
            }
        }
    }

    /**
     * 状态码定义
     */
    object StatusCodes {
        /**
         * Codes 3 and 4 are not defined, so compare states against these constants rather than
         * treating them as a contiguous range.
         */
        const val STATE_IDLE: Int = 0
        const val STATE_PLAYING: Int = 1
        const val STATE_PAUSED: Int = 2
        const val STATE_ERROR: Int = 5
        const val STATE_RELEASED: Int = 6
    }
}
