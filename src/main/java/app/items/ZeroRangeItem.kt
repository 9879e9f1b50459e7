package app.items

import app.state.BaseDelegate
import app.state.DefaultStateImpl

/**
 * Always reports the empty range; values set on it are ignored.
 */
object ZeroRangeItem : CounterStateBridge, BaseDelegate by DefaultStateImpl {
    override val range: IntRange
        get() = IntRange.EMPTY

    override fun setValue(value: Int) {}

    /**
     * IntRange.EMPTY is 1..0, so start is 1 even though no value lies in the range.
     */
    override fun getValue(): Int = range.start

    override fun getDefaultValue(): Int = range.start
}
