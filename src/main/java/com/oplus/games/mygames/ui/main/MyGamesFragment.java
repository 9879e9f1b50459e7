package com.oplus.games.mygames.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.oplus.games.mygames.R;
import com.oplus.games.mygames.databinding.FragmentMyGamesBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The my-games tab (type 10): a pager with the installed games and the instant-play lobby under
 * two tabs. The host activity links its menu bar and bottom bar to it, so that the list's popups
 * dim them, and opens the list's more-menu through showMoreMenu.
 */
public class MyGamesFragment extends Fragment {
    private static final int PAGE_INSTALLED = 0;
    private static final int PAGE_INSTANT_PLAY = 1;

    private final List<View> linkedViews = new ArrayList<>();
    private FragmentMyGamesBinding binding;
    private MoreMenuPopup.MoreMenuListener installedGamesFragment;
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

    /** The more-menu of the installed-games list: play-time report, captures, manage, card/grid, settings. */
    public void showMoreMenu(View anchor) {
        if (installedGamesFragment == null || getActivity() == null) {
            return;
        }
        if (moreMenu != null && moreMenu.isShowing()) {
            moreMenu.dismiss();
        }
        moreMenu = new MoreMenuPopup(getActivity(), anchor);
        moreMenu.setListener(installedGamesFragment);
        moreMenu.show();
        binding.myGamesPager.setCurrentItem(PAGE_INSTALLED);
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
