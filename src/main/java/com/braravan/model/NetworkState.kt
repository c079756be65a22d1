/*
 * Enumerates request states: loading, success, failure, error kinds named like HTTP statuses, and
 * no records.
 */
package com.braravan.model

enum class NetworkState {
    LOADING,
    SUCCESS,
    FAILED,
    BAD_REQUEST,
    UN_AUTHORIZED,
    FORBIDDEN,
    NOT_FOUND,
    METHOD_NOT_ALLOWED,
    CONFLICT,
    INTERNAL_SERVER_ERROR,
    SERVER_UNAVAILABLE,
    NO_RECORD

}
