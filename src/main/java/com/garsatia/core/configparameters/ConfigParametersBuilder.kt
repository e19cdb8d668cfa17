/*
 * Chained setters write SDK settings into one shared ConfigParameters, and build returns that same
 * object each time.
 */
package com.garsatia.core.configparameters

import androidx.annotation.Keep

object ConfigParametersBuilder {
    // Shared by every Builder; each setter writes into the same instance.
    private val configParameters: com.ul.emvco3ds.sdk.spec.ConfigParameters =
        ConfigParameters()

    class Builder {
        fun setSchemesSourceFileName(fileName: String): Builder {
            // A null group puts each value in the default group. An empty argument makes addParam
            // throw InvalidInputException, and repeating a setter overwrites the earlier value.
            configParameters.addParam(null, "schemes source file name", fileName)
            return this
        }

        fun setEnvironment(environment: String): Builder {
            configParameters.addParam(null, "environment", environment)
            return this
        }

        fun setApiToken(apiToken: String): Builder {
            configParameters.addParam(null, "token", apiToken)
            return this
        }

        fun build() = configParameters

        @Keep
        companion object
    }
}
