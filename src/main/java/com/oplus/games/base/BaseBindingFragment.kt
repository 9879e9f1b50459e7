/*
 * Builds a fragment's view from a ViewBinding that the subclass supplies through inflateBinding.
 * onCreateView tags that binding's root with setTrackModel, keeps the binding and returns the
 * root. onViewCreated then runs onBindingReady on the same binding. When inflateBinding returns
 * null, the fragment has no view and binding stays unset.
 */
package com.oplus.games.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.oplus.games.explore.BaseFragment
import track.setTrackModel
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseBindingFragment<V : ViewBinding> : BaseFragment() {

    private var inflateMethod: Method? = null
    /**
     * Assigned only in onCreateView; reading it earlier, or after inflateBinding gave null,
     * throws.
     */
    protected lateinit var binding: V

    open fun V.onBindingReady(savedInstanceState: Bundle?) {
    }

    private fun findInflateMethod(): Method {
        // A method found once is cached, so a later call skips the superclass walk.
        if (inflateMethod != null) return inflateMethod!!
        var clazz: Class<*> = this.javaClass

        while (
            !(
                clazz is BaseBindingFragment<*> ||
                    clazz == null
                )
        ) {
            val superClass = clazz.genericSuperclass
            if (superClass is ParameterizedType) {
                val typeArgument = superClass.actualTypeArguments
                // The first type argument whose name contains Binding is loaded by name, and its
                // static inflate(LayoutInflater, ViewGroup, boolean) is looked up; getMethod
                // throws if there is none.
                typeArgument?.forEach {
                    if (it.typeName.contains("Binding")) {
                        val method = Class.forName(it.typeName).getMethod(
                            "inflate",
                            LayoutInflater::class.java,
                            ViewGroup::class.java,
                            java.lang.Boolean.TYPE
                        )
                        inflateMethod = method
                        return method
                    }
                }
            }
            clazz = clazz.superclass
        }
        throw NullPointerException("no viewbing define in $javaClass")
    }

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): V?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflateBinding(inflater, container)?.let {
            it.root?.setTrackModel(this)
            binding = it
            return it.root
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragment calls this only when onCreateView returned a view, so binding is set here.
        binding.onBindingReady(savedInstanceState)
    }
}
