package net.duohuo.core.ioc;

/**
 * Instance face of Ioc: the same singletons.
 */
public class IocContainer {
    private static final IocContainer share = new IocContainer();

    public static IocContainer getShare() {
        return share;
    }

    public <T> T get(Class<T> clazz) {
        return Ioc.get(clazz);
    }
}
