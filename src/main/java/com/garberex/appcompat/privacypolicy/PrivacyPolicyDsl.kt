/*
 * Builds a privacy policy screen in code through a small builder DSL. Article headings and
 * sections go into a COUIPrivacyPolicyView, titles, body text and tables go into a section, and
 * rows and cells go into tables. Each builder inflates or creates a view, styles it from dimension
 * and drawable resources, runs the caller's lambda on it and then adds it to its parent. Integer
 * view tags mark headings, small titles and tables, so that later margin choices can check the
 * previous sibling.
 */
package com.garberex.appcompat.privacypolicy

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.get
import me.R

/**
 * Integer view tags; TAG_INVALID stands for any view without an Int tag, so tag lookups never fail
 * on untagged views.
 */
private const val TAG_INVALID: Int = -0x01
private const val TAG_TITLE: Int = 0x01
private const val TAG_SMALL_TITLE: Int = 0x02
private const val TAG_TABLE: Int = 0x03

/**
 * The section's top margin depends on the previous child: right after an article heading it uses
 * the margin_top_0 dimension, otherwise the normal section margin. The margin is chosen before
 * addView, so the last child is still the earlier sibling. The lambda runs before the section is
 * attached, so its contents are built first.
 */
fun COUIPrivacyPolicyView.addSection(init: COUIPrivacyPolicyView.Section.() -> Unit): COUIPrivacyPolicyView.Section {
    val section = COUIPrivacyPolicyView.Section(context)
    section.orientation = LinearLayout.VERTICAL
    section.layoutParams = createSectionLayoutParams().also {
        it.topMargin = if (lastChildIntTag == TAG_TITLE) {
            resolveDimenPixels(R.dimen.coui_component_privacy_policy_section_margin_top_0)
        } else {
            resolveDimenPixels(R.dimen.coui_component_privacy_policy_section_margin_top)
        }
    }
    section.init()
    addView(section)
    return section
}

/**
 * The lambda returns the text to show and may also style the TextView it receives.
 */
fun COUIPrivacyPolicyView.addArticleHeading(init: TextView.() -> CharSequence): TextView {
    val title = inflateArticleHeading(this).also {
        it.text = it.init()
    }
    addView(title)
    return title
}

fun COUIPrivacyPolicyView.Section.addSectionTitle(init: TextView.() -> CharSequence): TextView {
    val title = inflateSectionTitle(this).also {
        it.text = it.init()
    }
    addView(title)
    return title
}

fun COUIPrivacyPolicyView.Section.addSectionHeading(init: TextView.() -> CharSequence): TextView {
    val title = inflateSectionHeading(this).also {
        it.text = it.init()
    }
    addView(title)
    return title
}

/**
 * Uses the body layout but carries TAG_SMALL_TITLE, which gives it the small-title top margin when
 * margins are resolved.
 */
fun COUIPrivacyPolicyView.Section.addSmallTitle(init: TextView.() -> CharSequence): TextView {
    val title = inflateArticleBody(this).also {
        it.text = it.init()
        it.tag = TAG_SMALL_TITLE
    }
    addView(title)
    return title
}

fun COUIPrivacyPolicyView.Section.addArticleBody(init: TextView.() -> CharSequence): TextView {
    val title = inflateArticleBody(this).also {
        it.text = it.init()
    }
    addView(title)
    return title
}

fun COUIPrivacyPolicyView.Section.addTable(init: TableLayout.() -> Unit): TableLayout {
    val table = TableLayout(this.context).also {
        it.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        it.tag = TAG_TABLE
        // Horizontal dividers above the first row, between rows and below the last row.
        it.dividerDrawable = AppCompatResources.getDrawable(this.context, R.drawable.coui_component_table_divider_horizontal)
        it.showDividers = TableLayout.SHOW_DIVIDER_BEGINNING or TableLayout.SHOW_DIVIDER_MIDDLE or TableLayout.SHOW_DIVIDER_END
        it.init()
    }
    addView(table)
    return table
}

fun TableLayout.addTableRow(init: TableRow.() -> Unit): TableRow {
    val tableRow = TableRow(context).also {
        it.layoutParams = TableLayout.LayoutParams()
        it.init()
        // Set after the lambda, so these vertical dividers replace any that the lambda set.
        it.dividerDrawable = AppCompatResources.getDrawable(context, R.drawable.coui_component_table_divider_vertical)
        it.showDividers = TableLayout.SHOW_DIVIDER_BEGINNING or TableLayout.SHOW_DIVIDER_MIDDLE or TableLayout.SHOW_DIVIDER_END
    }
    addView(tableRow)
    return tableRow
}

@Suppress("MagicNumber")
fun TableRow.addTableCell(
    weight: Float = 1f,
    init: TextView.() -> CharSequence
): TextView {
    val table = inflateTableCell(this, weight).also {
        it.text = it.init()
    }
    addView(table)
    return table
}

private fun inflateSectionTitle(parent: COUIPrivacyPolicyView.Section): TextView {
    return inflateTextView(parent, R.layout.coui_component_privacy_policy_section_heading)
}

private fun inflateSectionHeading(parent: COUIPrivacyPolicyView.Section): TextView {
    return inflateTextView(parent, R.layout.coui_component_privacy_policy_section_heading)
}

private fun inflateArticleHeading(parent: COUIPrivacyPolicyView): TextView {
    return inflateTextView(parent, R.layout.coui_component_privacy_policy_article_heading).also {
        val padding = it.resolveDimenPixels(R.dimen.coui_component_privacy_policy_title_padding)
        it.setPadding(padding, padding, padding, padding)
        it.layoutParams = parent.createTitleLayoutParams()
        it.tag = TAG_TITLE
    }
}

private fun inflateArticleBody(parent: COUIPrivacyPolicyView.Section): TextView {
    return inflateTextView(parent, R.layout.coui_component_privacy_policy_article_body)
}

private fun inflateTableCell(parent: TableRow, weight: Float): TextView {
    return inflateTextView(parent, R.layout.coui_component_privacy_policy_table_column_body).also {
        val padding = it.resolveDimenPixels(R.dimen.coui_component_privacy_policy_table_padding)
        it.setPadding(padding, padding, padding, padding)
        // Zero width plus a weight splits the row's width by weight; cells weighted 1 and 2 get
        // one third and two thirds.
        it.layoutParams = TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight)
    }
}

/**
 * Inflates with no root, so the layout's own root layout params are dropped, which is why the
 * heading and cell helpers set layoutParams themselves. The layout's root must be a TextView or
 * the cast throws.
 */
private fun inflateTextView(parent: View, @LayoutRes layoutId: Int): TextView {
    return View.inflate(parent.context, layoutId, null) as TextView
}

private fun View.resolveDimenPixels(@DimenRes resId: Int): Int {
    return this.context.resources.getDimensionPixelSize(resId)
}

private val View.intTag: Int
    get() = (tag as? Int) ?: TAG_INVALID

/**
 * Tag of the last child, or TAG_INVALID for a null or empty group.
 */
private val ViewGroup?.lastChildIntTag: Int
    get() {
        return if (this == null || this.childCount == 0) {
            TAG_INVALID
        } else {
            this[this.childCount - 1].intTag
        }
    }

private fun COUIPrivacyPolicyView.createSectionLayoutParams(): LinearLayout.LayoutParams {
    return LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).also {
        // addSection always overwrites this default top margin.
        it.topMargin = resolveDimenPixels(R.dimen.coui_component_privacy_policy_section_margin_top)
        it.marginStart = resolveDimenPixels(R.dimen.coui_component_privacy_policy_content_margin_side)
        it.marginEnd = resolveDimenPixels(R.dimen.coui_component_privacy_policy_content_margin_side)
    }
}

private fun COUIPrivacyPolicyView.createTitleLayoutParams(): LinearLayout.LayoutParams {
    return LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).also {
        it.topMargin = resolveDimenPixels(R.dimen.coui_component_privacy_policy_title_margin_top)
    }
}

private fun createMarginLayoutParams(parent: View, @DimenRes topMarginResId: Int?): LinearLayout.LayoutParams {
    return LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
        it.topMargin = if (topMarginResId == null) {
            0
        } else {
            parent.resolveDimenPixels(topMarginResId)
        }
    }
}

/**
 * Picks the top margin in this order: none for the first child, the small-title margin for a small
 * title, the table margin for a table or for anything that follows a table, and otherwise the body
 * margin. It reads the parent's children as they are now, so the margin matches the child's place
 * only when this runs before the child is added. For example, children added as body, table, body
 * and small title get no margin, then the table, table and small-title margins.
 */
private fun resolveChildMargins(parent: ViewGroup, child: View) {
    child.layoutParams = if (parent.childCount == 0) {
        createMarginLayoutParams(parent, null)
    } else if (child.intTag == TAG_SMALL_TITLE) {
        createMarginLayoutParams(parent, R.dimen.coui_component_privacy_policy_small_title_margin_top)
    } else if (child.intTag == TAG_TABLE && parent.childCount > 0 || parent.lastChildIntTag == TAG_TABLE) {
        createMarginLayoutParams(parent, R.dimen.coui_component_privacy_policy_table_margin_vertical)
    } else {
        createMarginLayoutParams(parent, R.dimen.coui_component_privacy_policy_body_margin_top)
    }
}

// Gives the child layout params whose top margin fits its place in the parent.
fun applyChildMargins(parent: ViewGroup, child: View) {
    resolveChildMargins(parent, child)
}
