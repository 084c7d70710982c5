/*
 * Holds a numeric return code, which defaults to 1, and a mutable message.
 */
package com.talvotix.model

data class CommonSFDCResponse(val returnCode: Int = 1,
                              var message: String="")
