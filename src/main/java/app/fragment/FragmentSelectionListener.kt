package app.fragment

import com.oplus.common.app.CommonBaseFragment

/**
 * Fragment被选中时的回调
 */
interface FragmentSelectionListener {
    /**
     * 被选中的Fragment
     */
    fun onFragmentSelected(selectedFragment: CommonBaseFragment?)
}
