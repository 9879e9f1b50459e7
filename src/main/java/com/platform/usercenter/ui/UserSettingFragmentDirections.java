/*
 * Builds the navigation action from the settings home to the nickname page, carrying the current
 * nickname and dlName as arguments. The outer class offers only a static factory, and the action's
 * constructor is package-private, so code outside the package goes through that factory.
 */
package com.platform.usercenter.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.platform.usercenter.account.userinfo.R;

/** The actions of UserSettingFragment in user_setting_nav_graph, as Safe Args writes them. */
public class UserSettingFragmentDirections {
    private UserSettingFragmentDirections() {
    }

    @NonNull
    public static ActionFragmentSettingGuildToFragmentSettingModifyNickname actionFragmentSettingGuildToFragmentSettingModifyNickname(
            @NonNull String nickName, @NonNull String dlName) {
        return new ActionFragmentSettingGuildToFragmentSettingModifyNickname(nickName, dlName);
    }

    public static class ActionFragmentSettingGuildToFragmentSettingModifyNickname implements NavDirections {
        /**
         * Filled once in the constructor under the keys "nickName" and "dlName"; getArguments
         * returns this same bundle on every call.
         */
        private final Bundle arguments = new Bundle();

        ActionFragmentSettingGuildToFragmentSettingModifyNickname(@NonNull String nickName, @NonNull String dlName) {
            arguments.putString("nickName", nickName);
            arguments.putString("dlName", dlName);
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_setting_guild_to_fragment_setting_modify_nickname;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}
