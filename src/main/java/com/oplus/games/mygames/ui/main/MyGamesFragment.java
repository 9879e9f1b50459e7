package com.oplus.games.mygames.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.moments.Navigator;
import app.moments.NavigatorHolder;
import com.oplus.games.mygames.R;
import com.oplus.games.mygames.databinding.FragmentMyGamesBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The my-games tab (type 10): its header and tab bar, and the more-menu that the host activity's
 * menu button opens through showMoreMenu. The host links its menu bar and bottom bar to it, so
 * that the list's popups dim them. The installed-games list and the instant-play lobby stay out
 * of the build (README).
 */
public class MyGamesFragment extends Fragment {
    private final List<View> linkedViews = new ArrayList<>();
    private FragmentMyGamesBinding binding;
    private MoreMenuPopup moreMenu;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentMyGamesBinding.inflate(inflater, container, false);
        binding.myGamesTabLayout.addTab(binding.myGamesTabLayout.newTab().setText(R.string.my_games_tab_installed));
        return binding.getRoot();
    }

    /** The views outside this fragment that dim with the list's popups. */
    public List<View> getLinkedViews() {
        return linkedViews;
    }

    public List<View> getDimViews() {
        return linkedViews;
    }

    public FragmentMyGamesBinding getHeaderBinding() {
        return binding;
    }

    /**
     * The more-menu: the play-time report, manage my games and settings open through the
     * navigator; the card/grid switch and captures belong to the installed-games list, which
     * stays out of the build (README).
     */
    public void showMoreMenu(View anchor) {
        if (getActivity() == null) {
            return;
        }
        if (moreMenu != null && moreMenu.isShowing()) {
            moreMenu.dismiss();
        }
        Navigator navigator = NavigatorHolder.getNavigator();
        moreMenu = new MoreMenuPopup(getActivity(), anchor);
        moreMenu.setListener(new MoreMenuPopup.MoreMenuListener() {
            @Override
            public void onDataClick() {
                open(navigator.getMorePageClass());
            }

            @Override
            public void onCapturesClick() {
            }

            @Override
            public void onAddGamesClick() {
                open(navigator.getManageAppsClass());
            }

            @Override
            public void onSwitchViewClick() {
            }

            @Override
            public void onSettingsClick() {
                open(navigator.getSettingsClass());
            }
        });
        moreMenu.show();
    }

    private void open(Class<?> page) {
        if (page != null && isAdded()) {
            startActivity(new Intent(requireContext(), page));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (moreMenu != null) {
            moreMenu.dismiss();
        }
        binding = null;
    }
}
