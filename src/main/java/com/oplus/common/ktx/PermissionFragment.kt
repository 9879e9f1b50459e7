/*
 * Requests a set of runtime permissions when the fragment is created and reports the outcome
 * through the callbacks in a PermissionRequest. Callers must set permissions and permissionEntity
 * before the fragment is created. onCreate registers a multiple-permission launcher and launches
 * it. The result handler removes the fragment, then calls onDenied for the first refused
 * permission, or onGranted if none is refused.
 */
package com.oplus.common.ktx

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * **@Description 权限请求Fragment
 */
class PermissionFragment : Fragment() {

    /**
     * If this is null when onCreate runs, nothing is launched and no callback ever fires.
     */
    var permissions: Array<out String>? = null
    var permissionEntity = PermissionRequest()


    /**
     * @param fragment 用于请求权限的Fragment对象。
     * @param permissionEntity 包含关于权限请求的信息的PermissionRequest对象。
     * @param resultMap 包含每个权限请求的结果的Map对象。这个结果Map是根据系统权限请求的回调生成的。
     *
     * 处理权限请求的回调结果。
     * 如果发现任何一个权限未被授予，它将中断处理并执行对应的回调。
     * 如果所有权限都被授予，它将执行成功回调。
     */
    private fun handleRequestResult(
        fragment: PermissionFragment,
        permissionEntity: PermissionRequest,
        resultMap: Map<String, @JvmSuppressWildcards Boolean>
    ) {
        // Only the first refused permission in map order is reported. An empty result map counts
        // as all granted.
        for ((permission, granted) in resultMap) {
            if (!granted) {
                fragment.removeFragment()
                permissionEntity.onDenied.invoke(
                    permission,
                    fragment.shouldShowRequestPermissionRationale(permission)
                )
                return
            }
        }
        fragment.removeFragment()
        permissionEntity.onGranted.invoke()
    }


    /**
     * 移除当前Fragment
     * 这个方法会将权限数组设置为null，并从parent fragment的事务中移除此fragment。
     * 这在权限请求的流程结束后调用。
     */
    private fun removeFragment() {
        permissions = null
        // Allowing state loss lets the removal go through even after the host's state has been
        // saved.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册权限请求的回调结果处理
        // 实际的权限请求逻辑
        val entity = permissionEntity
        // The entity is read before registering, so replacing permissionEntity afterwards does not
        // change which callbacks receive this result.
        val launcher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { resultMap ->
                handleRequestResult(this, entity, resultMap)
            }
        permissions?.let { launcher.launch(arrayOf(*it)) }
    }
}
