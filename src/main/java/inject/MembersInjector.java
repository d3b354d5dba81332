/*
 * Contract for injecting members into an instance that already exists.
 */
package inject;

public interface MembersInjector<T> {
    /**
     * 为给定实例注入成员
     */
    void injectMembers(T instance);
}
