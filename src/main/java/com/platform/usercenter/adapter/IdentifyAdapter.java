/*
 * Holds its own copy of the badge list and makes one 16 dp square ImageView per badge. It loads
 * each badge's icon into that view and sets the badge's name as its content description.
 * SpacesItemDecoration gives every item the same offsets.
 */
package com.platform.usercenter.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.data.UserExtraInfoResultBean;
import com.platform.usercenter.support.glide.GlideManager;
import com.platform.usercenter.tools.ui.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/** The account's badges in the settings header: one icon each. */
public class IdentifyAdapter extends RecyclerView.Adapter<IdentifyAdapter.IconHolder> {
    private final Context mContext;
    private final List<UserExtraInfoResultBean.IdentityInfo> mList = new ArrayList<>();

    public IdentifyAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the list, so later changes to the caller's list show only after another call. A null
     * list empties the adapter, and the whole list is rebound.
     */
    public void updateList(List<UserExtraInfoResultBean.IdentityInfo> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IconHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(mContext);
        int size = DisplayUtil.dip2px(mContext, 16f);
        // Item views take RecyclerView's own LayoutParams type, since the RecyclerView lays them
        // out directly.
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new IconHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IconHolder holder, int position) {
        UserExtraInfoResultBean.IdentityInfo info = mList.get(position);
        holder.itemView.setContentDescription(info.getIdentityName());
        // The cast holds because onCreateViewHolder only makes ImageViews.
        GlideManager.getInstance().setCircularImage((ImageView) holder.itemView, info.getIdentityIcon(), true, 0,
                R.drawable.transparent, false);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class IconHolder extends RecyclerView.ViewHolder {
        IconHolder(View itemView) {
            super(itemView);
        }
    }

    /** Keeps the given space around each icon. */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Kept by reference, so changing the caller's Rect later changes the spacing at the next
         * layout.
         */
        private final Rect mSpace;

        public SpacesItemDecoration(Rect space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                @NonNull RecyclerView.State state) {
            // Copies the four sides into outRect, so every icon, first and last included, gets the
            // same space. For example, Rect(0, 0, 8, 0) puts 8 px to the right of each icon.
            outRect.set(mSpace);
        }
    }
}
