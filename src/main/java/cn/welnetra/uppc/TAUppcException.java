/*
 * Unchecked exception for SDK misuse, such as using the manager before init.
 */
package cn.welnetra.uppc;

public class TAUppcException extends RuntimeException {
    public TAUppcException(String message) {
        super(message);
    }
}
