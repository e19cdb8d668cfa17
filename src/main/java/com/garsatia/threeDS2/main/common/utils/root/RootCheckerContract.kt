package com.garsatia.threeDS2.main.common.utils.root

interface RootCheckerContract {

    /**
     * True when the device shows signs of root access.
     */
    fun isRooted(): Boolean
}
