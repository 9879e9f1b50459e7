package com.oplus.games.mygames.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.oplus.common.gameswitch.GameSwitchManager;
import com.oplus.games.mygames.R;
import com.oplus.games.mygames.databinding.FragmentMyGamesBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The my-games tab (type 10): its header and tab bar, the installed-games list in its pager, and
 * the more-menu that the host activity's menu button opens through showMoreMenu. The host links
 * its menu bar and bottom bar to it, so that the list's popups dim them. Its second page is the
 * games lobby's instant play.
 */
public class MyGamesFragment extends Fragment {
    private final List<View> linkedViews = new ArrayList<>();
    private FragmentMyGamesBinding binding;
    private MoreMenuPopup moreMenu;
    private InstalledGamesFragment installedGames;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentMyGamesBinding.inflate(inflater, container, false);
        // The games lobby's instant-play page comes second, while its module (mini_game) is on.
        boolean instantPlay = GameSwitchManager.INSTANCE.isSwitchEnabled("mini_game", null);
        binding.myGamesPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == 1) {
                    return new InstantPlayFragment();
                }
                installedGames = new InstalledGamesFragment();
                return installedGames;
            }

            @Override
            public int getItemCount() {
                return instantPlay ? 2 : 1;
            }
        });
        new TabLayoutMediator(binding.myGamesTabLayout, binding.myGamesPager.getViewPager(),
                (tab, position) -> tab.setText(position == 1 ? R.string.h5_instant_play
                        : R.string.my_games_tab_installed)).attach();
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
     * The more-menu: the play-time report, manage my games, the card/grid switch and settings of
     * the installed-games list; captures open the moments pages, which this version doesn't hold.
     */
    public void showMoreMenu(View anchor) {
        if (installedGames == null) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof InstalledGamesFragment) {
                    installedGames = (InstalledGamesFragment) child;
                }
            }
        }
        if (getActivity() == null || installedGames == null) {
            return;
        }
        if (moreMenu != null && moreMenu.isShowing()) {
            moreMenu.dismiss();
        }
        moreMenu = new MoreMenuPopup(getActivity(), anchor);
        moreMenu.setListener(new MoreMenuPopup.MoreMenuListener() {
            @Override
            public void onDataClick() {
                installedGames.openMorePage();
            }

            @Override
            public void onCapturesClick() {
            }

            @Override
            public void onAddGamesClick() {
                installedGames.openAppManager();
            }

            @Override
            public void onSwitchViewClick() {
                installedGames.toggleShowAppListWay();
            }

            @Override
            public void onSettingsClick() {
                installedGames.openSettingsPage();
            }
        });
        moreMenu.show();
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
