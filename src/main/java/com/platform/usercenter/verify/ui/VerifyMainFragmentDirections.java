/*
 * Builds the NavDirections for the main page's two actions. The form action requires fromType,
 * defaults ticketNo to "" and can replace the ticket by chaining setTicketNo. The success action
 * carries three required strings. Action is a package-private holder of an id and a Bundle, which
 * VerifySuccessFragmentDirections also uses.
 */
package com.platform.usercenter.verify.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.platform.usercenter.verify.R;

/** The actions of VerifyMainFragment in verify_nav_graph, as Safe Args writes them. */
public class VerifyMainFragmentDirections {
    private VerifyMainFragmentDirections() {
    }

    @NonNull
    public static VerifyActionFragmentVerifyMainToNavigationVerify verifyActionFragmentVerifyMainToNavigationVerify(
            @NonNull String fromType) {
        return new VerifyActionFragmentVerifyMainToNavigationVerify(fromType);
    }

    @NonNull
    public static NavDirections verifyActionFragmentVerifyMainToFragmentVerifySuccess(
            @NonNull String certificateStatus, @NonNull String realName, @NonNull String idNumber) {
        // These are the three keys that VerifySuccessFragmentArgs.fromBundle requires to be
        // non-null.
        Bundle args = new Bundle();
        args.putString("certificateStatus", certificateStatus);
        args.putString("realName", realName);
        args.putString("idNumber", idNumber);
        return new Action(R.id.verify_action_fragment_verify_main_to_fragment_verify_success, args);
    }

    public static class VerifyActionFragmentVerifyMainToNavigationVerify implements NavDirections {
        private final Bundle arguments = new Bundle();

        private VerifyActionFragmentVerifyMainToNavigationVerify(@NonNull String fromType) {
            arguments.putString("fromType", fromType);
            // ticketNo is written up front, so the form always finds the key even when setTicketNo
            // is never called.
            arguments.putString("ticketNo", "");
        }

        /**
         * Overwrites the default and returns this so the call can be chained before navigate.
         */
        @NonNull
        public VerifyActionFragmentVerifyMainToNavigationVerify setTicketNo(@NonNull String ticketNo) {
            arguments.putString("ticketNo", ticketNo);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.verify_action_fragment_verify_main_to_navigation_verify;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Returns the live Bundle, so a later setTicketNo changes arguments already handed
            // out.
            return arguments;
        }
    }

    /**
     * A generic id-and-Bundle pair. It is package-private so that other direction classes in this
     * package can reuse it.
     */
    static final class Action implements NavDirections {
        private final int actionId;
        private final Bundle arguments;

        Action(int actionId, Bundle arguments) {
            this.actionId = actionId;
            this.arguments = arguments;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}
