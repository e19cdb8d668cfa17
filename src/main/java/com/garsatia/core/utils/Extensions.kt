package com.garsatia.core.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import com.garsatia.core.transaction.model.UserPreference
import com.garsatia.core.utils.protoSerializers.UserPreferenceSerializer
import kotlin.properties.ReadOnlyProperty

/// Extension property on [Context] that returns the [DataStore] holding the [UserPreference].
/// A corrupted store is replaced with the default [UserPreference].
internal object Extensions {
    /**
     * When the file can't be parsed it is replaced with the default instance, so reads never fail
     * on corruption.
     */
    private val corruptionHandler = ReplaceFileCorruptionHandler<UserPreference>(
        produceNewData = { UserPreference.getDefaultInstance() }
    )

    /**
     * The delegate is held in an object so that one DataStore exists per process for this file;
     * two stores opened on the same file fail at runtime.
     */
    private val userPreferenceStoreDelegate: ReadOnlyProperty<Context, DataStore<UserPreference>> =
        dataStore(
            fileName = "user_prefs.pb",
            serializer = UserPreferenceSerializer,
            corruptionHandler = corruptionHandler
        )

    val Context.userPreferenceStore by userPreferenceStoreDelegate
}
