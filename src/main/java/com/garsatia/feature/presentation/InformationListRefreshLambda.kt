package com.garsatia.feature.presentation

import com.garsatia.core.transaction.model.listitems.InfoHeader
import kotlinx.coroutines.delay

class InformationListRefreshLambda(
    private val fragment: NativeUIFragment
) : suspend (ArrayList<InfoHeader>?) -> Unit{
    override suspend fun invoke(list: ArrayList<InfoHeader>?) {
        // Detail rows start hidden; each header gets its position among the headers
        list?.forEachIndexed { index, information ->
            information.apply {
                if (expanded == null) {
                    visibility = false
                } else {
                    // This assumes headers and detail rows alternate, so a header at list index 4
                    // gets visibleIndex 2.
                    visibleIndex = index /2
                }
            }
        }
        fragment.informationList = list
        // State is restored only after the list is stored, so the restore works on the prepared
        // items; the restored list is then shown.
        fragment.restoreViewStates()
        fragment.configureInformationList(fragment.informationList ?: ArrayList())
        // Waits half a second before the dimmer is lightened.
        delay(500)
        fragment.emitDimmerEvent(ChallengeViewModel.Companion.Dimmer.Light)
    }
}
