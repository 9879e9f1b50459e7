/*
 * Holds a switch configuration parsed once from a JSON template and answers module and function
 * switch queries from it. init must run before any getter: it reads the saved template from a
 * multi-process MMKV store, falls back to the default template, and parses the result into the
 * entity the getters read. Registered filters post-process the raw switch values. saveTemplate
 * only writes the store, so the parsed entity keeps the values loaded during init.
 */
package app.switchs.config

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import com.oplus.games.switchs.entity.ModuleItemEntity
import com.tencent.mmkv.MMKV

@SuppressLint("StaticFieldLeak")
object SwitchConfigManager {

    @Volatile
    private var initialized = false

    private lateinit var switchTemplate: ISwitchTemplate

    private lateinit var moduleItemEntity: ModuleItemEntity

    private var appContext: Context? = null

    private val mmkvName = "switch"

    private fun getMmkv(): com.tencent.mmkv.MMKV? {
        return com.tencent.mmkv.MMKV.mmkvWithID(mmkvName, MMKV.MULTI_PROCESS_MODE)
    }

    private val templateConfigKey = "template_config"

    private val templateIgnoreConfigKey = "template_ignore_config"

    /**
     * Module filters are keyed by the module name alone; function filters use the joined
     * "module&function" key.
     */
    private val filterMap = mutableMapOf<String, ISwitchFilter>()

    /**
     * For example, ["game", "boost"] gives "game&boost".
     */
    private fun joinKeys(nameList:List<String>): String{
        return buildString {
            nameList.forEachIndexed { index, s ->
                if (index == 0){
                    append(s)
                }else{
                    append("&${s}")
                }
            }
        }
    }

    /**
     * @param iSwitchFilter 用于对该功能的开关值进行再处理，处理结果作为最终的开关值
     *
     */
    fun registerFunctionFilter(moduleNameConstant: String,functionNameConstant: String,iSwitchFilter: ISwitchFilter){
        val key = joinKeys(listOf(moduleNameConstant,functionNameConstant))
        filterMap.put(key, iSwitchFilter)
    }

    fun registerModuleFilter(moduleNameConstant: String,iSwitchFilter: ISwitchFilter){
        filterMap.put(moduleNameConstant, iSwitchFilter)
    }

    /**
     * 获取模块开关，模块不存在时视为不开启
     *
     * 注意若已通过[registerModuleFilter]方法注册了模块的filter，则返回filter处理后的值
     */
    fun getModuleSwitch(moduleNameConstant: String): Int {
        // A null templateMap or an unknown module yields 0.
        var moduleSwitch = moduleItemEntity.templateMap?.get(moduleNameConstant)?.switch ?: 0
        val finalModuleFilter = filterMap[moduleNameConstant]
        return finalModuleFilter?.filter(moduleSwitch) ?: moduleSwitch
    }

    fun getFunctionSwitch(moduleNameConstant: String,functionNameConstant: String): Int {
        // A module switch of 0 forces 0 whatever the child says, and a missing module or function
        // also gives 0; this reads the raw module value, not the filtered one.
        var functionSwitch = moduleItemEntity.templateMap?.get(moduleNameConstant)?.let { if (it.switch ==0) return@let 0 else return@let it.childrenMap?.get(functionNameConstant)?.switch  } ?: 0

        val key = joinKeys(listOf(moduleNameConstant,functionNameConstant))
        val finalFunctionFilter = filterMap[key]
        return finalFunctionFilter?.filter(functionSwitch) ?: functionSwitch

    }


    fun getTemplate(): String {
        val template = getMmkv()?.decodeString(templateConfigKey)
        // Both a null and an empty stored string fall back to the default template.
        return if (template.isNullOrEmpty()) switchTemplate.getDefaultTemplate() else template
    }

    fun getTemplateLevel(): Int {
        // Throws UninitializedPropertyAccessException if init has not run.
        return moduleItemEntity.templateLevel
    }

    fun init(context: Context, iSwitchTemplate: ISwitchTemplate) {
        // The flag is checked and set under the lock, so concurrent calls parse only once; later
        // calls ignore their arguments.
        synchronized(this) {
            if (!initialized) {
                initialized = true
            } else {
                return
            }

            this@SwitchConfigManager.appContext = context.applicationContext

            this@SwitchConfigManager.switchTemplate = iSwitchTemplate
            moduleItemEntity = try {
                Gson().fromJson(getTemplate(), ModuleItemEntity::class.java)
            }catch (e: Exception){
                Gson().fromJson(switchTemplate.getDefaultTemplate(), ModuleItemEntity::class.java)
            }
        }
    }

    fun isIgnoreCloudConfig(): Boolean {
        return getMmkv()?.decodeBool(templateIgnoreConfigKey, false) ?: false
    }

    fun saveTemplate(template: String, ignoreCloudConfig: Boolean = false) {
        // The ignore flag is written before the template itself.
        getMmkv()?.encode(templateIgnoreConfigKey, ignoreCloudConfig)
        getMmkv()?.encode(templateConfigKey, template)
    }

}
