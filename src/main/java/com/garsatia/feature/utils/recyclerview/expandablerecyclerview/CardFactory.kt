/*
 * Declares how the expandable list builds its view holders, with one method for ordinary item
 * holders and one for header holders, both built from a context and parent.
 */
package com.garsatia.feature.utils.recyclerview.expandablerecyclerview

import android.content.Context
import android.os.Parcelable
import android.view.ViewGroup
import com.garsatia.feature.utils.recyclerview.NewItemViewHolder
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
internal interface CardFactory<T : Parcelable, M : NewItemViewHolder<T>> {

    fun getItem(context: Context, parent: ViewGroup): M
    fun getHeader(context: Context, parent: ViewGroup): M
}
