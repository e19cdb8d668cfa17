package com.garsatia.threeDS2.main.common.utils

/**
 * The outcome of an operation that a flow reports: its data, its failure, or that it is loading.
 */
sealed class Result<out T>

data class Success<out T>(val data: T) : Result<T>()

/**
 * Failure and Progress are Result<Nothing>, so they fit a Result of any type.
 */
data class Failure(val exception: Exception) : Result<Nothing>()

data class Progress(val isLoading: Boolean) : Result<Nothing>()
