/*
 * Hosts a refreshable list screen through view binding and tags its list with a page key. Once the
 * view exists, it installs a link handler on the shared AppHolder. Link taps reach that handler,
 * which routes the URL through JumpProxy with a stat extra naming this page. The handler reaches
 * the fragment only through a weak reference.
 */
package com.oplus.games.mygames.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.games.gameslobby.AppHolder;
import com.games.gameslobby.tangram.jump.JumpHandler;
import com.games.gameslobby.tangram.jump.JumpState;
import com.oplus.common.gameswitch.GameSwitchManager;
import com.oplus.games.core.TrackReporter;
import com.oplus.games.core.cdorouter.JumpProxy;
import com.oplus.games.mygames.databinding.FragmentInstantPlayBinding;

import logging.Logger2;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class InstantPlayFragment extends Fragment {

    private static final String TAG = "InstantPlayFragment";

    // 使用 ViewBinding
    private FragmentInstantPlayBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.log(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        Logger2.log(TAG, "onCreateView");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentInstantPlayBinding.inflate(inflater, container, false);
        binding.refreshView.getRefreshRecyclerView().setPageKey("games_Instant_play");
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the views be collected once the view is destroyed while the
        // fragment instance lives on; binding stays null until the next onCreateView.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger2.log(TAG, "onViewCreated");
        // Both values go into the process-wide AppHolder, so the fragment whose view was created
        // most recently decides the switch state and the active jump handler.
        AppHolder.INSTANCE.setCommunitySwitch(GameSwitchManager.INSTANCE.isSwitchEnabled("mygames",
                "community"));
        AppHolder.INSTANCE.setJumpHandler(newJumpHandler(new WeakReference<>(this)));
    }

    /**
     * The method is static, so the anonymous handler holds no hidden reference to the fragment.
     * With only the weak reference, the handler kept by AppHolder does not keep the fragment
     * alive.
     */
    private static JumpHandler newJumpHandler(final WeakReference<InstantPlayFragment> fragmentRef) {
        return new JumpHandler() {
            @Override
            public void onJump(@NonNull JumpState jumpState, @NonNull String url) {
                // Runs when a link is tapped. The jump is skipped if the fragment has been
                // detached by then.
                InstantPlayFragment fragment = fragmentRef.get();
                Context context = fragment == null ? null : fragment.getContext();
                if (context == null) {
                    return;
                }
                // Every jump from this screen is reported with page_num "Instant play", converted
                // into stat-extra form by TrackReporter.
                HashMap<String, String> extraMap = new HashMap<>();
                extraMap.put("page_num", "Instant play");
                JumpProxy.INSTANCE.handleUri(context, url, TrackReporter.INSTANCE.toStatExtra(extraMap));
            }
        };
    }
}
