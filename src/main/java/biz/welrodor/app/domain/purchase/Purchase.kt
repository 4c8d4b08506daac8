/*
 * Holds one purchase's package name, product id and token as a Parcelable, so it can travel in
 * bundles.
 */
package biz.welrodor.app.domain.purchase

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Purchase(val packageName: String, val productId: String, val token: String) : Parcelable
