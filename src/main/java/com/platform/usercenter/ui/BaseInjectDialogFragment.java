package com.platform.usercenter.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.platform.usercenter.core.di.component.AccountUiInject;

/** Base of the login's dialogs, injected through AccountUiInject when attached. */
public abstract class BaseInjectDialogFragment extends DialogFragment {

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        AccountUiInject.getInstance().inject(this);
    }
}
