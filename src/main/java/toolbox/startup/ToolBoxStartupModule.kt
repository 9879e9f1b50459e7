/*
 * A startup module that hands its dependencies, creation and name to a BridgeModule looked up by
 * key. When no module is found, both lists are null and the name falls back to the default.
 */
package toolbox.startup

import analytics.ComponentServices
import com.oplus.games.startup.ModuleNames
import com.oplus.games.startup.StartupModule
import dalranex.BridgeModule

class ToolBoxStartupModule : StartupModule {

    private val toolBoxModule: BridgeModule? =
        ComponentServices.getModule(BridgeModule::class.java, "TOOL_BOX_STARTUP_MODULE")

    override fun dependencies(): List<String>? {
        return toolBoxModule?.getEnabledNames()
    }

    override fun create(): List<String>? {
        return toolBoxModule?.create()
    }

    override fun name(): String {
        return toolBoxModule?.name() ?: ModuleNames.defaultName()
    }
}
