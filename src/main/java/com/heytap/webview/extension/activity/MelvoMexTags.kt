/*
 * Holds the fixed tag string that marks the root fragment.
 */
package com.heytap.webview.extension.activity

private const val ROOT_TAG = "@melvomex_root_tag"
