/*
 * Wraps a list serialized under the "schemes" key; when that key is absent, the list defaults to
 * empty.
 */
package com.garsatia.sharedtemp.model.schemes

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class GenericData<T>(@SerialName("schemes") var data: List<T>? = emptyList<T>()) {}
