/*
 * Keeps a process-wide registry from integer card codes to BaseCard subclasses and builds card
 * instances from it. Classes are added through registerCardChecked, and initialize marks the
 * registry ready and, in debug builds, logs what it holds. isSupported3 answers lookups and logs
 * an error if called before initialize. createCard instantiates the registered class reflectively
 * and falls back to a card from unsupportedCardFactory or EmptyCardFactory when no class is
 * registered or construction fails. All state lives in the companion object, so one registry is
 * shared across the process.
 */
package com.oplus.common.card

import com.oplus.common.paging.PagingGlobals

/**
 * 卡片元素组件对外接口
 */
class CardApi private constructor() {

    companion object {
        private const val tag = "CardApi"

        // 卡片类注册表
        private val cardMap = mutableMapOf<Int, Class<out BaseCard>>()

        /**
         * 检测是否初始化完成
         */
        private var initialized = false

        /**
         * Optional source of placeholder cards; when it is null, createCard uses EmptyCardFactory
         * instead.
         */
        @JvmStatic
        var unsupportedCardFactory: UnsupportedCardFactory? = null

        /**
         * 外部使用的注册接口，仅在Debug下检查重复
         * @param cardCode 卡片类型Code
         * @param cardClass 卡片类型class
         */
        @JvmStatic
        fun registerCard(
            cardCode: Int,
            cardClass: Class<out BaseCard>,
        ) {
            // With CardConstants.DEBUG set, a code already bound to a different class throws;
            // otherwise the new class replaces the old one.
            registerCardChecked(cardCode, cardClass, CardConstants.DEBUG)
        }

        /**
         * 注册接口，根据参数检查重复
         */
        @JvmStatic
        fun registerCardChecked(
            cardCode: Int,
            cardClass: Class<out BaseCard>,
            throwIfExists: Boolean = false
        ) {
            val old: Class<*>? = cardMap[cardCode]
            if (old != null) {
                // Registering the identical class again changes nothing apart from a debug
                // warning.
                if (old == cardClass) {
                    if (PagingGlobals.DEBUG) PagingGlobals.logger?.w(
                        tag,
                        "Duplicate registry of card class [$cardClass]"
                    )
                    return
                }
                val message =
                    "Try to register card class [$cardClass] with code $cardCode, but a previous " +
                            "card class is already registered with the same code, old card class is [${old.name}]."
                // Without throwing, execution falls through to the put below, so the latest
                // registration wins: registering code 5 as A and then as B leaves B in the map.
                if (throwIfExists) {
                    throw RuntimeException(message)
                } else if (PagingGlobals.DEBUG) {
                    PagingGlobals.logger?.e(tag, message)
                }
            }

            cardMap[cardCode] = cardClass
        }

        /**
         * 初始化卡片注册表
         */
        @JvmStatic
        fun initialize() {
            // if called before, return now
            if (initialized) {
                PagingGlobals.logger?.w(tag, "CardApi.init() called multiple times, ignore.")
                return
            }
            // The flag is set before the registry call, so a nested initialize during registration
            // returns early.
            initialized = true
            if (PagingGlobals.DEBUG) PagingGlobals.logger?.i(tag, "initialize...")

            // call cards' registry function
            CardPlaceholder.doNothing()

            if (PagingGlobals.DEBUG) {
                cardMap.forEach {
                    PagingGlobals.logger?.i(tag, "${it.value.canonicalName} >>> ${it.key}")
                }
                PagingGlobals.logger?.i(tag, "initialize done, ${cardMap.size} classes collected.")
            }
        }

        /**
         * 是否支持指定类型的卡片
         */
        @JvmStatic
        fun isSupported3(
            cardCode: Int
        ): Boolean {
            if (!initialized) {
                PagingGlobals.logger?.e(tag, "Call isSupported(Int) before init() is normally an error.")
            }
            return cardMap[cardCode] != null
        }

        /**
         * 创建指定类型的卡片对象
         * @param cardCode 卡片类型Code
         * 如果不支持返回的卡片对象[BaseCard.isNotSupported]属性为true
         */
        internal fun createCard(
            cardCode: Int
        ): BaseCard {
            val cardClass = cardMap[cardCode]
            val ret: BaseCard? = if (cardClass != null) {
                try {
                    // newInstance needs an accessible no-argument constructor; any exception from
                    // it is swallowed and treated like an unregistered code.
                    cardClass.newInstance()
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (PagingGlobals.DEBUG) PagingGlobals.logger?.w(tag, "Can not create card class ${cardClass.name}")
                    null
                }
            } else {
                null
            }
            val card = if (ret == null) {
                //unsupported card
                with(unsupportedCardFactory ?: EmptyCardFactory) {
                    createUnsupportedCard(cardCode).also {
                        // Callers can tell the fallback apart through this flag, which is set
                        // whatever card the factory returned.
                        it.isNotSupported = true
                    }
                }
            } else {
                ret
            }
            return card
        }
    }
}
