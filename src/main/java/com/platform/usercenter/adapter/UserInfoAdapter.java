/*
 * Binds each ServiceParseItem into a row, choosing which text views, red dot, arrow and conflict
 * block show from the item's empty fields and flags. convert also picks the card background and
 * bottom margin from this item's showLine flag, the previous item's flag and whether the row is
 * last. The diff callbacks decide how list changes are matched, and conflict-button taps go to a
 * listener set by setOnConflictClickListener.
 */
package com.platform.usercenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garberex.appcompat.cardlist.a_2;
import com.lfp.lfp_base_recycleview_library.HytchAdapter;
import com.lfp.lfp_base_recycleview_library.base.LfpViewHolder;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.data.ServiceGroup;
import com.platform.usercenter.data.ServiceParseInfo.ServiceParseItem;
import com.platform.usercenter.tools.ui.NoDoubleClickListener;
import com.platform.usercenter.utils.AcRedDotUtil;
import com.platform.usercenter.utils.ViewMarginUtil;

import java.util.List;

/**
 * 用户账户中心适配器
 */
public class UserInfoAdapter extends HytchAdapter<ServiceParseItem> {

    @NonNull
    private final Context mContext;

    private OnTapViewListener conflictClickListener;

    public UserInfoAdapter(@NonNull Context context, int layoutResId, @Nullable List<ServiceParseItem> data) {
        super(context, layoutResId, data);
        mContext = context;
    }

    /**
     * The service item is captured when the row is bound, but the position is read through
     * getAdapterPosition when the tap happens, so it follows later inserts and removals. The
     * listener field is also read at tap time, so it can be set after rows are bound, and a null
     * listener just ignores the tap.
     */
    private void setClickListener(LfpViewHolder holder, final ServiceParseItem serviceParseInfo) {
        holder.z(R.id.ac_conflict, new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (conflictClickListener != null) {
                    conflictClickListener.tapAction(serviceParseInfo.serviceItem, holder.getAdapterPosition());
                }
            }
        });
    }


    public void setOnConflictClickListener(OnTapViewListener listener) {
        conflictClickListener = listener;
    }

    @Override
    public boolean areContentsTheSame(ServiceParseItem oldItem, ServiceParseItem newItem) {
        return oldItem.serviceItem.equals(newItem.serviceItem);
    }

    @Override
    public boolean areItemsTheSame(ServiceParseItem oldItem, ServiceParseItem newItem) {
        // Rows are matched by serviceId alone, while the content check above compares whole
        // serviceItems with equals.
        return oldItem.serviceItem.serviceId == newItem.serviceItem.serviceId;
    }

    @Override
    protected void convert(final LfpViewHolder holder, ServiceParseItem serviceParseInfo, int position) {
        // When detail and description are both empty, the name shows in single_title instead of
        // serviceName, so exactly one of those two views is visible.
        boolean isEmptyServiceGroup = TextUtils.isEmpty(serviceParseInfo.groupName);
        boolean isEmptyServiceDescription = TextUtils.isEmpty(serviceParseInfo.serviceItem.serviceDescription);
        boolean isEmptyServiceDetail = TextUtils.isEmpty(serviceParseInfo.serviceItem.serviceDetail);
        boolean showArrow = serviceParseInfo.serviceItem.showArrow;
        //ServiceGroup
        int groupNameId = R.id.groupName;
        holder.Q(groupNameId, serviceParseInfo.groupName);
        //serviceDetail, service -113 shows its date with "/" separators
        int serviceDetailId = R.id.serviceDetail;
        // For serviceId -113 every "-" becomes "/" and then each "/0" becomes "/", so "1-2-03"
        // turns into "1/2/03" and then "1/2/3"; only one zero is dropped per separator.
        holder.Q(serviceDetailId,
                -113 == serviceParseInfo.serviceItem.serviceId ?
                        serviceParseInfo.serviceItem.serviceDetail.replace("-", "/").replace("/0", "/")
                        : serviceParseInfo.serviceItem.serviceDetail);
        //serviceName
        int serviceNameId = R.id.serviceName;
        holder.Q(serviceNameId, serviceParseInfo.serviceItem.serviceName);

        int serviceSigleId = R.id.single_title;
        holder.Q(serviceSigleId, serviceParseInfo.serviceItem.serviceName);
        ///serviceDescription
        int serviceDescriptionId = R.id.serviceDescription;
        holder.Q(serviceDescriptionId, serviceParseInfo.serviceItem.serviceDescription);
        // The default colour is written into the item itself, not just the view, so later binds of
        // the same object already carry it.
        if (serviceParseInfo.serviceItem.serviceDetailCol == 0) {
            //兼容赋值
            serviceParseInfo.serviceItem.serviceDetailCol = R.color.color_setting_userinfo_8C000000;
        }
        //text color
        holder.S(serviceDetailId, serviceParseInfo.serviceItem.serviceDetailCol);
        holder.S(serviceDescriptionId,
                R.color.account_setting_service_service_description_col);
        holder.p(groupNameId).setVisibility(isEmptyServiceGroup ? View.GONE : View.VISIBLE);
        holder.p(serviceDetailId).setVisibility(isEmptyServiceDetail ? View.GONE : View.VISIBLE);
        holder.p(serviceDescriptionId).setVisibility(isEmptyServiceDescription ? View.GONE : View.VISIBLE);
        holder.p(serviceNameId).setVisibility(isEmptyServiceDetail && isEmptyServiceDescription ? View.GONE : View.VISIBLE);
        holder.p(serviceSigleId).setVisibility(isEmptyServiceDetail && isEmptyServiceDescription ? View.VISIBLE : View.GONE);
        holder.p(R.id.iv_red_dot).setVisibility(AcRedDotUtil.hasRedDot(serviceParseInfo.serviceItem.nodeId) ? View.VISIBLE : View.GONE);
        holder.p(R.id.next_drawable).setVisibility(showArrow ? View.VISIBLE : View.GONE);
        holder.p(R.id.layout_conflict).setVisibility(serviceParseInfo.serviceItem.conflict ? View.VISIBLE : View.GONE);

        // Conflict texts are only written when conflict is set; otherwise layout_conflict is
        // hidden above, so stale text left in a recycled row is not seen.
        if (serviceParseInfo.serviceItem.conflict) {
            holder.Q(android.R.id.summary, serviceParseInfo.serviceItem.conflictMsg);
            holder.Q(R.id.sub_summary, serviceParseInfo.serviceItem.conflictConfirm);
        }

        setClickListener(holder, serviceParseInfo);

        if (serviceParseInfo.serviceItem.showLine) {
            // A showLine row gets style 4 when it is first or follows another showLine row, and
            // style 3 after a plain row; for example, rows 0 and 1 both with showLine get 4 and 4.
            // The last row gets zero bottom margin, and other showLine rows get uc_16_dp.
            if (0 == position || position > 0 && getDataList().get(position - 1).serviceItem.showLine
            ) {//头item，或上一项显示通栏分割线
                a_2.f(holder.itemView, 4);
            } else {//上一项不显示通栏分割线
                a_2.f(holder.itemView, 3);
            }
            if (position == getDataList().size() - 1) {
                ViewMarginUtil.setMargin(holder.itemView, 3, 0);
            } else {
                ViewMarginUtil.setMargin(holder.itemView, 3,
                        mContext.getResources().getDimensionPixelOffset(R.dimen.uc_16_dp));
            }
        } else {
            // 0 == position short-circuits before get(position - 1), so no further guard is
            // needed. Plain rows get style 1 when first or after a showLine row, style 2 after a
            // plain row, and always zero bottom margin.
            if (0 == position || getDataList().get(position - 1).serviceItem.showLine
            ) {//头item，或上一项显示通栏分割线
                a_2.f(holder.itemView, 1);
            } else {//上一项不显示通栏分割线
                a_2.f(holder.itemView, 2);
            }
            ViewMarginUtil.setMargin(holder.itemView, 3, 0);
        }
    }

    @Override
    public ServiceParseItem getChangePayload(List<ServiceParseItem> oldItems, int oldItemPosition, List<ServiceParseItem> newItems, int newItemPosition) {
        ServiceParseItem oldItem = oldItems.get(oldItemPosition);
        ServiceParseItem newItem = newItems.get(newItemPosition);

        // Returns newItem as the payload only when both items and both serviceItems are non-null
        // and labelStatus differs; TextUtils.equals counts two nulls as equal. Any other case
        // falls back to the base class result.
        if (oldItem != null && newItem != null && oldItem.serviceItem != null && newItem.serviceItem != null) {
            if (!TextUtils.equals(oldItem.serviceItem.labelStatus, newItem.serviceItem.labelStatus)) {
                return newItem;
            }
        }
        return super.getChangePayload(oldItems, oldItemPosition, newItems, newItemPosition);
    }

    public interface OnTapViewListener {

        /**
         * position comes from getAdapterPosition, so it can be RecyclerView.NO_POSITION if the row
         * is no longer in the adapter.
         */
        void tapAction(ServiceGroup.ServiceListBean serviceList, int position);
    }

}
