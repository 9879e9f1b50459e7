/*
 * Binds a fixed list of login-method configs to rows. Each row is a single TextView showing the
 * method's title with its icon at the start edge, and a tap calls onClick with the row's adapter
 * position.
 */
package com.platform.usercenter.ui.login

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.platform.usercenter.account.R

/** The more-methods sheet's rows: each login method's icon and title; a tap hands back its position. */
class AccountLoginMoreAdapter(
    private val context: Context,
    private val list: List<ComponentConfigVo>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<AccountLoginMoreAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The item layout's root must be a TextView, or this cast fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_account_login_more, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val vo = list[position]
        holder.text.setText(vo.title)
        holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(vo.icon, 0, 0, 0)
        /**
         * The position is read at tap time, so it gives the row's current place; while the row is
         * being removed it can be RecyclerView.NO_POSITION.
         */
        holder.text.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = list.size
}
