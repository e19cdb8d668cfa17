package com.garsatia.core.configparameters

import androidx.annotation.Keep
import com.garsatia.threeDS2.main.common.utils.Extensions
import com.ul.emvco3ds.sdk.spec.InvalidInputException

class ConfigParameters : com.ul.emvco3ds.sdk.spec.ConfigParameters {

    /**
     * The default group exists from the start; addParam creates any other group it names. The map
     * keeps insertion order.
     */
    private val groups: LinkedHashMap<String, LinkedHashMap<String, String>> =
        linkedMapOf(DEFAULT_GROUP_NAME to linkedMapOf())

    override fun addParam(groupName: String?, paramName: String?, paramValue: String?) {
        if (paramName.isNullOrEmpty()) throw InvalidInputException(
            RuntimeException("paramName should not be null or empty")
        )
        if (paramValue.isNullOrEmpty()) throw InvalidInputException(
            RuntimeException("paramValue should not be null or empty")
        )

        // An empty or null group name means the default group; any other group is created on its
        // first parameter.
        val group = groups.getOrPut(if (groupName.isNullOrEmpty()) DEFAULT_GROUP_NAME else groupName) { linkedMapOf() }
        with(Extensions) {
            // orUnit turns the nullable result into Unit.
            group.set(paramName, paramValue).orUnit()
        }
    }

    override fun getParamValue(groupName: String?, paramName: String?): String? {
        if (paramName.isNullOrEmpty()) throw InvalidInputException(
            RuntimeException("paramName should not be null or empty")
        )

        // A named group that is absent yields null, same as a missing parameter.
        val group = if (groupName.isNullOrEmpty()) groups[DEFAULT_GROUP_NAME] else groups[groupName]
        return group?.get(paramName)
    }

    override fun removeParam(groupName: String?, paramName: String?): String? {
        if (paramName.isNullOrEmpty()) throw InvalidInputException(
            RuntimeException("paramName should not be null or empty")
        )

        val group = if (groupName.isNullOrEmpty()) groups[DEFAULT_GROUP_NAME] else groups[groupName]
        // Returns the removed value, or null when the group or parameter is missing; nothing is
        // removed then.
        return group?.get(paramName)?.also {
            group.remove(paramName)
        }
    }

    @Keep
    companion object {
        private const val DEFAULT_GROUP_NAME = "default group"
    }
}
