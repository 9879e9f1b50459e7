/*
 * Hosts the screen routed at "/verify/home". onCreate builds the verify component, injects the
 * view-model factory and copies the launch token and optional device id into a SessionViewModel.
 * It then styles the window and inflates the layout. Progress states from that view model show or
 * dismiss one rotating dialog fragment, found by its tag. Resources are served through
 * DisplayUtils with font scaling removed.
 */
package com.platform.usercenter.verify.ui

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.garberex.appcompat.theme.b_2
import com.platform.usercenter.tools.os.Version
import com.platform.usercenter.verify.R
import com.platform.usercenter.verify.di.VerifyInject
import com.platform.usercenter.verify.di.component.VerifyBasicComponent
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifyRotatingFragment
import com.platform.usercenter.sdk.verifysystembasic.utils.DisplayUtils
import com.platform.usercenter.ac.utils.TranslucentBarUtil
import com.platform.usercenter.verify.viewmodel.SessionViewModel
import javax.inject.Inject

@Route(path = "/verify/home", name = "实名认证容器")
class VerifyMainActivity : AppCompatActivity() {

    /**
     * Intent extra keys; only AUTH_TOKEN is read in this class.
     */
    companion object {
        const val AUTH_TOKEN = "AUTH_TOKEN"
        const val AUTH_STATUS = "AUTH_STATUS"
        const val AUTH_DESC = "AUTH_DESC"
        const val AUTH_SUBMIT = "AUTH_SUBMIT"
        const val AUTH_IDCARD = "AUTH_IDCARD"
        const val AUTH_NAME = "AUTH_NAME"
    }


    /**
     * Filled by mVerifyBasicComponent.inject in onCreate; it must be set before mSessionViewModel
     * is first read, because the lazy delegate uses it.
     */
    @Inject
    lateinit var mFactory: ViewModelProvider.Factory
    lateinit var mVerifyBasicComponent: VerifyBasicComponent
    /**
     * Created on first access, which is initIntent during onCreate.
     */
    private val mSessionViewModel: SessionViewModel by lazy {
        ViewModelProvider(
            this,
            mFactory
        ).get(SessionViewModel::class.java)
    }

    private fun initIntent() {

        val extras = intent?.extras
        val userToken = extras?.get(AUTH_TOKEN)
        val deviceId = extras?.get("DEVICE_ID")
        // A missing or empty token throws, which ends onCreate. A token that is not a CharSequence
        // fails at the cast instead.
        if (userToken == null || TextUtils.isEmpty(userToken as CharSequence)) {
            throw IllegalArgumentException(" input token  must not null or empty!!!")
        }


        mSessionViewModel.mUserToken = userToken as String
        // A device id of any type other than String, or no device id, is stored as null.
        mSessionViewModel.mDeviceId = if (deviceId is String) {
            deviceId
        } else {
            null
        }

    }


    private fun setWindow() {

        val window = window
        if (Version.hasL()) {
            window.statusBarColor = Color.TRANSPARENT
        }
        TranslucentBarUtil.toStatusbarLight(window, this)

    }

    private fun showProgress() {
        mSessionViewModel.getMProgressLiveData().observe(this) { progressState ->
            var fragment =
                supportFragmentManager.findFragmentByTag(VerifyRotatingFragment.TAG) as VerifyRotatingFragment?
            if (fragment == null) {
                // Tip and isCancel apply only to a new fragment; an already-added one keeps its
                // earlier tip.
                fragment =
                    VerifyRotatingFragment.newInstance(progressState.tip, progressState.isCancel)
            }

            if (progressState.isShow) {
                // An added fragment is dismissed and shown again, so repeated show states leave
                // one tagged instance.
                if (fragment?.isAdded!!) {
                    fragment.dismissAllowingStateLoss()
                }
                fragment.show(supportFragmentManager, VerifyRotatingFragment.TAG)
            } else {
                if (fragment?.isAdded!!) {
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }


    override fun getResources(): Resources? {
        // Every resource lookup in this activity goes through this wrapper.
        return DisplayUtils.getFontNoScaleResource(this, super.getResources())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built and injected before initIntent, because initIntent needs the
        // factory.
        mVerifyBasicComponent = VerifyInject.get().provideVerifyBasicComponentFactory().create()
        mVerifyBasicComponent.inject(this)

        window.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ac_color_global_bg
            )
        )
        // Runs before super.onCreate, so a bad token fails before base setup.
        initIntent()
        super.onCreate(savedInstanceState)
        setWindow()
        b_2.j().b(this)
        setContentView(R.layout.verify_activity_main)
        showProgress()
    }


}
