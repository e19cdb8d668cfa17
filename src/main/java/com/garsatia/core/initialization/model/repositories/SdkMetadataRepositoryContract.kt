package com.garsatia.core.initialization.model.repositories

import com.garsatia.core.utils.RequestData
import com.garsatia.sharedtemp.model.schemes.GenericData
import com.garsatia.sharedtemp.model.schemes.NewCardScheme
import com.garsatia.threeDS2.main.common.utils.Result
import kotlinx.coroutines.flow.Flow

/**
 * Source of the card scheme metadata (certificates, logos) of the SDK metadata server.
 */
internal interface SdkMetadataRepositoryContract {

    /**
     * Emits the schemes of the ids in [data] as a Success, or the reason of a failed request as a
     * Failure.
     */
    fun fetchSdkMetaData(data: RequestData): Flow<Result<GenericData<NewCardScheme>>>
}
