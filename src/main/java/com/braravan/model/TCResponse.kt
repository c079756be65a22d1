/*
 * Holds a nullable nested Result of activation and login fields, with an error flag and numeric
 * code.
 */
package com.braravan.model

data class TCResponse(
	var result: Result? = null,
	var hasErrors: Boolean? = false,
	var code: Int? = 0) {

	data class Result(
		var deviceActivation: Int? = 0,
		var deviceActivationMessage: String? = null,
		var loginStatus: Int? = 0,
		var userExists: String? = null,
		var parnerEnabled: String? = null)
}
