/*
 * Stand-in for the outside loader that binds MainActivity's native methods on a device. On this
 * host the engine stand-in's natives bind by their JNI names, so registering has nothing to do.
 */
package androidoyunclub;

public final class androidoyunclub_2 {

    private androidoyunclub_2() {
    }

    public static void register(int index, Class<?> type) {
    }
}
