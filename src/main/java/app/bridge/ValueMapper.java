package app.bridge;

import java.util.function.Function;

/**
 * Maps each input and publishes the result when it differs from the last one (DispatchRunnable
 * kind 15).
 */
public final class ValueMapper {
    public final Object lock = new Object();
    public final Function<Object, Object> mapper;
    public final Output output;
    public Object lastValue;

    public ValueMapper(Function<Object, Object> mapper, Output output) {
        this.mapper = mapper;
        this.output = output;
    }

    public interface Output {
        void update(Object value);
    }
}
