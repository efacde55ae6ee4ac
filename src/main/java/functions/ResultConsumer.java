/*
 * Single-method callback that receives one result value of any type.
 */
package functions;

public interface ResultConsumer {
    void accept(Object value);
}
