/*
 * Declares the services the core module offers to other modules as read-only properties. They
 * cover 3DS initialization, transactions, challenges, device information, error handling and
 * stored data.
 */
package com.garsatia.core

import com.garsatia.core.deviceinfo.DeviceInfoContract
import com.garsatia.core.domain.ChallengeMessagesComparisonUseCase
import com.garsatia.core.domain.InformationUseCase
import com.garsatia.core.initialization.ThreeDSInitializerContract
import com.garsatia.core.transaction.TransactionsManagerContract
import com.garsatia.core.transaction.challenge.ChallengeManagerContract
import com.garsatia.core.utils.errorshandler.ErrorsHandlerContract
import com.garsatia.core.utils.storage.DataStoreManagerContract
import com.garsatia.threeDS2.main.module_injector.BaseFeatureAPI

/**
 * CoreComponentHolder.get returns its component cast to this type, so every property here must be
 * provided by that component.
 */
interface CoreFeatureApi : BaseFeatureAPI {

    val threeDSInitializer: ThreeDSInitializerContract

    val transactionsManager: TransactionsManagerContract

    val deviceInfo: DeviceInfoContract

    val challengeManager: ChallengeManagerContract

    val informationUseCase: InformationUseCase

    val challengeMessagesComparisonUseCase: ChallengeMessagesComparisonUseCase

    val errorsHandler: ErrorsHandlerContract

    val dataStoreManager: DataStoreManagerContract
}
