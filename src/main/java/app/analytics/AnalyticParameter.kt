package app.analytics

/**
 * One parameter of a logged event: its key and its value (a String, a number or a Boolean).
 */
data class AnalyticParameter(val key: AnalyticParameterKey, val value: Any?)
