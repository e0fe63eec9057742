package app.deeplink

/**
 * Base of the use cases that take no parameter object; each subclass names its own entry point.
 */
abstract class BaseUseCase
