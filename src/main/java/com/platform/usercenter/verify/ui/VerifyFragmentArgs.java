/*
 * Wraps the form's argument Bundle without copying it. fromBundle requires only fromType. A
 * missing or null ticketNo reads as "", which VerifyFragment treats as having no ticket.
 */
package com.platform.usercenter.verify.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** VerifyFragment's arguments in verify_nav_graph, as Safe Args writes them. */
public class VerifyFragmentArgs {
    private final Bundle arguments;

    private VerifyFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public static VerifyFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // A fromType key holding null fails here just as an absent key does.
        if (bundle.getString("fromType") == null) {
            throw new IllegalArgumentException("Required argument \"fromType\" is missing");
        }
        return new VerifyFragmentArgs(bundle);
    }

    @NonNull
    public String getFromType() {
        return arguments.getString("fromType");
    }

    @NonNull
    public String getTicketNo() {
        return arguments.getString("ticketNo", "");
    }
}
