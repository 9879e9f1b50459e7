/*
 * Holds the login page's component configuration, a list of ConfigMap entries that is either
 * fetched through the repository or parsed from the built-in JSON, and processConfig filters it
 * into mConfigMap. The split and switch methods pick one entry as primary, derive a secondary
 * entry and the remaining others, and rebuild mCurrentOrderConfigs in display order. All three are
 * then pushed through setAndNotify into the LiveData the UI observes. Getters such as primaryName,
 * secondaryMobileOrEmailKey and currentPageOrders read that state, and the last login entry name
 * is kept in shared preferences. mConfigMap must be filled by initComponentConfig, loadByLocal or
 * loadByServer before the switch methods run, because they call first() on it.
 */
package com.platform.usercenter.viewmodel

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.diff.api.IOpenOverseaOpProvider
import com.platform.usercenter.account.R
import com.platform.usercenter.account.third.ThirdType
import com.platform.usercenter.account.third.api.IThirdPartyLoginProvider
import com.platform.usercenter.basic.core.mvvm.ProtocolHelper
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.common.business.GlobalReqPackageManager
import com.platform.usercenter.data.ComponentConfigData.ConfigMap
import com.platform.usercenter.data.ComponentConfigData.Response
import com.platform.usercenter.repository.IComponentConfigRepository
import com.platform.usercenter.third.stragety.AuthorizeConstants
import com.platform.usercenter.third.stragety.AuthorizeConstants.AUTHORIZE_FB
import com.platform.usercenter.third.stragety.AuthorizeConstants.AUTHORIZE_GG
import com.platform.usercenter.third.stragety.AuthorizeConstants.AUTHORIZE_LN
import com.platform.usercenter.third.stragety.AuthorizeConstants.AUTHORIZE_PENGUIN
import com.platform.usercenter.third.stragety.AuthorizeConstants.AUTHORIZE_WX
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper
import com.platform.usercenter.ui.login.ComponentConfigVo
import com.platform.usercenter.utils.AccountConfigManagerUtil
import com.platform.usercenter.utils.EUConfigurations
import com.platform.usercenter.utils.ThirdPartyUtils
import javax.inject.Inject
import javax.inject.Named

/**
 * desc   : 一级页面/半屏登录的帮助类
 */
class ComponentConfigViewModel @Inject
/**
 * The three injected flags decide whether config is fetched or built in, which built-in JSON is
 * parsed, and which third-party entries may show.
 */
constructor(
        private val repository: IComponentConfigRepository,
        private val helper: ProtocolHelper,
        @Named("is_exp") private val isExp: Boolean,
        @Named("is_oversea_op") private val isOverSeaOp: Boolean,
        @Named("is_open") private val mIsOpen: Boolean
) : ViewModel() {

    // Entries left after the primary in the last split or switch; it is only replaced when
    // setAndNotify receives a non-null list.
    private var mOtherConfig: List<ConfigMap>? = null

    // Null until the first split or switch; most derived getters return empty or null while it is
    // null.
    private var mPrimaryConfig: ConfigMap? = null

    // setAndNotify keeps the old value when it is passed null, so after a switch to an entry with
    // no secondary this still holds the earlier one.
    private var mSecondaryConfig: ConfigMap? = null

    // Written by processConfig from the first half-screen priority entry; keeps its previous value
    // when no such entry exists.
    var halfEnabled = false
        private set

    // Written by processConfig from the first primary-priority entry named SOCIAL; keeps its
    // previous value when there is none.
    var socialEnabled = false
        private set

    // Third-party types the provider reports; isThirdPartyCanShow hides every entry whose type is
    // not listed here.
    private lateinit var mSupportList: List<ThirdType>

    // Set in init when the provider lookup returns non-null; it selects CONFIG_EXP_OP_OPEN in
    // parseLocalJson and gates the OP entry in isThirdPartyCanShow.
    private var mIsOverseaOpOpen = false

    // Filtered, ordered list of showable entries, with priority entries already removed; the split
    // and switch methods all read from it.
    private lateinit var mConfigMap: List<ConfigMap>

    private val mOtherConfigLiveData = MutableLiveData<List<ConfigMap>>()

    private val mPrimaryConfigLiveData = MutableLiveData<ConfigMap?>()

    private val mSecondaryConfigLiveData = MutableLiveData<ConfigMap?>()

    // Display order rebuilt on every split or switch: the primary, then the secondary if it is a
    // different entry, then the others.
    private val mCurrentOrderConfigs = mutableListOf<ConfigMap>()

    // Maps entry names to display data; getLastLoginName also searches it in reverse, matching an
    // authorize type back to its name.
    val componentVoMap by lazy {
        mutableMapOf(
                "PENGUIN" to ComponentConfigVo(R.drawable.ac_component_qq, R.string.ac_ui_qq_login, AUTHORIZE_PENGUIN, R.string.third_qq_name),
                "WX" to ComponentConfigVo(R.drawable.ac_component_wx, R.string.ac_ui_wx_login, AUTHORIZE_WX, R.string.third_wechat_name),
                "GG" to ComponentConfigVo(R.drawable.ac_component_gg, R.string.ac_ui_gg_login, AUTHORIZE_GG, R.string.ac_ui_google),
                "FB" to ComponentConfigVo(R.drawable.ac_component_fb, R.string.ac_ui_fb_login, AUTHORIZE_FB, R.string.ac_ui_facebook),
                "LN" to ComponentConfigVo(R.drawable.ac_component_line, R.string.ac_ui_ln_login, AUTHORIZE_LN, R.string.ac_ui_line),
                "OP_AUTH" to ComponentConfigVo(R.drawable.ac_component_op_auth, R.string.ac_ui_op_auth_login, "op_auth", R.string.ac_ui_op_auth_login),

                "PD" to ComponentConfigVo(0, R.string.ac_account_boot_pwd_login, "PD", 0),
                "VERIFY_CODE" to ComponentConfigVo(0, R.string.ac_ui_verify_login, "VERIFY_CODE", 0),
                "VOICE" to ComponentConfigVo(0, R.string.ac_ui_voice_login, "VOICE", 0),
                "SOCIAL" to ComponentConfigVo(0, R.string.ac_ui_whats_app_login, "SOCIAL", 0),
                "MOBILE_OTHERS" to ComponentConfigVo(0, R.string.ac_ui_other_more_login, "MOBILE_OTHERS", 0),

                "MOBILE" to ComponentConfigVo(R.drawable.ac_component_mobile, R.string.ac_ui_mobile_login, "MOBILE", R.string.ac_ui_mobile),
                "EMAIL" to ComponentConfigVo(R.drawable.ac_component_email, R.string.ac_ui_email_login, "EMAIL", R.string.ac_ui_email),
        )
    }

    // Fully qualified class names that getPrimaryFragment instantiates by reflection.
    private val primaryFragment by lazy {
        mapOf(
                "THIRD_PARTY" to "com.platform.usercenter.ui.login.primary.AccountLoginThirdPartyFragment",
                "PD" to "com.platform.usercenter.ui.login.primary.AccountLoginPasswordFragment",
                "VERIFY_CODE" to "com.platform.usercenter.ui.login.primary.AccountLoginMainFragment",
                "SOCIAL" to "com.platform.usercenter.ui.login.primary.AccountLoginWhatsFragment"
        )
    }

    init {
        mSupportList = listOf()
        try {
            // If no provider is registered, the non-null cast throws and the catch leaves
            // mSupportList empty, which hides every third-party entry that needs a supported type.
            mSupportList = (ARouter.getInstance().navigation(IThirdPartyLoginProvider::class.java) as IThirdPartyLoginProvider).supportType()
        } catch (e: Exception) {
        }
        // OpenOverseaOp判断处理
        try {
            // The nullable cast turns a missing provider into null instead of an exception, so
            // only a non-null result sets the flag.
            val openOverseaOpProvider = ARouter.getInstance().navigation(IOpenOverseaOpProvider::class.java) as IOpenOverseaOpProvider?
            if (openOverseaOpProvider != null) {
                mIsOverseaOpOpen = true
            }
        } catch (e: Exception) {
            UCLogUtil.i(TAG, "get openOverseaOpProvider error")
        }
        mConfigMap = listOf()
    }

    val otherConfig: List<ConfigMap>?
        get() = mOtherConfig

    val otherConfigLiveData: MutableLiveData<List<ConfigMap>>
        get() = mOtherConfigLiveData

    val primaryConfig: ConfigMap?
        get() = mPrimaryConfig

    val primaryConfigLiveData: MutableLiveData<ConfigMap?>
        get() = mPrimaryConfigLiveData

    // A null key falls back to VERIFY_CODE, while an unmapped key such as "MOBILE" leaves clazz
    // null and the !! throws; the fragment class needs a public no-argument constructor.
    fun getPrimaryFragment(key: String?): Fragment {
        val clazz = primaryFragment[key ?: "VERIFY_CODE"]
        return Class.forName(clazz!!).newInstance() as Fragment
    }

    /**
     * 获取一级页面类型
     */
    val primaryType: String
        get() {
            val primaryConfig = primaryConfig
            // Returns an empty string until a primary has been set.
            return primaryConfig?.type ?: ""
        }

    /**
     * 当前页面的最后登录的方式
     */
    val lastLoginConfigName: String
        get() {
            // Both switches come from the config manager, defaulting to false for non-exp builds
            // and true for exp builds.
            val showLastLoginConfigName = AccountConfigManagerUtil.getValue("showLastLoginConfigName", "false").toBoolean()
            val showLastLoginConfigNameExp = AccountConfigManagerUtil.getValue("showLastLoginConfigNameExp", "true").toBoolean()
            UCLogUtil.i("showLastLoginConfigName=$showLastLoginConfigName,showLastLoginConfigNameExp=$showLastLoginConfigNameExp")
            // Because && binds tighter than ||, this reads as (showLastLoginConfigName && !isExp)
            // || (showLastLoginConfigNameExp && isExp), so with the defaults only exp builds show
            // the saved name.
            return if (showLastLoginConfigName && !isExp || showLastLoginConfigNameExp && isExp) {
                SPreferenceCommonHelper.getString(BaseApp.mContext, "key_last_login_config_name", "")
            } else ""
        }

    /**
     * 保存当前页面的最后登录的方式
     */
    fun saveLastLoginConfigName(loginType: String, halfLogin: Boolean) {
        // A null name writes nothing, so the previously saved value stays.
        getLastLoginName(loginType, halfLogin)?.let {
            val context = BaseApp.mContext
            SPreferenceCommonHelper.setString(context, "key_last_login_config_name", it)
        }
    }

    // A third-party login with a current authorize type is matched by type, ignoring case, against
    // componentVoMap and yields that key, or null if nothing matches. Otherwise a half-screen
    // login yields "MOBILE" and any other login yields the primary's name. A third-party login
    // with an empty current type falls through to the later rules.
    private fun getLastLoginName(loginType: String, halfLogin: Boolean): String? {
        val currentThirdParty: String? = AuthorizeConstants.AUTHORIZE_CURRENT
        UCLogUtil.i(TAG, "loginType=" + loginType + ",currentThirdParty=" + currentThirdParty)
        if ("third_party_login" == loginType && !TextUtils.isEmpty(currentThirdParty)) {
            for ((key, value) in componentVoMap) {
                val type = value.type
                if (type.equals(currentThirdParty, ignoreCase = true)) {
                    return key
                }
            }
            return null
        }
        if (halfLogin) {
            return "MOBILE"
        }
        return primaryConfig?.name
    }

    fun clearLastLoginConfigName() {
        val context = BaseApp.mContext
        SPreferenceCommonHelper.setString(context, "key_last_login_config_name", "")
    }

    /**
     * 一级页面名称
     */
    val primaryName: String
        get() {
            // A third-party primary reports its own name, and any other primary reports its first
            // method; for example, MOBILE with ["VERIFY_CODE","PD"] gives "VERIFY_CODE".
            if (primaryConfig != null) {
                if (primaryConfig!!.isPrimaryThirdParty) {
                    return primaryConfig!!.name
                } else if (primaryConfig!!.config.isNotEmpty()) {
                    return primaryConfig!!.config[0]
                }
            }
            return ""
        }

    // isRegister is set by switch2Register through switchWithTheSameConfig and by
    // splitConfigWithRegister.
    val primaryRegister: String
        get() = if (primaryConfig?.isRegister == true) "register" else "login"

    // Only exp builds look this up. The first entry whose componentVoMap type equals authorizeType
    // supplies its first config element; for example, matching the GG entry of CONFIG_EXP gives
    // "EMAIL". first() throws when no entry matches, and config[0] throws on an empty config list.
    fun getThirdPartyPrimaryBind(authorizeType: String): String {
        return if (isExp) {
            if (mConfigMap.isNotEmpty()) {
                val comonfigMap = mConfigMap.first { componentVoMap[it.name]?.type == authorizeType }
                comonfigMap.config[0]
            } else
                "MOBILE"
        } else
            "MOBILE"
    }

    /**
     * 二级页面类型
     */
    val secondaryConfig: ConfigMap?
        get() = mSecondaryConfig

    val secondaryMobileOrEmailKey: String?
        get() {
            // A third-party primary names its secondary entry. A mobile/email primary is its own
            // secondary, so the key comes from its method list: more than two methods gives
            // "MOBILE_OTHERS", ["VERIFY_CODE","PD"] gives "PD", and ["PD"] gives null.
            if (primaryConfig?.isPrimaryThirdParty == true) {
                return secondaryConfig?.name
            } else if (primaryConfig?.isPrimaryMobileOrEmail == true) {
                if ((secondaryConfig?.config?.size ?: 0) > 2) {
                    return "MOBILE_OTHERS"
                } else {
                    return secondaryConfig?.config?.drop(1)?.firstOrNull()
                }
            }
            return null
        }

    val secondaryConfigLiveData: MutableLiveData<ConfigMap?>
        get() = mSecondaryConfigLiveData

    val currentPageOrders: String
        get() {
            // For example, "VERIFY_CODE/PD" for a mobile primary, or just the primary name when
            // there is no secondary key.
            val primary = primaryName
            val secondary = secondaryMobileOrEmailKey
            return if (secondary != null) {
                "${primary}/${secondary}"
            } else {
                primary
            }
        }

    // Joins every entry name in display order, so a repeated entry shows up twice.
    val currentOrders: String
        get() = mCurrentOrderConfigs.joinToString("/") { it.name }

    val configMaps: List<ConfigMap>
        get() = mConfigMap

    /**
     * 初始化配置mConfigMap
     *
     * @param configMap configMap
     */
    fun initComponentConfig(configMap: List<ConfigMap>) {
        // Replaces the list as given, without the filtering processConfig applies, and posts no
        // LiveData.
        mConfigMap = configMap
    }

    /**
     * 查询[一级+半屏]登录页配置
     *
     * @return LiveData<Resource<Response>>
     */
    fun queryComponentConfig(): LiveData<Resource<Response>> {
        val fetch = AccountConfigManagerUtil.getValue("fetchComponentConfig", "false").toBoolean()
        val fetchExp = AccountConfigManagerUtil.getValue("fetchComponentConfigExp", "true").toBoolean()
        UCLogUtil.i("fetch=$fetch,fetchExp=$fetchExp,mIsOpen=$mIsOpen")
        // This reads as (!mIsOpen && fetch && !isExp) || (fetchExp && isExp). With the defaults,
        // exp builds fetch from the server even when mIsOpen is true, and other builds use the
        // built-in JSON.
        if (!mIsOpen && fetch && !isExp || fetchExp && isExp) {
            // The repository call goes through helper under the key "queryComponentConfig".
            return helper.runIfNotRunning("queryComponentConfig", repository.queryComponentConfig())
        } else {
            // The local path returns an already-filled success Resource, so callers handle both
            // paths the same way.
            val liveData = MutableLiveData<Resource<Response>>()
            val packageName = GlobalReqPackageManager.getInstance().packageName
            val regionMark = UCDeviceInfoUtil.getRegionMark()
            val configMapList = parseLocalJson()
            liveData.value = Resource.success(Response(packageName, regionMark, configMapList))
            return liveData
        }
    }

    /**
     * 解析本地配置数据[一级+半屏]
     *
     * @return configMapList
     */
    private fun parseLocalJson(): List<ConfigMap> {
        return try {
            // isOverSeaOp takes precedence over mIsOverseaOpOpen, and every non-exp build uses
            // CONFIG_CN.
            val config = if (isExp) {
                if (isOverSeaOp) {
                    CONFIG_EXP_OP
                } else if (mIsOverseaOpOpen) {
                    CONFIG_EXP_OP_OPEN
                } else
                    CONFIG_EXP
            } else {
                CONFIG_CN
            }
            // The anonymous TypeToken keeps the generic List<ConfigMap> type for Gson; any parse
            // failure is logged and gives an empty list.
            Gson().fromJson(config, object : TypeToken<List<ConfigMap>>() {}.type)
        } catch (e: Exception) {
            UCLogUtil.e(TAG, e)
            listOf()
        }
    }

    // Like loadByServer, this only updates mConfigMap and the two flags; a split method must
    // follow before the LiveData changes.
    fun loadByLocal() {
        val configMaps = parseLocalJson()
        processConfig(configMaps)
    }

    fun loadByServer(result: Response) {
        // A null configMap in the response leaves every field unchanged.
        processConfig(result.configMap)
    }

    // Priority entries only set the half-screen and social flags and are then dropped. Third-party
    // entries stay only if isThirdPartyCanShow passes, and mobile/email entries always stay. The
    // input order is kept.
    private fun processConfig(configMaps: List<ConfigMap>?) {
        //半屏开关
        configMaps?.let { configs ->
            configs.firstOrNull { it.isPriorityConfigHalf }?.let { config ->
                halfEnabled = config.isEnabled
            }
            configs.firstOrNull { it.isPrimaryPriorityConfig && it.name == "SOCIAL" }?.let { config ->
                socialEnabled = config.isEnabled
            }

            //排除一级配置
            configs.filter { !it.isPrimaryPriorityConfig }
                    .filter { it.isPrimaryThirdParty && isThirdPartyCanShow(it) || it.isPrimaryMobileOrEmail }
                    .let { filterConfigs ->
                        mConfigMap = filterConfigs
                    }
        }
    }

    private fun isThirdPartyCanShow(config: ConfigMap): Boolean {
        // Oversea-op builds skip the EU check entirely.
        val isEU = if (isOverSeaOp) {
            false
        } else {
            EUConfigurations.isEU()
        }
        when {
            // The first matching flag wins. PENGUIN and WX need a non-exp build, a positive util
            // check and a supported type. GG, FB and LN need an exp build outside the EU, a
            // positive util check and a supported type. Any entry with no recognised flag is
            // hidden.
            config.isThirdPartyPenguin -> {
                if (isExp) {
                    return false
                }
                if (!ThirdPartyUtils.isPenguinCanShow(BaseApp.mContext) || !mSupportList.contains(ThirdType.KOU_KOU)) {
                    return false
                }
            }
            config.isThirdPartyWx -> {
                if (isExp) {
                    return false
                }
                if (!ThirdPartyUtils.isWxCanShow(BaseApp.mContext) || !mSupportList.contains(ThirdType.WEI_XIN)) {
                    return false
                }
            }
            config.isThirdPartyGg -> {
                if (!isExp || isEU || !ThirdPartyUtils.isGgCanShow() || !mSupportList.contains(ThirdType.GG)) {
                    return false
                }
            }

            config.isThirdPartyFb -> {
                if (!isExp || isEU || !ThirdPartyUtils.isFbCanShow() || !mSupportList.contains(ThirdType.FB)) {
                    return false
                }
            }

            config.isThirdPartyLn -> {
                if (!isExp || isEU || !ThirdPartyUtils.isLnCanShow() || !mSupportList.contains(ThirdType.LN)) {
                    return false
                }
            }

            // The OP entry depends only on the two injected and provider flags, not on
            // mSupportList.
            config.isThirdPartyOp -> return mIsOpen && mIsOverseaOpOpen

            else -> return false
        }
        // Reached only when the matched branch's checks all pass.
        return true
    }

    /**
     * 文字语音降级
     */
    fun switchDowngradeByVoice() {
        switchDowngrade("VOICE")
    }

    /**
     * whats app降级
     */
    fun switchDowngradeByWhatsApp() {
        switchDowngrade("SOCIAL")
    }

    /**
     * 切换降级
     */
    private fun switchDowngrade(degrade: String) {
        // Nothing happens without a primary. If the degraded method is the primary's only method
        // (compared ignoring case), the first other entry becomes primary. Otherwise that method
        // is removed and the next one leads; for example, ["VERIFY_CODE","VOICE"] degraded by
        // VOICE becomes "VERIFY_CODE". The removal on the other branch compares case-sensitively,
        // and first() throws when nothing is left.
        primaryConfig?.let { primary ->
            if (primary.config.size == 1 && primary.config[0].equals(degrade, true)) {
                val list = mConfigMap.filter { it != primary }
                switchToOtherConfig(list.first())
            } else {
                val newConfig = mConfigMap.first { it == primary }.config.filter { it != degrade }
                switchWithTheSameConfig(primary, newConfig.first(), false)
            }
        }
    }

    fun switch2Register() {
        // A primary whose only method is PD hands over to the first other entry, and the PD entry
        // moves to the end of the others. For example, MOBILE ["PD"] with others [EMAIL, GG] gives
        // primary EMAIL, secondary EMAIL and others [GG, MOBILE]. Any other primary keeps its
        // entry but leads with its first non-PD method, flagged as register.
        primaryConfig?.let { primary ->
            if (primary.isConfigPd && primary.config.size == 1) {
                val list = mConfigMap.filter { it != primary }.toMutableList()
                val primaryConfig = list.first()
                // The secondary is chosen before the PD entry is appended, so a third-party
                // primary never gets the PD entry as its secondary.
                val secondaryConfig = getSecondaryConfig(primaryConfig, list)
                list.add(primary)
                mCurrentOrderConfigs.clear()
                mCurrentOrderConfigs.add(primaryConfig)
                if (primaryConfig != secondaryConfig && secondaryConfig != null) {
                    mCurrentOrderConfigs.add(secondaryConfig)
                }
                mCurrentOrderConfigs.addAll(list)
                setAndNotify(primaryConfig, secondaryConfig, list)
            } else {
                val config = mConfigMap.first { it == primary }
                switchWithTheSameConfig(config, config.config.first { it != "PD" }, true)
            }
        }
    }

    /**
     * 一级切换
     */
    fun switchConfig(config: ConfigMap, toConfig: String) {
        // Picking a method of the current primary reorders it in place; picking any other entry
        // makes that entry the primary.
        if (config == primaryConfig) {
            switchWithTheSameConfig(config, toConfig, false)
        } else {
            switchToOtherConfig(config)
        }
    }

    private fun switchToOtherConfig(config: ConfigMap) {
        val list = mConfigMap.filter { it != config }.toMutableList()
        // A third-party entry takes the first remaining entry as its secondary, and a mobile/email
        // entry is its own secondary; the check below stops it from appearing twice in the order.
        val secondaryConfig = getSecondaryConfig(config, list)
        mCurrentOrderConfigs.clear()
        mCurrentOrderConfigs.add(config)
        if (config != secondaryConfig && secondaryConfig != null) {
            mCurrentOrderConfigs.add(secondaryConfig)
        }
        mCurrentOrderConfigs.addAll(list)
        setAndNotify(config, secondaryConfig, list)
    }

    // The matched entry's methods are reordered so toConfig leads; for example,
    // ["VERIFY_CODE","PD"] with "PD" becomes ["PD","VERIFY_CODE"]. A toConfig that is not in the
    // list is still placed first. The new ConfigMap leaves the entry in mConfigMap unchanged.
    private fun switchWithTheSameConfig(config: ConfigMap, toConfig: String, isRegister: Boolean) {
        for (map in mConfigMap) {
            if (map == config) {
                val list = map.config.filter { it != toConfig }.toMutableList()
                list.add(0, toConfig)
                val copy = ConfigMap(config.type, config.name, list)
                copy.isRegister = isRegister
                mCurrentOrderConfigs.clear()
                mCurrentOrderConfigs.add(copy)
                // Reuses the previous others list, because the others are unchanged when only the
                // primary's method order changes.
                otherConfig?.let { mCurrentOrderConfigs.addAll(it) }
                // The copy is both primary and secondary, and others is null, so mOtherConfig and
                // its LiveData keep their last values.
                setAndNotify(copy, copy, null)
                return
            }
        }
        // Raised when config is not in mConfigMap, with the same message first() uses.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * 拆分一级二级接口
     */
    fun splitConfig() {
        // An empty list falls back to the built-in JSON; if it is still empty after that, first()
        // throws.
        if (mConfigMap.isEmpty()) {
            UCLogUtil.i(TAG, "this route is get local configure")
            loadByLocal()
        }
        splitConfig(mConfigMap.first())
    }

    /**
     * 拆分一级二级接口存在[pd]的情况
     */
    fun splitConfigWithPd() {
        // The first entry that supports PD is copied with PD moved to the front; for example,
        // EMAIL ["VERIFY_CODE","PD"] becomes ["PD","VERIFY_CODE"]. With no such entry, the first
        // entry is used as it is.
        val pd = mConfigMap.firstOrNull { it.isSupportPd }
        val config = if (pd == null) {
            mConfigMap.first()
        } else {
            val list = pd.config.filter { it != "PD" }.toMutableList()
            list.add(0, "PD")
            ConfigMap(pd.type, pd.name, list)
        }
        splitConfig(config)
    }

    /**
     * 拆分一级二级接口存在[验证码注册]的情况
     */
    fun splitConfigWithRegister() {
        val registerConfig = mConfigMap.firstOrNull { it.isSupportVerifyCodeRegister }
        // The register flag is set on the entry held in mConfigMap; the reordered ConfigMap built
        // below is a new object.
        registerConfig?.let { it.isRegister = true }

        val config = if (registerConfig == null) {
            mConfigMap.first()
        } else {
            val list = registerConfig.config.filter { it != "VERIFY_CODE" }.toMutableList()
            list.add(0, "VERIFY_CODE")
            ConfigMap(registerConfig.type, registerConfig.name, list)
        }
        splitConfig(config)
    }

    private fun splitConfig(config: ConfigMap) {
        // Works on a copy so mConfigMap keeps its order; remove() drops only the first element
        // equal to config.
        val list = mConfigMap.toMutableList()
        list.remove(config)
        val secondaryConfig = getSecondaryConfig(config, list)

        mCurrentOrderConfigs.clear()
        mCurrentOrderConfigs.add(config)
        if (config != secondaryConfig && secondaryConfig != null) {
            mCurrentOrderConfigs.add(secondaryConfig)
        }
        mCurrentOrderConfigs.addAll(list)
        setAndNotify(config, secondaryConfig, list)
    }

    // Any entry that is neither third-party nor mobile/email gets a null secondary, so
    // setAndNotify keeps the earlier one.
    private fun getSecondaryConfig(primaryConfig: ConfigMap, list: List<ConfigMap>) = when {
        primaryConfig.isPrimaryThirdParty -> list.firstOrNull()
        primaryConfig.isPrimaryMobileOrEmail -> primaryConfig
        else -> null
    }

    // Fields are written before the LiveData values, so observers that read the getters see the
    // new state. setValue must run on the main thread.
    private fun setAndNotify(primaryConfig: ConfigMap?, secondaryConfig: ConfigMap?, otherConfig: List<ConfigMap>? = null) {
        mPrimaryConfig = primaryConfig
        secondaryConfig?.let { mSecondaryConfig = it }
        otherConfig?.let { mOtherConfig = it }

        mPrimaryConfigLiveData.value = primaryConfig
        secondaryConfig?.let { mSecondaryConfigLiveData.value = it }
        otherConfig?.let { mOtherConfigLiveData.value = it }
    }

    // Built-in JSON lists that parseLocalJson picks between; each element has a type, a name and a
    // config list, in display order. CONFIG_CN lists WX and PENGUIN, CONFIG_EXP lists GG, FB and
    // LN, CONFIG_EXP_OP leaves out LN, and CONFIG_EXP_OP_OPEN adds OP_AUTH with an empty config
    // list.
    companion object {

        const val CONFIG_CN = "[{\"type\":\"PRIORITY_CONFIG\",\"name\":\"HALF_SCREEN\",\"config\":[\"ENABLE\"]},{\"type\":\"PRIORITY_CONFIG\",\"name\":\"SOCIAL\",\"config\":[\"DISABLE\"]},{\"type\":\"MOBILE_EMAIL\",\"name\":\"MOBILE\",\"config\":[\"VERIFY_CODE\",\"PD\"]},{\"type\":\"MOBILE_EMAIL\",\"name\":\"EMAIL\",\"config\":[\"VERIFY_CODE\",\"PD\"]},{\"type\":\"THIRD_PARTY\",\"name\":\"WX\",\"config\":[\"MOBILE\"]},{\"type\":\"THIRD_PARTY\",\"name\":\"PENGUIN\",\"config\":[\"MOBILE\"]}]"

        const val CONFIG_EXP = "[{\"type\":\"PRIORITY_CONFIG\",\"name\":\"HALF_SCREEN\",\"config\":[\"DISABLE\"]},{\"type\":\"PRIORITY_CONFIG\",\"name\":\"SOCIAL\",\"config\":[\"DISABLE\"]},{\"type\":\"THIRD_PARTY\",\"name\":\"GG\",\"config\":[\"EMAIL\"]},{\"type\":\"THIRD_PARTY\",\"name\":\"FB\",\"config\":[\"MOBILE\"]},{\"type\":\"MOBILE_EMAIL\",\"name\":\"MOBILE\",\"config\":[\"PD\"]},{\"type\":\"MOBILE_EMAIL\",\"name\":\"EMAIL\",\"config\":[\"VERIFY_CODE\",\"PD\"]},{\"type\":\"THIRD_PARTY\",\"name\":\"LN\",\"config\":[\"EMAIL\"]}]"

        const val CONFIG_EXP_OP = "[{\"type\":\"PRIORITY_CONFIG\",\"name\":\"HALF_SCREEN\",\"config\":[\"DISABLE\"]},{\"type\":\"PRIORITY_CONFIG\",\"name\":\"SOCIAL\",\"config\":[\"DISABLE\"]},{\"type\":\"THIRD_PARTY\",\"name\":\"GG\",\"config\":[\"EMAIL\"]},{\"type\":\"THIRD_PARTY\",\"name\":\"FB\",\"config\":[\"MOBILE\"]},{\"type\":\"MOBILE_EMAIL\",\"name\":\"MOBILE\",\"config\":[\"PD\"]},{\"type\":\"MOBILE_EMAIL\",\"name\":\"EMAIL\",\"config\":[\"VERIFY_CODE\",\"PD\"]}]"

        const val CONFIG_EXP_OP_OPEN = "[{\"type\":\"PRIORITY_CONFIG\",\"name\":\"HALF_SCREEN\",\"config\":[\"DISABLE\"]},{\"type\":\"PRIORITY_CONFIG\",\"name\":\"SOCIAL\",\"config\":[\"DISABLE\"]},{\"type\":\"MOBILE_EMAIL\",\"name\":\"MOBILE\",\"config\":[\"PD\"]},{\"type\":\"MOBILE_EMAIL\",\"name\":\"EMAIL\",\"config\":[\"VERIFY_CODE\",\"PD\"]},{\"type\":\"THIRD_PARTY\",\"name\":\"OP_AUTH\",\"config\":[]},{\"type\":\"THIRD_PARTY\",\"name\":\"GG\",\"config\":[\"EMAIL\"]},{\"type\":\"THIRD_PARTY\",\"name\":\"FB\",\"config\":[\"MOBILE\"]},{\"type\":\"THIRD_PARTY\",\"name\":\"LN\",\"config\":[\"EMAIL\"]}]"

        const val TAG = "ComponentConfigViewModel"
    }
}
