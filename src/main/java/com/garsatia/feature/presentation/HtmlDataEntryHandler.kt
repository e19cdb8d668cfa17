package com.garsatia.feature.presentation

/**
 * Forwards HTML data entry to the fragment without a challenge cancel reason.
 */
internal class HtmlDataEntryHandler(
    private val fragment: HTMLUIFragment
) {
    fun onHtmlDataEntry(htmlDataEntry: String) {
        // Passing null means the submission carries no challenge cancel reason.
        fragment.sendChallengeRequest(htmlDataEntry, null)
    }
}
