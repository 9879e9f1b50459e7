/*
 * Wraps SwitchConfigManager to register switch filters, read switch levels and store the switch
 * template. A null function name means the call acts on the whole module; otherwise it acts on one
 * function in that module. initialize hands the context and template source to
 * SwitchConfigManager, then has GameSwitchFilter register its switches. A local-data flag is kept
 * only in this object.
 */
package com.oplus.common.gameswitch

import android.content.Context
import app.switchs.config.ISwitchFilter
import app.switchs.config.ISwitchTemplate
import app.switchs.config.SwitchConfigManager

object GameSwitchManager {


    /**
     * A null function name registers the filter for the whole module; otherwise the filter applies
     * only to that function.
     */
    fun applyFilter(moduleNameConstant: String, functionNameConstant: String?, iSwitchFilter: ISwitchFilter) {

        if (functionNameConstant == null) {
            SwitchConfigManager.registerModuleFilter(moduleNameConstant, iSwitchFilter)
        } else {
            SwitchConfigManager.registerFunctionFilter(moduleNameConstant, functionNameConstant, iSwitchFilter)
        }
    }

    fun getSwitchLevel(moduleNameConstant: String, functionNameConstant: String?): Int {
        if (functionNameConstant == null) {
            return SwitchConfigManager.getModuleSwitch(moduleNameConstant);
        }
        return SwitchConfigManager.getFunctionSwitch(moduleNameConstant, functionNameConstant);
    }

    fun getConfigInfo():String{
        return SwitchConfigManager.getTemplate()
    }

    /**
     * Only getDataFromLocal and setDataFromLocal touch this flag.
     */
    private var dataFromLocal: Boolean = false

    /**
     * Enabled means a level above zero: level 1 gives true, while 0 or a negative level gives
     * false. Both branches pass the same arguments to getModuleLevel.
     */
    fun isSwitchEnabled(moduleNameConstant: String, functionNameConstant: String?): Boolean {

        if (functionNameConstant == null) {
            return getModuleLevel(moduleNameConstant, null) > 0
        }
        return getModuleLevel(moduleNameConstant, functionNameConstant) > 0
    }
    fun getModuleLevel(moduleNameConstant: String, functionNameConstant: String?) : Int{
        if (functionNameConstant == null) {
            return SwitchConfigManager.getModuleSwitch(moduleNameConstant)
        }
        return SwitchConfigManager.getFunctionSwitch(moduleNameConstant, functionNameConstant)

    }
    fun getCurrentLevel():Int{

        return SwitchConfigManager.getTemplateLevel()
    }

    fun initialize(context: Context, iSwitchTemplate: ISwitchTemplate) {

        SwitchConfigManager.init(context, iSwitchTemplate)
        GameSwitchFilter.registerSwitches()

    }
    fun getDataFromLocal(): Boolean {
        return dataFromLocal;
    }
    /**
     * True when any of the modules explore, finder, review_wall or me has a level above zero;
     * isCommunityTabEnabled checks the same four modules.
     */
    fun isCommunityEntryEnabled(): Boolean {
        return isSwitchEnabled("explore", null) || isSwitchEnabled("finder", null) ||
                isSwitchEnabled("review_wall", null) || isSwitchEnabled("me", null)
    }
    fun isSwitchOpen():Boolean{
        return SwitchConfigManager.isIgnoreCloudConfig();
    }

    fun setDataFromLocal(fromLocal: Boolean) {
        dataFromLocal = fromLocal
    }
    /**
     * Compares against the template level, not against any module or function level.
     */
    fun isCurrentLevel(level:Int): Boolean{
        return SwitchConfigManager.getTemplateLevel() == level;
    }


    fun isCommunityTabEnabled(): Boolean {

        return isSwitchEnabled("explore", null) || isSwitchEnabled("finder", null) ||
                isSwitchEnabled("review_wall", null) || isSwitchEnabled("me", null)
    }

    /**
     * Passes the template to saveTemplate with ignoreCloudConfig, which is false unless given.
     */
    fun applyTemplate(template: String, ignoreCloudConfig: Boolean = false) {
        SwitchConfigManager.saveTemplate(template, ignoreCloudConfig)
    }




}
