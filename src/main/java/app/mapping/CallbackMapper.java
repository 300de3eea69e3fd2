package app.mapping;

import app.reflect.j_2;

/**
 * Mapper that also accepts a second argument.
 *
 * @param <INPUT> The input type
 * @param <OUTPUT> The output type
 */
public interface CallbackMapper<INPUT, OUTPUT> extends Mapper<INPUT, OUTPUT> {
    /**
     * @param input The input value
     */
    void transformAsync(INPUT input, j_2 callback);
}
