/*
 * Empty marker interface; implementing it adds no members or behavior.
 */
package com.garsatia.threeDS2.main.common.utils.requests

internal interface RequestDataContract
