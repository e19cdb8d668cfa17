/*
 * Single-method factory that the list adapter calls with index syntax to build each view holder.
 */
package com.garsatia.feature.utils.recyclerview

import android.content.Context
import android.os.Parcelable
import android.view.ViewGroup

internal fun interface CardFactory<T : Parcelable,M : NewItemViewHolder<T>> {

    operator fun get(context: Context,parent: ViewGroup): M
}
