package app.mapping;

/**
 * Maps an input value to an output value.
 *
 * @param <INPUT> The input type
 * @param <OUTPUT> The output type
 */
public interface Mapper<INPUT, OUTPUT> {
    /**
     * Maps the input to the output type.
     * @param input The input value
     * @return The mapped output value
     */
    OUTPUT transform(INPUT input);
}
