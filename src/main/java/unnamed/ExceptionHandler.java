package unnamed;

/**
 * Handler must be a Consumer of Throwable, or notifying fails with ClassCastException.
 */
public class ExceptionHandler {

    // Consumer notified of every throwable raised in the texture code.
    public static Object handler;

}
