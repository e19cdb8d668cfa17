/*
 * Click callbacks for a dialog's positive and negative buttons, each returning a Job.
 */
package com.garsatia.feature.presentation.baseui

import kotlinx.coroutines.Job

interface DialogActionsContract {
    fun onPositiveBtnClick(): Job
    fun onNegativeBtnClick(): Job
}
