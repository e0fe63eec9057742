package app.result

/**
 * [Result2] under the name some repositories give it: a value (Either.Success) or the error (Either.Failure, of
 * type [E]).
 */
typealias Either<E, T> = Result2<T>
