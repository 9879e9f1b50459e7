package com.platform.usercenter.data.net;

import com.platform.usercenter.utils.EUConfigurations;

/** What the region's sign-up rules (RegisterConfigurationsWork) last said. */
public final class RegisterConfigurationsProtocol {
    private RegisterConfigurationsProtocol() {
    }

    /** Western Europe's rules: the terms are confirmed once more before they are accepted. */
    public static boolean checkIsWesternEurope() {
        return EUConfigurations.isEU();
    }
}
