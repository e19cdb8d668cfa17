/*
 * Builds view holders for the expandable information cards. Headers come from a HeaderView and
 * item rows from an InfoView, both styled from the fragment's uiCustomization and
 * customizationManager. Each method reads these properties when it is called, so holders created
 * after a customization has been applied pick it up.
 */
package com.garsatia.feature.presentation

import android.content.Context
import android.os.Parcelable
import android.view.ViewGroup
import com.garsatia.feature.utils.recyclerview.ItemViewHolder
import com.garsatia.feature.utils.recyclerview.NewItemViewHolder
import com.garsatia.feature.utils.recyclerview.expandablerecyclerview.CardFactory
import com.garsatia.feature.utils.recyclerview.expandablerecyclerview.ExpandableItemViewHolder
import com.garsatia.feature.utils.recyclerview.expandablerecyclerview.HeaderView
import com.garsatia.feature.utils.recyclerview.expandablerecyclerview.InfoView

internal class InformationCardFactory(private val fragment: NativeUIFragment) : CardFactory<Parcelable, NewItemViewHolder<Parcelable>> {
    override fun getHeader(
        context: Context,
        parent: ViewGroup
    ): NewItemViewHolder<Parcelable> {
        // Headers use the expandable holder. uiCustomization can be null here if no customization
        // has been applied.
        return ExpandableItemViewHolder(
            HeaderView.create(
                context,
                parent,
                fragment.uiCustomization,
                fragment.customizationManager
                )
        )
    }

    override fun getItem(
        context: Context,
        parent: ViewGroup
    ): NewItemViewHolder<Parcelable> {
        // Item rows use the plain ItemViewHolder, with the same styling sources as headers.
        return ItemViewHolder(
            InfoView.create(
                context,
                parent,
                fragment.uiCustomization,
                fragment.customizationManager
            )
        )
    }
}
