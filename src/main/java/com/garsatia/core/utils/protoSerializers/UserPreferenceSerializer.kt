package com.garsatia.core.utils.protoSerializers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.garsatia.core.transaction.model.UserPreference
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes the [UserPreference] proto of the user preferences DataStore; an unreadable
 * file is reported as a [CorruptionException], so the store's corruption handler replaces it.
 */
internal object UserPreferenceSerializer : Serializer<UserPreference> {

    /**
     * DataStore hands this out when no file exists yet.
     */
    override val defaultValue: UserPreference = UserPreference.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): UserPreference {
        try {
            return UserPreference.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // Only parse failures become CorruptionException; other I/O errors pass through
            // unchanged.
            throw CorruptionException("Cannot read the user preferences proto.", e)
        }
    }

    override suspend fun writeTo(t: UserPreference, output: OutputStream) = t.writeTo(output)
}
