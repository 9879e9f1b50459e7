/*
 * Shows the screen reached after a password change succeeds: a toolbar, a Lottie check animation
 * and a finish button. Back press, toolbar navigation and the button all call close, which
 * finishes the hosting activity instead of returning to the change form.
 */
package com.platform.usercenter.ui.modifypwd;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.garberex.appcompat.darkmode.b_2;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.ui.BaseUserInfoInjectFragment;

import javax.inject.Inject;

public class ModifySuccessFragment extends BaseUserInfoInjectFragment {

    @Inject
    ViewModelProvider.Factory mFactory;

    private LottieAnimationView mSafeAnimationView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The callback is bound to this fragment's lifecycle, so it only intercepts back presses
        // while this screen is started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                close();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_modify_pwd_success, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.ac_userinfo_title_modify_pwd);
        toolbar.setNavigationIcon(R.drawable.ac_icon_toolbar_arrow);
        toolbar.setNavigationOnClickListener(v -> close());

        mSafeAnimationView = view.findViewById(R.id.check_animation_view);

        // 根据深色模式选择动画资源
        if (b_2.b(requireContext())) {
            mSafeAnimationView.setAnimation("ac_userinfo_success_night.json");
        } else {
            mSafeAnimationView.setAnimation("ac_userinfo_success_light.json");
        }
        view.findViewById(R.id.fragment_register_nextstep_btn).setOnClickListener(v -> close());
    }

    /**
     * Finishes the activity, so the whole flow ends here.
     */
    private void close() {
        requireActivity().finish();
    }
}
