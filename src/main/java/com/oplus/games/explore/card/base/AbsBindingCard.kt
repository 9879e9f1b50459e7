/*
 * Base card that builds its view from a ViewBinding class named in its generic type arguments, and
 * hands init, bind and tracking hooks to subclasses as extensions on that binding.
 * createViewHolder inflates the binding through a cached static inflate method found by
 * reflection, stores it, and wraps it together with the card in a CommonViewHolder. bindData
 * records the item, position and posInList before calling onBindViewHolder, so subclasses can read
 * them through the protected getters. Each card instance keeps a single binding, which is replaced
 * on every createViewHolder call.
 */
package com.oplus.games.explore.card.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.oplus.common.card.BaseCard
import com.oplus.common.paging.vh.AbstractViewHolder
import common.track.TrackParams
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

open class AbsBindingCard<T, VB : ViewBinding> : BaseCard() {

    /**
     * Set by createViewHolder through setViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: VB

    private var inflateMethod: Method? = null

    /**
     * Position and posInList stay -1, and itemData stays null, until bindData or the protected
     * setters run.
     */
    private var position: Int = -1

    private var itemData: T? = null

    private var posInList: Int = -1

    // Finds the binding class among the generic type arguments and caches its static inflate method.
    private fun resolveInflateMethod(): Method {
        val method = inflateMethod
        if (method != null) {
            return method
        }
        // Starts at the runtime subclass and climbs through its superclasses, so a binding type
        // given by any generic ancestor is found; the first type argument whose name contains
        // Binding wins.
        var currentClass: Class<*>? = this::class.java
        while (currentClass != null) {
            currentClass.genericSuperclass?.let {
                if (it is ParameterizedType) {
                    it.actualTypeArguments?.forEach { type ->
                        if (type.typeName.contains("Binding")) {
                            val aClass = Class.forName(type.typeName)
                            val inflate = aClass.getMethod(
                                "inflate",
                                LayoutInflater::class.java,
                                ViewGroup::class.java,
                                java.lang.Boolean.TYPE
                            )
                            inflateMethod = inflate
                            return inflate
                        }
                    }
                }
            }
            currentClass = currentClass.superclass
        }
        // Reached only when no parameterized superclass in the chain names a Binding type;
        // subclasses that override inflateBinding never get here.
        throw NullPointerException("no viewbing define in ${this::class.java}")
    }

    override fun <T> createViewHolder(parent: ViewGroup): AbstractViewHolder<T> {
        val inflater = LayoutInflater.from(parent.context)
        val binding: VB = inflateBinding(inflater, parent)
        setViewBinding(binding)
        // The card is cast to Any and ViewBinding type arguments so that one holder type serves
        // every card; these unchecked casts are erased at runtime.
        return CommonViewHolder(binding, this as AbsBindingCard<Any, ViewBinding>) as AbstractViewHolder<T>
    }

    open fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): VB {
        val singleInflate = resolveInflateMethod()
        // The receiver is null because inflate is static; false uses the parent for layout params
        // without attaching the view to it.
        val binding = singleInflate.invoke(null, inflater, group, false)
        return binding as VB
    }

    open fun VB.onBindViewHolder(
        viewHolder: AbstractViewHolder<T>,
        item: T,
        position: Int,
        posInList: Int
    ) {
    }

    open fun VB.onInitBinding(parent: ViewGroup) {
    }

    open fun VB.onBindItem(item: T, position: Int, posInList: Int) {

    }


    protected fun getPosition(): Int {
        return position
    }

    protected fun getItemData(): T? {
        return itemData
    }

    protected fun getPosInList(): Int {
        return posInList
    }

    fun getViewBinding(): VB {
        return viewBinding
    }

    fun initViews(parent: ViewGroup) {
        getViewBinding().onInitBinding(parent)
    }

    fun bindItem(item: T, position: Int, posInList: Int) {
        getViewBinding().onBindItem(item, position, posInList)
    }

    protected fun setPosition(position: Int) {
        this.position = position
    }

    protected fun setItemData(item: T?) {
        this.itemData = item
    }

    protected fun setPosInList(posInList: Int) {
        this.posInList = posInList
    }

    fun setViewBinding(viewBinding: VB) {
        this.viewBinding = viewBinding
    }

    /**
     * The fields are stored before the hook runs, so the getters already return the current item
     * inside onBindViewHolder.
     */
    fun bindData(viewHolder: AbstractViewHolder<T>, item: T, position: Int, posInList: Int) {
        this.itemData = item
        this.position = position
        this.posInList = posInList
        getViewBinding().onBindViewHolder(viewHolder, item, position, posInList)
    }

    open fun onTrack(trackParams: TrackParams) {
    }

    open fun onExpose(item: T, position: Int, posInList: Int, trackParams: TrackParams) {
    }

}
