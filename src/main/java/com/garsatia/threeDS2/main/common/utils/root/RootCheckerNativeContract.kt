package com.garsatia.threeDS2.main.common.utils.root

interface RootCheckerNativeContract {

    /**
     * The value the host has stored under [name]; empty when none is set.
     */
    fun fetchNativelyStoredKey(name: String): String

    /**
     * True when an su binary is found in one of the folders where root tools install it.
     */
    fun checkForSuBinary(): Boolean
}
