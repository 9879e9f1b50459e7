/*
 * The page shown when a bind is refused. Its init reads the refusal kept in the activity-scoped
 * ThirdAccountViewModel and puts the bound account into the tip text.
 */
package com.platform.usercenter.third.ui;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.platform.usercenter.account.R;
import com.platform.usercenter.third.bean.response.BindLoginResponse;
import com.platform.usercenter.third.viewmodel.ThirdAccountViewModel;

/** The third-party account is already bound: the account it is bound to, as the bind's refusal told. */
public class ThirdChangeBindFragment extends BaseThirdFragment {
    @Override
    public int getContentResource() {
        return R.layout.fragment_third_change_bind;
    }

    @Override
    protected void init() {
        // The model is scoped to the activity, so every page of this activity that uses this
        // factory shares one instance.
        ThirdAccountViewModel viewModel = ViewModelProviders.of(requireActivity(), new ThirdAccountViewModel.Factory())
                .get(ThirdAccountViewModel.class);
        BindLoginResponse.ErrorData error = viewModel.getBindLoginError();
        TextView tips = mContentView.findViewById(R.id.tv_change_bind_tips);
        // If no refusal was stored, the placeholder is filled with "".
        tips.setText(getString(R.string.third_account_bound_tips, error == null ? "" : error.boundAccount));
    }
}
