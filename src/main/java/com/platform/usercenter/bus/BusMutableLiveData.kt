package com.platform.usercenter.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.platform.usercenter.tools.log.UCLogUtil

class BusMutableLiveData<T> : MutableLiveData<T>() {
    companion object {

        private const val TAG = "BusMutableLiveData"
    }

    // 将观察者包装类的 mLastVersion 设为当前 mVersion，使新注册的观察者不会收到注册前已发送的值
    private fun hook(observer: Observer<T>) {

        val liveDataClass = LiveData::class.java
        val mObserversField = liveDataClass.getDeclaredField("mObservers")
        mObserversField.isAccessible = true
        //获取到这个成员变量的对象
        val mObserversObject = mObserversField.get(this)
        //获取mObserversObject的get方法 Method
        val mObserversClass: Class<*> = mObserversObject!!.javaClass
        val getMethod = mObserversClass.getDeclaredMethod("get", Any::class.java)
        getMethod.isAccessible = true
        //执行get方法
        val invokeEntry: Any? = getMethod.invoke(mObserversObject, observer)
        var observerWraper: Any? = null
        // The reflected get returns a map entry, not the wrapper, so the wrapper is read from the
        // entry's value.
        if (invokeEntry != null && invokeEntry is MutableMap.MutableEntry<*, *>) {
            observerWraper = invokeEntry.value
        }
        if (observerWraper == null) throw NullPointerException("Wrapper can not be null!")
        //找到 observerWraper - observer 的类 ObserverWrapper
        val observerWraperClass: Class<*> = observerWraper.javaClass.superclass
        //找到 mLastVersion 字段 并修改
        val mLastVersion = observerWraperClass.getDeclaredField("mLastVersion")
        mLastVersion.isAccessible = true
        //获取当前 liveData （this）version 赋值 给 mLastVersion
        val mVersionField = liveDataClass.getDeclaredField("mVersion")
        mVersionField.isAccessible = true
        val mVersionValue = mVersionField[this]
        mLastVersion[observerWraper] = mVersionValue
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Must run before hook: the observer's wrapper exists in mObservers only after
        // super.observe registers it. An owner already started is dispatched to within it, before
        // hook: the live data shows no version meanwhile (START_VERSION), so nothing is delivered.
        val versionField = LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }
        val version = versionField[this]
        versionField[this] = -1
        super.observe(owner, observer)
        versionField[this] = version
        try {
            hook(observer as Observer<T>)
        } catch (e: Exception) {
            UCLogUtil.e(TAG, "catch=" + e.message)
        }
    }
}
