/*
 * A two-valued outcome of an evaluation, success or failure, and nothing more.
 */
package common

enum class EvaluationResultCode { SUCCESS, FAILURE }
