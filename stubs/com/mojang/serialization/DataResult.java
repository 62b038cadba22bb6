package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;

/**
 * Stand-in for DataFixerUpper's DataResult (not served here): a decoded value or an error message.
 */
public record DataResult<A>(A value, String error) {

    public Optional<A> resultOrPartial(Consumer<String> onError) {
        if (error != null) {
            onError.accept(error);
        }
        return Optional.ofNullable(value);
    }
}
