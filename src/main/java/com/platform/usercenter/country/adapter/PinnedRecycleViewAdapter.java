/*
 * Binds a list of CountryHeader items to a RecyclerView in which some entries are section headers
 * and the rest are selectable countries. getItemViewType splits the rows on isHeader,
 * onCreateViewHolder inflates the header or country layout for that type, and onBindViewHolder
 * fills in the text. Clicking a country row stores that row's language field as a favourite in
 * shared preferences on a background thread, then hands the item to the caller's callback. Two
 * constructor flags choose what a country row shows: the name only, the prefix only, or the name
 * with the prefix beside it.
 */
package com.platform.usercenter.country.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.platform.usercenter.country.api.CallBack;
import com.platform.usercenter.data.Country;
import com.platform.usercenter.country.bean.CountryHeader;
import com.platform.usercenter.country.bean.FavorCountry;
import com.platform.usercenter.countrycode.R;
import com.platform.usercenter.tools.json.JsonUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;
import com.platform.usercenter.tools.thread.BackgroundExecutor;

import java.util.List;

public class PinnedRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "Select Country:PinnedRecycleViewAdapter";
    private List<CountryHeader> mCountryList;
    /**
     * Any value other than the adapter's default type of 0 would serve; onCreateViewHolder treats
     * every other type as a country row.
     */
    public static final int ISHEADER = 1;
    private CallBack<Country> callBack;
    /**
     * Holds a FavorCountry serialized to JSON.
     */
    private static final String KEY_FAVOR_SELECT_COUNTRY = "key_favor_select_country_callingcode";
    private Context context;
    private boolean isHasText;
    /**
     * When set and isOnlyShowAreaName is not, the country text view shows mobilePrefix and the
     * separate prefix view is hidden.
     */
    private boolean mIsExp; //是否隐藏区域名称
    /**
     * Checked before mIsExp, so it wins when both are true: the row shows only the name.
     */
    private boolean mIsOnlyShowAreaName;

    public PinnedRecycleViewAdapter(boolean isExp,boolean isOnlyShowAreaName, List<CountryHeader> countryList, Context context,
                                    boolean isHasText, CallBack<Country> callBack) {
        this.mCountryList = countryList;
        mIsExp = isExp;
        mIsOnlyShowAreaName = isOnlyShowAreaName;
        this.context = context;
        this.isHasText = isHasText;
        this.callBack = callBack;
    }

    /**
     * Runs on the work executor so the preference read, JSON parsing and write stay off the
     * calling thread. It is a read-modify-write: load the stored list, move the code to the front,
     * and save the result with apply.
     */
    private void saveFavor(@NonNull final Context context, final String callingCode) {
        BackgroundExecutor.getWorkExecutor().execute(() -> {
            String favorsStr = SPreferenceCommonHelper.getString(context, KEY_FAVOR_SELECT_COUNTRY);
            FavorCountry favorites = new FavorCountry();
            // Only a non-empty stored string is parsed; otherwise the list starts empty.
            if (!"".equals(favorsStr)) {
                favorites = JsonUtil.stringToClass(favorsStr, FavorCountry.class);
            }
            favorites.add2First(callingCode);
            SPreferenceCommonHelper.getSharedPreference(context).edit().putString(KEY_FAVOR_SELECT_COUNTRY, JsonUtil.toJson(favorites)).apply();
            UCLogUtil.i(TAG, "Favor Country has been saved");
        });
    }

    /**
     * 获取列表
     */
    public List<CountryHeader> getCountryList() {
        return mCountryList;
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mCountryList == null ? 0 : mCountryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Rows that are not headers get the adapter's default type, which maps to the country
        // layout.
        if (mCountryList.get(position).isHeader) {
            return ISHEADER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Example: with both flags false, a row shows its name and its prefix; with only mIsExp
        // set, the prefix takes the name's place.
        if (holder instanceof MyCountryViewHolder) {
            if(mIsOnlyShowAreaName){
                ((MyCountryViewHolder) holder).codeText.setVisibility(View.GONE);
                ((MyCountryViewHolder) holder).countryText.setText(mCountryList.get(position).name);
            }else if(mIsExp){
                ((MyCountryViewHolder) holder).codeText.setVisibility(View.GONE);
                ((MyCountryViewHolder) holder).countryText.setText(mCountryList.get(position).mobilePrefix);
            }else{
                ((MyCountryViewHolder) holder).codeText.setVisibility(View.VISIBLE);
                ((MyCountryViewHolder) holder).countryText.setText(mCountryList.get(position).name);
            }

            ((MyCountryViewHolder) holder).codeText.setText(mCountryList.get(position).mobilePrefix);
            // The position is captured when the row is bound, and the listener reads the list at
            // that index when it is clicked. The favourite it saves is the language field, not
            // mobilePrefix.
            holder.itemView.setOnClickListener(view -> {
                UCLogUtil.i(TAG, "Item Click");
                Country country = mCountryList.get(position);
                saveFavor(context, country.language);
                callBack.callback(mCountryList.get(position));
            });
        }
            // Header rows only get their label; no click listener is set on them.
            if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) holder).textView.setText(mCountryList.get(position).header);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder holder = null;
            LayoutInflater inflater = LayoutInflater.from(context);
            // The view type from getItemViewType picks the layout, so headers and countries never
            // share a holder.
            if (viewType == ISHEADER) {
                View v = inflater.inflate(R.layout.item_pinned_header, viewGroup, false);
                holder = new HeaderViewHolder(v);
            } else {
                View v = inflater.inflate(R.layout.item_select_country_code, viewGroup, false);
                holder = new MyCountryViewHolder(v);
            }
            return holder;
        }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.pinned_header);
        }
    }

    private static class MyCountryViewHolder extends RecyclerView.ViewHolder {


        public TextView countryText;
        public TextView codeText;

        public MyCountryViewHolder(@NonNull View itemView) {
            super(itemView);
            countryText = itemView.findViewById(R.id.country);
            codeText = itemView.findViewById(R.id.mobile_prefix);
        }
    }
}
