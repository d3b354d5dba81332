package inject;

/**
 * 获取目标对象的提供者，具体的操作交由实现的子类
 */
public interface Provider<T> {
    /**
     * 获取目标对象
     */
    T get();
}
