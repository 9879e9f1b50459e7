/*
 * Shows a header at adapter position 0 followed by one row per UserSettingItemBean, so position p
 * maps to list index p - 1 and the count is the list size plus one. The header and a visible
 * logout entry reuse views handed in through addHeaderView and addLogoutView and get no binding.
 * Every other bean is bound into an inflated item_user_setting row whose card background and
 * bottom margin depend on the bean after it. Tapping a row reports its current bean to the
 * listener set with setOnItemClickListener.
 */
package com.platform.usercenter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.cardlist.a_2;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.data.UserSettingItemBean;
import com.platform.usercenter.mbaforceenabled.OutsideApk;
import com.platform.usercenter.support.glide.GlideManager;
import com.platform.usercenter.tools.ui.NoDoubleClickListener;
import com.platform.usercenter.utils.AcRedDotUtil;
import com.platform.usercenter.utils.PackageNameUtil;
import com.platform.usercenter.utils.ViewMarginUtil;
import com.platform.usercenter.widget.ThreeLineItemView;

import java.util.List;

public class UserSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "UserSettingAdapter";
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; any code
     * other than header or logout falls through to the inflated item row.
     */
    private static final int HEADER_VIEW = 0x111;
    private static final int ITEM_VIEW = 0x222;
    private static final int LOGOUT_VIEW = 0x333;
    private final Context mContext;
    private View mHeaderLayout;
    private View mLogoutLayout;
    private List<UserSettingItemBean> mUserSettingList;
    private OnItemClickListener onItemClickListener;

    public UserSettingAdapter(Context context, List<UserSettingItemBean> userSettingList) {
        mContext = context;
        mUserSettingList = userSettingList;
    }

    /**
     * onCreateViewHolder wraps this stored view for position 0 as-is, so it has to be set before
     * the header holder is created.
     */
    public void addHeaderView(View headerLayout) {
        mHeaderLayout = headerLayout;
        notifyItemChanged(0);
    }

    /**
     * As with the header, this view is wrapped as-is for the logout row and must be set before
     * that holder is created.
     */
    public void addLogoutView(View logoutLayout) {
        mLogoutLayout = logoutLayout;
        notifyItemChanged(mUserSettingList.size() - 1);
    }

    @Override
    public int getItemCount() {
        return mUserSettingList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header. A bean named "logout" becomes the logout row only while
        // isShowItem is true; otherwise it is bound as an ordinary, hidden item.
        if (position == 0) {
            return HEADER_VIEW;
        } else if ("logout".equals(mUserSettingList.get(position - 1).dlName) && mUserSettingList.get(position - 1).isShowItem) {
            return LOGOUT_VIEW;
        }
        return ITEM_VIEW;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() != ITEM_VIEW) {
            return;
        }
        final MyViewHolder commonHolder = (MyViewHolder) holder;
        UserSettingItemBean itemBean = mUserSettingList.get(position - 1);
        // The holder keeps the bound bean so its click listener reports whichever bean was bound
        // last, even after recycling.
        commonHolder.item = itemBean;
        commonHolder.mUserSettingItem.setVisibility(itemBean.isShowItem ? View.VISIBLE : View.GONE);
        // A non-empty iconUrl is loaded through GlideManager with the argument values shown;
        // otherwise the local iconRes is set.
        if (!TextUtils.isEmpty(itemBean.iconUrl)) {
            GlideManager.getInstance().setCircularImage(commonHolder.mUserSettingItem.getIcon(), itemBean.iconUrl,
                    true,
                    30,
                    R.drawable.transparent,
                    false);
        } else {
            commonHolder.mUserSettingItem.getIcon().setImageResource(itemBean.iconRes);
        }
        commonHolder.mUserSettingItem.setTitle(itemBean.title);
        commonHolder.mUserSettingItem.setSummary(itemBean.summary);
        commonHolder.mUserSettingItem.setSubSummary(itemBean.subSummary);
        commonHolder.mUserSettingItem.setRightSubscript(itemBean.subscript);
        //红点
        commonHolder.mUserSettingItem.showOrHideReddot(AcRedDotUtil.hasRedDot(itemBean.nodeId));

        if ("logout".equals(itemBean.dlName)) {
            commonHolder.mUserSettingItem.setArrowIconGone();
        } else {
            commonHolder.mUserSettingItem.setArrowIconVisibility();
        }

        if ((TextUtils.equals("ocloud", itemBean.dlName) || TextUtils.equals("find_phone", itemBean.dlName))
                && !OutsideApk.isEnabled(mContext, PackageNameUtil.getCloudServicePackageName())) {
            //云服务应用不可用时，oCloud与查找手机的副标题和摘要不显示
            commonHolder.mSummery.setVisibility(View.GONE);
            commonHolder.mSubSummery.setVisibility(View.GONE);
        }

        if (!itemBean.isShowItem) {
            return; //隐藏项不设置卡片背景
        }
        //有通览分割线
        if (itemBean.isShowLine) {
            // Because the bound bean sits at index position - 1, get(position) is the bean after
            // it. The position < size - 1 bound keeps that lookup in range and never uses the last
            // bean as the neighbour. A line row followed by a non-line bean gets style 1 and zero
            // margin; otherwise it gets style 4 and a uc_16_dp margin.
            if (position < mUserSettingList.size() - 1
                    && !mUserSettingList.get(position).isShowLine) {
                a_2.f(holder.itemView, 1);
                ViewMarginUtil.setMargin(holder.itemView, 3, 0);
            } else {
                a_2.f(holder.itemView, 4);
                ViewMarginUtil.setMargin(holder.itemView, 3,
                        mContext.getResources().getDimensionPixelOffset(R.dimen.uc_16_dp));
            }
        } else {
            //无通览分割线
            if (position == 1) {
                // The first data row follows the same rule as a line row: style 1 and zero margin
                // when a non-line bean follows within range, otherwise style 4 and the uc_16_dp
                // margin.
                if (position < mUserSettingList.size() - 1 && !mUserSettingList.get(position).isShowLine) {
                    a_2.f(holder.itemView, 1);
                    ViewMarginUtil.setMargin(holder.itemView, 3, 0);
                } else {
                    a_2.f(holder.itemView, 4);
                    ViewMarginUtil.setMargin(holder.itemView, 3,
                            mContext.getResources().getDimensionPixelOffset(R.dimen.uc_16_dp));
                }
            } else if (position < mUserSettingList.size() - 1 && mUserSettingList.get(position).isShowLine || position == mUserSettingList.size() - 2) {
                a_2.f(holder.itemView, 3);
                ViewMarginUtil.setMargin(holder.itemView, 3,
                        mContext.getResources().getDimensionPixelOffset(R.dimen.uc_16_dp));
            } else {
                // Any other plain row gets style 2 and no bottom margin.
                a_2.f(holder.itemView, 2);
                ViewMarginUtil.setMargin(holder.itemView, 3, 0);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            return new HeadViewHolder(mHeaderLayout);
        } else if (viewType == LOGOUT_VIEW) {
            return new LogoutViewHolder(mLogoutLayout);
        } else {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_user_setting, parent, false);
            return new MyViewHolder(inflate);
        }
    }

    /**
     * Only swaps the list reference, and nothing is notified here, so the caller must trigger a
     * refresh. From then on, the new list also drives getItemCount and the view types.
     */
    public void setData(List<UserSettingItemBean> list) {
        mUserSettingList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }


    public interface OnItemClickListener {
        void onClick(UserSettingItemBean item);
    }

    private static class HeadViewHolder extends RecyclerView.ViewHolder {

        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class LogoutViewHolder extends RecyclerView.ViewHolder {

        public LogoutViewHolder(View itemView) {
            super(itemView);
        }
    }

    @SuppressLint("NonConstantResourceId")
    class MyViewHolder extends RecyclerView.ViewHolder {

        private final View mUserSettingLine;
        private final ThreeLineItemView mUserSettingItem;
        private final TextView mSummery;
        private final TextView mSubSummery;
        private UserSettingItemBean item;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mUserSettingLine = itemView.findViewById(R.id.user_setting_line);
            mUserSettingItem = itemView.findViewById(R.id.user_setting_item);
            mSummery = itemView.findViewById(R.id.summary);
            mSubSummery = itemView.findViewById(R.id.sub_summary);
            // Registered once per holder. The listener reads the item field and the adapter's
            // onItemClickListener at tap time, so both can change after the holder is created, and
            // a null listener just ignores the tap.
            itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(item);
                    }
                }
            });
        }

    }
}
